/*
 * Declares presenter requests that unfavor a room and load a room page.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BasePresenter;

public interface MyRoomPresenter extends BasePresenter {

    void unfavorRoom(String roomId);

    void requestMyRoom(int page, int pageSize);

}
