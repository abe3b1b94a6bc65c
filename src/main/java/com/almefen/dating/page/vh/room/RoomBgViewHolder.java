/*
 * Tile in a room-background picker that shows a rounded preview of a RoomBgBean and shows whether
 * it is selected. When BaseSelectViewHolder calls onSelect, the tile reads the bean's own
 * isSelected flag and ignores the argument, so the bean must be updated before that callback.
 * Selected tiles show the overlay and the check mark; unselected tiles hide the check and make the
 * overlay INVISIBLE, so it still takes up its space. getImageUrl exposes the bound image to
 * callers. The review, cancel/change and confirm views are bound here but are only hidden, on
 * recycle.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.rv.BaseSelectViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.room.RoomBgBean;
import com.almefen.dating.util.glide.GlideUtils;

/**
 * <pre>
 *     name   : 背景
 * </pre>
 */
public class RoomBgViewHolder extends BaseSelectViewHolder<RoomBgBean> {

    @BindView(R.id.iv_room_bg_pic)
    ImageView ivRoomBgPic;
    @BindView(R.id.tv_room_bg_review)
    TextView tvRoomBgReview;
    @BindView(R.id.iv_room_bg_bg)
    ImageView ivRoomBgBg;
    @BindView(R.id.iv_room_bg_selected)
    ImageView ivRoomBgSelected;
    @BindView(R.id.tv_room_bg_cancel_or_change)
    TextView tvRoomBgCancelOrChange;
    @BindView(R.id.tv_room_bg_confirm)
    TextView tvRoomBgConfirm;

    public RoomBgViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.layout_room_background);
    }

    @Override
    public void setViewData(RoomBgBean roomBgBean) {
        super.setViewData(roomBgBean);
        if (dataIsNull()) {
            return;
        }
        // The corner radius comes from dp_4, resolved to pixels.
        GlideUtils.loadRounded(context, roomBgBean.getImg(), ivRoomBgPic, context.getResources().getDimension(R.dimen.dp_4));
    }

    @Override
    protected void onSelect(boolean selected) {
        updateSelectionState();
    }

    private void updateSelectionState() {
        // With no bean bound, it logs and leaves visibility unchanged.
        if (getData() == null){
            Logger.wtf("data is null");
            return;
        }
        if (getData().isSelected()) {
            ivRoomBgBg.setVisibility(View.VISIBLE);
            ivRoomBgSelected.setVisibility(View.VISIBLE);
        } else {
            ivRoomBgSelected.setVisibility(View.GONE);
            ivRoomBgBg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Expects a bean to be bound, because getData() is not checked here.
     */
    public String getImageUrl() {
        return getData().getImg();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resource 0 clears the image, so a recycled tile does not show the previous preview while
        // the new one loads.
        ivRoomBgPic.setImageResource(0);
        ivRoomBgSelected.setVisibility(View.GONE);
        ivRoomBgSelected.setVisibility(View.INVISIBLE);
        tvRoomBgReview.setVisibility(View.GONE);
        tvRoomBgCancelOrChange.setVisibility(View.GONE);
        tvRoomBgConfirm.setVisibility(View.GONE);
    }
}
