/*
 * Adapter for a goods list whose item rows report clicks through one fixed inner listener, which
 * forwards to a caller-set outer listener. Because rows hold the inner listener rather than the
 * outer one, setOuterListener can be called or changed after rows exist, and later clicks still
 * reach the newest listener.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.page.vh.goods.MyGoodsItemViewHolder;

public class MyGoodsListAdapter extends BaseMultiListAdapter {
    private MyGoodsItemViewHolder.OnGoodsClickListener outerListener;
    /**
     * With no outer listener, a click is only logged through Logger.wtf and otherwise dropped.
     */
    private MyGoodsItemViewHolder.OnGoodsClickListener innerListener = new MyGoodsItemViewHolder.OnGoodsClickListener() {
        @Override
        public void onGoodsClick(GoodsItemBean bean) {
            if (outerListener != null) {
                outerListener.onGoodsClick(bean);
            } else {
                Logger.wtf("listenerFromOut is null");
            }
        }
    };

    public MyGoodsListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public void setOuterListener(MyGoodsItemViewHolder.OnGoodsClickListener listener){
        this.outerListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only VH_CODE_MY_GOODS rows are built here; every other type goes to the base adapter.
        if (viewType == ViewHolderDictionary.VH_CODE_MY_GOODS.ordinal()) {
            return new MyGoodsItemViewHolder(parent, innerListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
