package com.almefen.dating.room2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.room.RoomInfoBean;

/**
 * Empty and error states have their own callbacks, separate from showRoomInfo.
 */
public interface RoomInfoView extends BaseView<RoomInfoPresenter> {

    void showRoomName(String text);

    void showRoomInfo(RoomInfoBean roomInfo);

    void showRoomEmpty();

    void showCoverChanged(String key);

}
