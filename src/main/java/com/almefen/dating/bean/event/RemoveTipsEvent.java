/*
 * Carries one flag telling receivers whether a match succeeded.
 */
package com.almefen.dating.bean.event;

public class RemoveTipsEvent {

    private boolean isMatchSuccess;

    public RemoveTipsEvent(boolean isMatchSuccess) {
        this.isMatchSuccess = isMatchSuccess;
    }

    public boolean isMatchSuccess() {
        return isMatchSuccess;
    }

    public void setMatchSuccess(boolean matchSuccess) {
        isMatchSuccess = matchSuccess;
    }
}
