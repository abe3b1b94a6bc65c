/*
 * Gives the confirm and cancel actions fixed integer codes, 2 and 3, read through getCode.
 */
package com.almefen.dating.enumeration;

public enum EAccountCancellationAction {
    CONFIRM(2),CANCEL(3);

    private int code;

    EAccountCancellationAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
