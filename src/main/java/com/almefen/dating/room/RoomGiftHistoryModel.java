/*
 * Loads one user's room gift history as a page bean, BasePageBean of RoomGiftHistoryBean, rather
 * than as a plain list.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.room.RoomGiftHistoryBean;

public interface RoomGiftHistoryModel extends BaseModelInterface {

    void loadGiftHistory(String userId, BaseDataHandler<BasePageBean<RoomGiftHistoryBean>, ?> handler);

}
