/*
 * Reports that an operation succeeded, or that it failed with a code and message.
 */
package com.almefen.dating.base.interfaces.im;

public interface ImCallback {
    void onSuccess();

    void onError(int code, String msg);
}
