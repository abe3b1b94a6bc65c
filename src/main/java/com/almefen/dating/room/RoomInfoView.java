/*
 * Receives the created room's info bean and the category list, matching RoomInfoPresenter's two
 * requests; no failure callbacks are declared.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.bean.room.RoomInfoBean;

import java.util.List;

public interface RoomInfoView extends BaseView<RoomInfoPresenter> {

    void showRoomCreated(RoomInfoBean roomInfo);

    void showRoomCategories(List<RoomCategoryBean> beanList);
}
