/*
 * Shows a paged contact result or a plain user list, and confirms each invite, blacklist and
 * manager action by echoing the affected user id.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.user.RoomUserBean;

import java.util.List;

public interface RoomUserView extends BaseView<RoomUserPresenter> {

    void showRoomUserPage(BasePageBean<RoomUserBean> roomUserBean);

    void showRoomUsers(List<RoomUserBean> roomUserBeans);

    void showRoomInviteSent(String userId);

    void showSeatInviteSent(String userId);

    void showAddedToBlacklist(String userId);

    void showManagerCancelled(String userId);

    void showRemovedFromBlacklist(String userId);
}
