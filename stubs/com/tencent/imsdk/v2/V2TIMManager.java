// Stand-in for Tencent IM V2 (V2TIMManager): in-memory, in-process; written from the app's and the server stand-in's calls.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One process holds every user's data: each user id has its own conversations and one-to-one
 * history, groups share one history. Callbacks and listeners run on the main looper.
 */
public class V2TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();
    private static final V2TIMOfflinePushManager PUSH = new V2TIMOfflinePushManager();

    static final class Store {
        final Map<String, V2TIMConversation> convs = new LinkedHashMap<>();
        final Map<String, List<V2TIMMessage>> c2c = new HashMap<>();
        final Set<String> groups = new LinkedHashSet<>();
    }

    final Map<String, Store> stores = new HashMap<>();
    final Map<String, List<V2TIMMessage>> groupMessages = new HashMap<>();
    final Map<String, List<String>> groupMembers = new HashMap<>();
    private volatile String loginUser;
    private java.lang.ref.WeakReference<Context> process = new java.lang.ref.WeakReference<>(null);
    private V2TIMSDKListener sdkListener;
    private V2TIMGroupListener groupListener;
    private long seq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUPS;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return PUSH;
    }

    /**
     * No one logged in, no listeners. The stores are the IM cloud's: kept while the process (its
     * application) lives, across a new initialisation and sign-in; a new process starts them empty.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        loginUser = null;
        MESSAGES.listeners.clear();
        CONVERSATIONS.listener = null;
        groupListener = null;
        if (context.getApplicationContext() != process.get()) {
            process = new java.lang.ref.WeakReference<>(context.getApplicationContext());
            stores.clear();
            groupMessages.clear();
            groupMembers.clear();
        }
        sdkListener = listener;
        if (listener != null) {
            // Both connection events are posted at once, with no network, where Tencent IM reports
            // success only after it reaches its servers.
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            fail(callback, 6017, "invalid userID");
            return;
        }
        // userSig is never checked here, so any non-empty id logs in, unlike Tencent IM, which
        // rejects a login whose user signature does not verify.
        loginUser = userID;
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String id : userIDList) {
            infos.add(new V2TIMUserFullInfo(id));
        }
        value(callback, infos);
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // The join is immediate and message is ignored, unlike Tencent IM, where some group types
        // need approval and the message goes with the request.
        addGroupMember(groupID, loginUser);
        ok(callback);
    }

    /** What the server does for a group it makes (a room's, for its owner): puts the user in it, as joinGroup does. */
    public synchronized void addGroupMember(String groupID, String userID) {
        List<String> members = groupMembers.computeIfAbsent(groupID, k -> new ArrayList<>());
        if (!members.contains(userID)) {
            members.add(userID);
        }
        store(userID).groups.add(groupID);
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (loginUser == null || !store(loginUser).groups.remove(groupID)) {
            fail(callback, 10007, "not a member of " + groupID);
            return;
        }
        groupMembers.get(groupID).remove(loginUser);
        ok(callback);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** What the server pushes to a group (room signals): reaches the listener when the logged-in user is in it. */
    public synchronized void deliverGroupCustomData(String groupID, byte[] data) {
        V2TIMGroupListener l = groupListener;
        if (l != null && loginUser != null && store(loginUser).groups.contains(groupID)) {
            post(() -> l.onReceiveRESTCustomData(groupID, data));
        }
    }

    synchronized Store store(String user) {
        return stores.computeIfAbsent(user, k -> new Store());
    }

    synchronized long nextSeq() {
        return ++seq;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static <T> void value(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
