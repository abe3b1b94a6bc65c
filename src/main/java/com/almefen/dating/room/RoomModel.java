/*
 * Declares the room calls: setting the background from an image URL delivers a RoomInfoBean
 * through the handler, and the background list arrives as RoomBgBean items.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.RoomBgBean;
import com.almefen.dating.bean.room.RoomInfoBean;

import java.util.List;

public interface RoomModel extends BaseModelInterface {
    void setRoomBackground(String imageUrl, BaseDataHandler<RoomInfoBean, ?> dataHandler);
    void getRoomBgList(BaseDataHandler<List<RoomBgBean>, ?> dataHandler);
}
