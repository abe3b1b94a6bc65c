/*
 * Receives the same BasePageBean of RoomGiftHistoryBean type that the model's handler is typed to.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;

public interface RoomGiftHistoryView extends BaseView<RoomGiftHistoryPresenter> {

    void showGiftHistory(BasePageBean<RoomGiftHistoryBean> bean);
}
