/*
 * Loads the guardian message for the given user id.
 */
package com.almefen.dating.room;

import com.almefen.dating.base.BasePresenter;

public interface GuardianMsgPresenter extends BasePresenter {

    void loadGuardianMsg(String userId);
}
