package com.almefen.dating.page.vh.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.util.glide.GlideUtils;

/**
 * One gift a user received: its picture, name, how many, and a mark when the owner hid it.
 */
public class UserGiftListViewHolder extends BaseViewHolder<GiftItemBean> {

    private final ImageView ivGift;
    private final TextView tvName;
    private final TextView tvCount;
    private final TextView tvHidden;

    public UserGiftListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_user_gift);
        ivGift = itemView.findViewById(R.id.iv_user_gift);
        tvName = itemView.findViewById(R.id.tv_gift_name);
        tvCount = itemView.findViewById(R.id.tv_user_gift_count);
        tvHidden = itemView.findViewById(R.id.tv_user_gift_hidden);
    }

    @Override
    public void setViewData(GiftItemBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;
        GlideUtils.load(context, data.getAvatar(), ivGift);
        tvName.setText(data.getName());
        tvCount.setText("×" + data.getCount());
        tvHidden.setVisibility(data.isHidden() ? View.VISIBLE : View.GONE);
    }
}
