package com.almefen.dating.room2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.room.RoomInfoBean;

/**
 * The cover change's outcomes have their own callbacks, separate from showRoomInfo.
 */
public interface RoomInfoView extends BaseView<RoomInfoPresenter> {

    void showRoomInfoSaved(String roomName);

    void showRoomInfo(RoomInfoBean roomInfo);

    void showCoverChangeFailed();

    void showCoverChanged(String key);

}
