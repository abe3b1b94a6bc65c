/*
 * Receives the room background list as RoomBgBean items for a RoomBgPresenter.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.room.RoomBgBean;

import java.util.List;

public interface RoomBgView extends BaseView<RoomBgPresenter> {

    void showRoomBgs(List<RoomBgBean> roomBgBeanList);
}
