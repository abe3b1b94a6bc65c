/*
 * Shows one room audience member as a small avatar. setViewData fills it from a RoomUserBean, a
 * tap asks RoomManager to show that user's info, and recycling resets the avatar. Only the
 * item_audience_list_mini layout sets it apart from AudienceListViewHolder.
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

public class AudienceListMiniViewHolder extends BaseViewHolder<RoomUserBean> {

    @BindView(R.id.av_audience_list)
    AvatarView avAudienceList;

    public AudienceListMiniViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_audience_list_mini);
    }

    @Override
    public void setViewData(RoomUserBean data) {
        super.setViewData(data);
        // With no item bound, the avatar is left as it was.
        if (dataIsNull()) return;
        avAudienceList.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
    }

    @OnClick(R.id.av_audience_list)
    public void onViewClicked() {
        // The user id comes from the item last passed to setViewData.
        RoomManager.getInstance().showUserInfo(getData().getUserId());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        avAudienceList.reset();
    }
}
