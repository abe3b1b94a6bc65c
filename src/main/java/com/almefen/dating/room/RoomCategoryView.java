/*
 * Receives the room category list in one call; no failure callback is declared.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.room.RoomCategoryBean;

import java.util.List;

public interface RoomCategoryView extends BaseView<RoomCategoryPresenter> {



    void showRoomCategoryList(List<RoomCategoryBean> roomCategoryBeanList);


}
