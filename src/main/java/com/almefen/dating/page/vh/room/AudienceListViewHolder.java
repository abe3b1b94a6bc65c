/*
 * Renders one room audience member as an avatar in the item_audience_list layout. setViewData
 * copies avatar and avatar cover from the RoomUserBean into the AvatarView. A tap passes the user
 * id to RoomManager to open that user's info, and recycling resets the avatar. Apart from its
 * layout it behaves like AudienceListMiniViewHolder.
 */
package com.almefen.dating.page.vh.room;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.widget.component.view.AvatarView;

public class AudienceListViewHolder extends BaseViewHolder<RoomUserBean> {

    @BindView(R.id.av_audience_list)
    AvatarView avAudienceList;

    public AudienceListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_audience_list);
    }

    @Override
    public void setViewData(RoomUserBean data) {
        super.setViewData(data);
        // Without an item the avatar is left untouched.
        if (dataIsNull()) return;
        avAudienceList.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
    }

    @OnClick(R.id.av_audience_list)
    public void onViewClicked() {
       RoomManager.getInstance().showUserInfo(getData().getUserId());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resetting here means a reused row does not carry the previous user's avatar into the
        // next bind.
        avAudienceList.reset();
    }
}
