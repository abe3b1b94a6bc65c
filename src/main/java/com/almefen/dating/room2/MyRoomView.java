/*
 * Declares view callbacks for an unfavored room, keyed by its id, and for a loaded room page.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.room.TabMyRoomBean;

public interface MyRoomView extends BaseView<MyRoomPresenter> {

    void showRoomUnfavored(String roomId);

    void showMyRoom(TabMyRoomBean roomList);

}
