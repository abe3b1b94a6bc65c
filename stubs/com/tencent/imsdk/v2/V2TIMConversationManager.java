// Stand-in for Tencent IM V2 (V2TIMConversationManager): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One-to-one conversations of the logged-in user, ids "c2c_" + the other user's id. */
public class V2TIMConversationManager {
    volatile V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /**
     * Only the "c2c_" prefix is stripped. Any other id, such as the library's "group_"
     * conversation ids, is taken as a user id as it stands.
     */
    private static String peer(String conversationID) {
        return conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
    }

    /** Pinned ones order above all others; otherwise the latest change orders first. */
    private static void touch(V2TIMConversation c) {
        c.orderKey = (c.pinned ? 1L << 40 : 0) + V2TIMManager.getInstance().nextSeq();
    }

    private void notify(String owner, V2TIMConversation c, boolean isNew) {
        V2TIMConversationListener l = listener;
        if (l != null && owner.equals(V2TIMManager.getInstance().getLoginUser())) {
            List<V2TIMConversation> list = Collections.singletonList(c);
            V2TIMManager.post(() -> {
                if (isNew) {
                    l.onNewConversation(list);
                } else {
                    l.onConversationChanged(list);
                }
            });
        }
    }

    /** Stores a message in owner's chat with peer. */
    void add(String owner, String peer, V2TIMMessage msg) {
        V2TIMManager.Store st = V2TIMManager.getInstance().store(owner);
        st.c2c.computeIfAbsent(peer, k -> new ArrayList<>()).add(msg);
        V2TIMConversation c = st.convs.get(peer);
        boolean isNew = c == null || c.lastMessage == null && c.draftText == null;
        if (c == null) {
            c = new V2TIMConversation(peer);
            st.convs.put(peer, c);
        }
        c.lastMessage = msg;
        if (!msg.read) {
            c.unreadCount++;
        }
        touch(c);
        notify(owner, c, isNew);
    }

    /** Marks the logged-in user's chat with peer read, or all chats when peer is null. */
    void markRead(String peer) {
        V2TIMManager m = V2TIMManager.getInstance();
        String self = m.getLoginUser();
        if (self == null) {
            return;
        }
        synchronized (m) {
            V2TIMManager.Store st = m.store(self);
            for (V2TIMConversation c : st.convs.values()) {
                if ((peer == null || peer.equals(c.userID)) && c.unreadCount > 0) {
                    c.unreadCount = 0;
                    for (V2TIMMessage msg : st.c2c.get(c.userID)) {
                        msg.read = true;
                    }
                    notify(self, c, false);
                }
            }
        }
    }

    void changed(String peer) {
        V2TIMManager m = V2TIMManager.getInstance();
        String self = m.getLoginUser();
        V2TIMConversation c = self == null || peer == null ? null : m.store(self).convs.get(peer);
        if (c != null) {
            notify(self, c, false);
        }
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        if (m.getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (m) {
            for (V2TIMConversation c : m.store(m.getLoginUser()).convs.values()) {
                if (c.lastMessage != null || c.draftText != null) {
                    all.add(c);
                }
            }
        }
        all.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        // Here nextSeq is an offset into the sorted list, where the library treats it as an opaque
        // cursor. Callers that only pass back the returned value get the same paging.
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        V2TIMManager.value(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        if (m.getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation c = m.store(m.getLoginUser()).convs.get(peer(conversationID));
        V2TIMManager.value(callback, c != null ? c : new V2TIMConversation(peer(conversationID)));
    }

    /** Runs the change on the logged-in user's conversation (made when missing) and reports it. */
    private void update(String conversationID, V2TIMCallback callback, java.util.function.Consumer<V2TIMConversation> change) {
        V2TIMManager m = V2TIMManager.getInstance();
        String self = m.getLoginUser();
        if (self == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (m) {
            V2TIMConversation c = m.store(self).convs.computeIfAbsent(peer(conversationID), V2TIMConversation::new);
            boolean wasShown = c.lastMessage != null || c.draftText != null;
            change.accept(c);
            touch(c);
            if (wasShown || c.draftText != null) {
                notify(self, c, !wasShown);
            }
        }
        V2TIMManager.ok(callback);
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        update(conversationID, callback, c -> {
            c.draftText = draftText == null || draftText.isEmpty() ? null : draftText;
            c.draftTimestamp = System.currentTimeMillis() / 1000;
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        update(conversationID, callback, c -> c.pinned = isPinned);
    }

    /** Drops the conversation and its history from the logged-in user's data. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        if (m.getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (m) {
            V2TIMManager.Store st = m.store(m.getLoginUser());
            st.convs.remove(peer(conversationID));
            st.c2c.remove(peer(conversationID));
        }
        V2TIMManager.ok(callback);
    }
}
