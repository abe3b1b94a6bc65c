package com.almefen.dating.cp2;

import com.almefen.dating.base.BasePresenter;

public interface CpRoomPresenter extends BasePresenter {

    /**
     * Enter and leave take a relation id, while check-in takes none.
     */
    void enterCpRoom(String relationId);

    void leaveCpRoom(String relationId);

    void checkIn();
}
