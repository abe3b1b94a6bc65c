package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.user.RoomUserInfoBean;

public interface RoomUserOpView extends BaseView<RoomUserOpPresenter> {

    /**
     * Loading, outcome and user info each have their own callback.
     */
    void showUnfollowed();

    void showFollowed();

    void showUnfollowFailed();

    void onOpFailed();

    void onUserOpDone();

    void showRoomUserInfo(RoomUserInfoBean infoBeans);
}
