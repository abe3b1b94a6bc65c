/*
 * Keeps one shared in-memory list of conversations fetched through ImConvApi.getConvList, along
 * with the time of the last successful fetch. loadConversations replaces the list on success and
 * passes the new result to ConversationDataManager.removeStaleConvs before reporting back.
 * getConversationsCached reuses the held list when the last success was under one second ago, and
 * reloads otherwise.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.api.ImConvApi;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.im.ConvList;
import com.almefen.dating.util.im.ConversationDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 已删除会话管理类
 */
public class DeletedConversationManager {

    private static DeletedConversationManager INSTANCE = new DeletedConversationManager();
    public static DeletedConversationManager getInstance() {
        return INSTANCE;
    }

    private List<ConvList> conversations = new ArrayList<>();
    /**
     * Stays 0 until the first successful load, so the first getConversationsCached call always
     * reloads, since current millis minus 0 is far above 1000.
     */
    private long lastSyncTime = 0L;

    public List<ConvList> getConversations() {
        return conversations;
    }

    public void loadConversations(DataCallback callback) {
        ImConvApi.getConvList(new DataResultCallback<List<ConvList>>() {
            @Override
            public void onSuccess(List<ConvList> result) {
                lastSyncTime = TimeUtils.getCurrentMillis();
                // The reference is replaced, not merged, so a list obtained earlier from
                // getConversations keeps the old contents.
                conversations = result;
                ConversationDataManager.getInstance().removeStaleConvs(result);
                if (null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(int code, Throwable err) {
                // A failure leaves both conversations and lastSyncTime unchanged, so the next
                // cached request tries the network again.
                super.onError(code, err);
                Logger.wtf("DeletedConversationManager", "初始化已删除会话列表失败 code = " + code + " err = " + err.getMessage());
                if (null != callback) {
                    callback.onFailed("");
                }
            }
        });
    }

    public void refreshConversations() {
        loadConversations(null);
    }

    /**
     * Example: with lastSyncTime 10,000 and now 10,600 the gap is 600, under 1000, so the held
     * list is returned at once; at 11,000 the gap is 1000 and a reload starts. The callback is
     * called directly on the fast path, so it cannot be null here.
     */
    public void getConversationsCached(DataCallback<List<ConvList>> callback) {
        // 若距离上次刷新大于1s则重新获取数据 否则直接返回 内存里的conversations
        if (TimeUtils.getCurrentMillis() - lastSyncTime < 1000L) {
            callback.onSuccess(conversations);
        } else {
            loadConversations(callback);
        }
    }
}
