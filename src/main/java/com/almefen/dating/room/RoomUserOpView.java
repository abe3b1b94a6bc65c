package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.user.RoomUserInfoBean;

public interface RoomUserOpView extends BaseView<RoomUserOpPresenter> {

    /**
     * Each outcome of following and unfollowing, and the user info, have their own callback.
     */
    void showUnfollowed();

    void showFollowed();

    void showUnfollowFailed();

    void showFollowFailed();

    void showUserKicked();

    void showRoomUserInfo(RoomUserInfoBean infoBeans);
}
