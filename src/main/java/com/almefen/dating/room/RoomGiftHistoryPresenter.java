/*
 * Requests the gift history page for the given user id.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomGiftHistoryPresenter extends BasePresenter {

    void requestGiftHistory(String userId);
}
