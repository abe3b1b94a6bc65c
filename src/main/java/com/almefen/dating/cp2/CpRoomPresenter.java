package com.almefen.dating.cp2;

import com.almefen.dating.base.BasePresenter;

public interface CpRoomPresenter extends BasePresenter {

    /**
     * Load and wish take a relation id, while check-in takes none.
     */
    void loadCpRoom(String relationId);

    void sendCpWish(String relationId);

    void checkIn();
}
