/*
 * Requests the Cp history of the user whose id is given.
 */
package com.almefen.dating.cp2;

import com.almefen.dating.base.BasePresenter;

public interface CpHistoryPresenter extends BasePresenter {

    void requestCpHistory(String userId);
}
