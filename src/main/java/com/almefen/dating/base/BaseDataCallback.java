/*
 * Signals that a data fetch is starting, has failed with a message, or has succeeded without a
 * payload.
 */
package com.almefen.dating.base;

/**
 * 数据获取回调
 */
public interface BaseDataCallback {
    void onStartGetData();
    void onGetFailed(String errMsg);
    void onGetSuccess();
}
