/*
 * Room creation hooks: show and hide a loading state, then the created room or an error code with
 * its cause.
 */
package com.almefen.dating.base.interfaces.room;

import com.almefen.dating.bean.room.RoomInfoBean;

public interface RoomCreateCallback {
    void showLoading();

    void dismissLoading();

    void onSuccess(RoomInfoBean bean);

    void onFailed(int code, Throwable th);
}
