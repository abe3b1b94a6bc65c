/*
 * Shows one gift with its picture, name and count, and dims the row for a hidden gift.
 */
package com.almefen.dating.page.vh.user;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;

/**
 * One gift of a user's or a tweet's gift list: picture, name and count; a hidden gift is dimmed.
 */
public class UserGiftListViewHolder extends BaseViewHolder<GiftItemBean> {
    private final SimpleDraweeView sdvGift;
    private final TextView tvGiftName;
    private final TextView tvGiftValue;

    public UserGiftListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_gift_display);
        sdvGift = itemView.findViewById(R.id.sdv_gift);
        tvGiftName = itemView.findViewById(R.id.tv_gift_name);
        tvGiftValue = itemView.findViewById(R.id.tv_gift_value);
        // The layout's selection mark is hidden once here and never shown again, since this list
        // has no selection.
        itemView.findViewById(R.id.iv_gift_selected).setVisibility(android.view.View.GONE);
    }

    @Override
    public void setViewData(GiftItemBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        // The avatar value goes through CdnUrlUtil before Fresco loads it.
        FrescoUtil.loadImage(sdvGift, CdnUrlUtil.resolveCdnUrl(data.getAvatar()));
        tvGiftName.setText(data.getName());
        // A count of 3 shows as "×3".
        tvGiftValue.setText("×" + data.getCount());
        // Alpha is set on every bind, so a recycled row goes back to full opacity when the gift is
        // visible.
        itemView.setAlpha(data.isHidden() ? 0.5f : 1f);
    }
}
