package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface RoomAdminPresenter extends BasePresenter {

    /**
     * Same sex and invite code as RoomAdminModel.saveGender.
     */
    void saveGender(int sex, String inviteCode);
}
