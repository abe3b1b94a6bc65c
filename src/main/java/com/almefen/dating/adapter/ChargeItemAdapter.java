/*
 * Supplies the charge-item grid. It creates ChargeItemViewHolder for the VH_CODE_CHARGE_ITEM view
 * type and leaves every other type to the base adapter. It also reports the pixel height the grid
 * needs, so a caller can size the list to fit all rows.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.financial.ChargeItemViewHolder;

public class ChargeItemAdapter extends BaseMultiListAdapter {

    public ChargeItemAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Returns 0 for an empty list; otherwise it multiplies the rounded-up row count by one row's
     * height.
     */
    public float getGridHeight(){
        float result = 0f;

        int itemsCount = getItemCount();
        if(itemsCount == 0){
            return result;
        }

        // 每行3个, 所以需要这样计算
        int rowCount = (itemsCount / 3) + (itemsCount % 3 > 0 ? 1 : 0);
        // getDimension converts the dp_91 resource to pixels for the current display, so the
        // result is in pixels.
        result = rowCount * (context.getResources().getDimension(R.dimen.dp_91));

        return result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == ViewHolderDictionary.VH_CODE_CHARGE_ITEM.ordinal()){
            return new ChargeItemViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
