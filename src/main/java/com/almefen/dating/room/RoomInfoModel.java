package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.bean.room.RoomInfoBean;

import java.util.List;

public interface RoomInfoModel extends BaseModelInterface {

    /**
     * Creates a room from its name and an int category type.
     */
    void createRoom(String name, int type, BaseDataHandler<RoomInfoBean, ?> handler);

    void loadRoomCategories(BaseDataHandler<List<RoomCategoryBean>, ?> handler);
}
