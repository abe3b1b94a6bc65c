package com.almefen.dating.cp2;

import com.almefen.dating.base.BasePresenter;

public interface CpRoomPresenter extends BasePresenter {

    /**
     * Load takes a user id and wish a couple id, while check-in takes none.
     */
    void loadCpRoom(String userId);

    void sendCpWish(String coupleId);

    void checkIn();
}
