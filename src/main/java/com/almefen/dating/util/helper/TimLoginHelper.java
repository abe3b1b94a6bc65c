/*
 * Wraps the Tencent IM SDK login; IM counts as logged in whenever the SDK reports a non-empty
 * login user. prepareLogin logs in with the id and sig from UserInfoManager. On success it first
 * notifies and empties the queued listeners, then calls the caller's callback. addImLoginListener
 * refuses listeners while already logged in, so callers must act on its return value.
 */
package com.almefen.dating.util.helper;

import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.gift.UserInfoManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * IM (TIM) 登录: logs the signed-in user into IM with the user id and IM sign from UserInfoManager.
 */
public class TimLoginHelper {

    public interface ImLoginListener {
        void onImLogin();
    }

    /**
     * Guarded by the class lock. The login callback copies and empties the list under that lock,
     * then runs the listeners on the copy outside it, so the list may change while they run.
     */
    private static final List<ImLoginListener> listeners = new ArrayList<>();

    public static boolean isImLoggedIn() {
        return !NullCheckUtils.isNullOrEmpty(V2TIMManager.getInstance().getLoginUser());
    }

    /**
     * True when IM is logged in already: the caller acts now and the listener is not kept.
     */
    public static synchronized boolean addImLoginListener(ImLoginListener listener) {
        if (isImLoggedIn()) {
            return true;
        }
        listeners.add(listener);
        return false;
    }

    /**
     * Logs in unless IM is logged in already; onSuccess either way.
     */
    public static void prepareLogin(DataCallback<Object> callback) {
        // The SDK is not called when a login user exists. The callback gets null, and queued
        // listeners are not notified on this path.
        if (isImLoggedIn()) {
            callback.onSuccess(null);
            return;
        }
        String userId = UserInfoManager.getInstance().getUserId();
        V2TIMManager.getInstance().login(userId, UserInfoManager.getInstance().getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                List<ImLoginListener> pending;
                synchronized (TimLoginHelper.class) {
                    pending = new ArrayList<>(listeners);
                    listeners.clear();
                }
                // Listeners run before the caller's callback, each only once, because the list was
                // emptied.
                for (ImLoginListener listener : pending) {
                    listener.onImLogin();
                }
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                Logger.attention("TimLoginHelper", "prepareLogin", "code = " + code + " desc = " + desc);
                // After a failure the queued listeners stay queued for a later successful login.
                callback.onFailed(desc);
            }
        });
    }

    /**
     * Logs in again when IM has dropped the login; reports Boolean true once IM is logged in.
     */
    public static void checkLoginStatus(DataCallback<Object> callback) {
        prepareLogin(new DataCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(true);
            }

            @Override
            public void onFailed(String msg) {
                // Failure messages reach the caller unchanged.
                callback.onFailed(msg);
            }
        });
    }

    public static void logout() {
        // Logout results are only logged; no listener or callback is told.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.logMsg("TimLoginHelper", "logout", "TIM已退出");
            }

            @Override
            public void onError(int code, String desc) {
                Logger.attention("TimLoginHelper", "logout", "code = " + code + " desc = " + desc);
            }
        });
    }
}
