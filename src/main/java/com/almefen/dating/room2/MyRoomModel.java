/*
 * Declares model calls that remove a room from favorites and load one page of rooms as a
 * TabMyRoomBean.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.TabMyRoomBean;

public interface MyRoomModel extends BaseModelInterface {

    void unfavorRoom(String roomId, BaseDataHandler<Object, ?> handler);

    void loadMyRoom(int page, int pageSize, BaseDataHandler<TabMyRoomBean, ?> handler);

}
