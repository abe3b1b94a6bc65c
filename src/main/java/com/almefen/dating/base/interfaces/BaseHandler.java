/*
 * Callback pair that signals success or failure without carrying data.
 */
package com.almefen.dating.base.interfaces;

public interface BaseHandler {
    void onSuccess();

    void onFailed();
}
