/*
 * Shows user info, a sent gift, and follow and unfollow results, each with separate success and
 * failure callbacks.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.user.UserInfoBean;

public interface RoomSettingsView extends BaseView<RoomSettingsPresenter> {

    void showUserInfo(UserInfoBean userInfoBean);

    void showUnfollowed();

    void showGiftSent();

    void showFollowed();

    void showUnfollowFailed();

    void showFollowFailed();
}
