/*
 * Shows one discover room card with a background image, title and description taken from a
 * DiscoverItemBean. The image's aspect ratio depends on the bean's style, and a tap anywhere on
 * the card opens the bean's url or, if that is empty, its request. setViewData fills the views,
 * and onViewClicked reads the bound item back through getData() when the card is tapped.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.DiscoverItemBean;
import com.almefen.dating.enumeration.EDiscoverItemStyle;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.helper.TwoLevelJumpHelper;

public class DiscoverRoomViewHolder extends BaseViewHolder<DiscoverItemBean> {
    @BindView(R.id.cl_discover_room_root)
    ConstraintLayout clDiscoverRoomRoot;
    @BindView(R.id.iv_discover_room_bg)
    ImageView ivDiscoverRoomBg;
    @BindView(R.id.tv_discover_room_title)
    TextView tvDiscoverRoomTitle;
    @BindView(R.id.tv_discover_room_desc)
    TextView tvDiscoverRoomDesc;

    public DiscoverRoomViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_discover_room);
    }

    @Override
    public void setViewData(DiscoverItemBean bean) {
        super.setViewData(bean);

        if (dataIsNull()){
            return;
        }

        GlideUtils.load(context, bean.getPic(), ivDiscoverRoomBg);
        tvDiscoverRoomTitle.setText(bean.getTitle());
        tvDiscoverRoomDesc.setText(bean.getDesc());

        // Half-screen-width items use a wider image aspect ratio
        ConstraintSet cs = new ConstraintSet();
        cs.clone(clDiscoverRoomRoot);
        // Ratios are width:height for the image. A 343-wide image gets height 80 under "343:80",
        // and a 166.5-wide image gets height 80 under "1665:800". A null or any other style takes
        // the "343:80" branch because equals returns false.
        cs.setDimensionRatio(ivDiscoverRoomBg.getId(), EDiscoverItemStyle.STYLE_HALF_SCREEN_WIDTH.equals(bean.getStyle()) ? "1665:800" : "343:80");
        cs.applyTo(clDiscoverRoomRoot);
    }

    /**
     * The root and all three children are listed, so a tap on any part of the card takes the same
     * path below.
     */
    @OnClick({R.id.cl_discover_room_root, R.id.iv_discover_room_bg, R.id.tv_discover_room_desc, R.id.tv_discover_room_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_discover_room_root:
            case R.id.tv_discover_room_title:
            case R.id.iv_discover_room_bg:
            case R.id.tv_discover_room_desc:
                if (dataIsNull()) {
                    return;
                }
                // url wins when both are set, and request is used only when url is null or empty.
                // When both are empty, the tap only logs through Logger.wtf.
                if (!NullCheckUtils.isNullOrEmpty(getData().getUrl())) {
                    SchemeHandler.INSTANCE.handleUrl(context, getData().getUrl());
                } else if (!NullCheckUtils.isNullOrEmpty(getData().getRequest())) {
                    TwoLevelJumpHelper.jumpToUrl(context, getData().getRequest());
                } else {
                    Logger.wtf("DiscoverRoomViewHolder->onViewClicked", "url和request均无有效数据");
                }
                break;
            default: break;
        }
    }
}
