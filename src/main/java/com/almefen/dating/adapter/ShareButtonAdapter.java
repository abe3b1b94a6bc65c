/*
 * Creates ShareBtnViewHolder rows for the SHARE_BTN view type and hands any other type to the base
 * adapter. It adds no state or other behavior of its own.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.ShareBtnViewHolder;

import org.jetbrains.annotations.NotNull;

//分享按钮适配器
public class ShareButtonAdapter extends BaseMultiListAdapter{

    public ShareButtonAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Compared against the enum ordinal, so items must carry SHARE_BTN.ordinal() as their view
        // type to get a share button.
        if(viewType == ViewHolderDictionary.SHARE_BTN.ordinal()){
            return new ShareBtnViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
