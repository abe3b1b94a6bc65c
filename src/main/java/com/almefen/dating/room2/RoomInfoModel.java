/*
 * Declares model calls that change the room cover by key, load the current room info, and update
 * its name and intro, each answering with a RoomInfoBean.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.RoomInfoBean;

public interface RoomInfoModel extends BaseModelInterface {

    void changeRoomCover(String coverKey, BaseDataHandler<RoomInfoBean, ?> handler);

    void loadCurrentRoomInfo(BaseDataHandler<RoomInfoBean, ?> handler);

    /**
     * The handler yields a RoomInfoBean.
     */
    void updateRoomInfo(String roomName, String roomIntro, BaseDataHandler<RoomInfoBean, ?> handler);

}
