package com.almefen.dating.room2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.room.RoomInfoBean;

public interface RoomInfoModel extends BaseModelInterface {

    void changeRoomCover(String coverKey, BaseDataHandler<RoomInfoBean, ?> handler);

    void loadCurrentRoomInfo(BaseDataHandler<RoomInfoBean, ?> handler);

    /**
     * info comes before roomId, whereas changeRoomCover takes the id first. The handler yields a
     * RoomInfoBean.
     */
    void updateRoomInfo(String info, String roomId, BaseDataHandler<RoomInfoBean, ?> handler);

}
