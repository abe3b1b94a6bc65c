package com.almefen.dating.util.im;

import com.quararen.ut.ThreadUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.im.ImCallback;
import com.almefen.dating.base.interfaces.im.conversation.ConversationDataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.ConvList;
import com.almefen.dating.bean.im.ConversationListBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.ENotifyConvType;
import com.almefen.dating.util.gift.DeletedConversationManager;
import com.almefen.dating.util.gift.UserCache;
import com.almefen.dating.util.image.CompareUtils;
import com.almefen.dating.util.image.Toaster;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ConversationDataManager extends BaseConversationManager {
    private static final String TAG = "ConversationDataManager";

    private static ConversationDataManager instance;

    private class RefreshCallback implements ConversationDataCallback {
        private boolean refresh;

        public RefreshCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(List<ConversationListBean> conv) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dispatchByType(conv, refresh ? ENotifyConvType.REFRESH : ENotifyConvType.LOAD_MORE);
                }
            });
        }

        @Override
        public void onFailed(String errMsg) {
            Logger.attention(TAG, "会话数据转换失败1 errMsg = " + errMsg);
        }
    }


    private synchronized void loadConversations(DataCallback<Boolean> dataCallback,boolean refresh) {
        synchronized (conversations) {
            if (refresh) {
                pageSeq = 0;
                listFinished = false;
            }
            if (listFinished) {
                if (dataCallback != null) {
                    dataCallback.onSuccess(true);
                }
                return;
            }
            Observable.zip(fetchDeletedConvs(), loadConvPage(), new BiFunction<List<ConvList>, V2TIMConversationResult, List<V2TIMConversation>>() {
                @Override
                public List<V2TIMConversation> apply(List<ConvList> ignoredConvs, @NotNull V2TIMConversationResult v2TIMConversationResult) throws Exception {
                    List<V2TIMConversation> convs = filterConvs(v2TIMConversationResult.getConversationList(), ignoredConvs);
                    if (dataCallback != null) {
                        dataCallback.onSuccess(v2TIMConversationResult.isFinished());
                    }
                    Logger.logMsg(TAG, "获取会话是否结束标志 isFinished = " + listFinished);
                    return convs;
                }
            }).subscribe(new Observer<List<V2TIMConversation>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Logger.logMsg(TAG, "onSubscribe");
                }

                @Override
                public void onNext(List<V2TIMConversation> v2TIMConversations) {
                    Logger.logMsg(TAG, "onNext:size = " + v2TIMConversations.size());
                    formatConvs(v2TIMConversations, new RefreshCallback(refresh));
                }

                @Override
                public void onError(Throwable e) {
                    Logger.wtf(TAG, "onError:err = " + e.getMessage());
                    if (dataCallback != null) {
                        dataCallback.onFailed("数据获取失败");
                    }
                }

                @Override
                public void onComplete() {
                    Logger.logMsg(TAG, "onComplete");

                }
            });
        }

    }


    private synchronized void applyChangedConversations(List<ConversationListBean> changedConvs) {
        synchronized (conversations) {
            if (NullCheckUtils.isNullOrEmpty(changedConvs)) {
                return;
            }

            List<ConversationListBean> insertConvs = new ArrayList<>();
            int size = changedConvs.size();
            int changeUnread = 0;
            for (int i = size; i > 0; i--) {
                ConversationListBean newConv = changedConvs.get(i - 1);
                boolean added = false;
                for (int j = conversations.size(); j > 0; j--) {
                    ConversationListBean oldConv = conversations.get(j - 1);
                    if (CompareUtils.stringsEqual(oldConv.getConvId(), newConv.getConvId())) {
                        changeUnread = changeUnread - oldConv.getUnread() + newConv.getUnread();
                        conversations.set(j - 1, newConv);
                        added = true;
                        break;
                    }
                }

                if (!added) {
                    Logger.wtf("ConversationErrorTest","在会话变更中检测到未添加会话，判定为新增会话。conv = " + newConv.toString());
                    insertConvs.add(0, newConv);
                    changedConvs.remove(newConv);
                }
            }
            changeUnreadCount(changeUnread);


            if (!NullCheckUtils.isNullOrEmpty(insertConvs)) {
                dispatchByType(insertConvs, ENotifyConvType.INSERT);
            }
            if (!NullCheckUtils.isNullOrEmpty(changedConvs)) {
                notifyConvChanged(changedConvs);
            }
        }

    }

    private synchronized void dispatchByType(List<ConversationListBean> convs, ENotifyConvType type) {
        synchronized (conversations) {
            switch (type) {
                case REFRESH:
                    handleRefreshConversations(convs);
                    break;
                case LOAD_MORE:
                    handleLoadMore(convs);
                    break;
                case INSERT:
                    handleInsertedConversations(convs);
                    break;
                case CHANGE:
                    applyChangedConversations(convs);
                    break;
                default:
                    Logger.wtf(TAG, "会话处理类型未知");
            }
        }
    }

    private void handleLoadMore(List<ConversationListBean> convs) {
        synchronized (conversations) {
            Logger.attention(TAG, "处理加载更多会话数据");
            int size = convs.size();
            for (int i = size; i > 0; i--) {
                ConversationListBean conv = convs.get(i - 1);
                if (NullCheckUtils.isNullOrEmpty(conv.getConvId())) {
                    convs.remove(conv);
                    break;
                }
                for (ConversationListBean conv1 : conversations) {
                    if (conv.getConvId().equals(conv1.getConvId())) {
                        convs.remove(conv);
                        break;
                    }
                }
            }

            int unread = 0;
            if (!NullCheckUtils.isNullOrEmpty(convs)) {
                for (ConversationListBean convBean : convs) {
                    unread += convBean.getUnread();
                }
            }

            conversations.addAll(convs);
            notifyLoadMore(convs);
            changeUnreadCount(unread);
        }

    }

    private void handleInsertedConversations(List<ConversationListBean> convs) {
        synchronized (conversations) {
            Logger.attention(TAG, "处理新会话数据");
            if (NullCheckUtils.isNullOrEmpty(convs)) {
                return;
            }

            List<ConversationListBean> changedConvs = new ArrayList<>();
            for (ConversationListBean con1 : conversations) {
                if (NullCheckUtils.isNullOrEmpty(convs)) {
                    Logger.wtf(TAG, "无新会话");
                    break;
                }
                for (ConversationListBean conv2 : convs) {
                    if (con1.getConvId().equals(conv2.getConvId())) {
                        Logger.wtf("ConversationErrorTest","在添加新会话中检测到已添加会话，判定为变更会话 newConv = " + conv2.toString());
                        changedConvs.add(conv2);
                        convs.remove(conv2);
                        break;
                    }
                }
            }

            if (!NullCheckUtils.isNullOrEmpty(changedConvs)) {
                dispatchByType(changedConvs, ENotifyConvType.CHANGE);
            }

            if (!NullCheckUtils.isNullOrEmpty(convs)) {
                conversations.addAll(0, convs);
                notifyConvInserted(convs);
                int add = 0;
                for (ConversationListBean convBean : convs) {
                    add += convBean.getUnread();
                }
                changeUnreadCount(add);
            }
        }

    }

    private void handleRefreshConversations(List<ConversationListBean> convs) {
        synchronized (conversations) {
            Logger.attention(TAG, "处理刷新会话数据");
            int unread = 0;
            if (!NullCheckUtils.isNullOrEmpty(convs)) {
                for (ConversationListBean convBean : convs) {
                    unread += convBean.getUnread();
                }
            }

            conversations.clear();
            conversations.addAll(convs);
            notifyConvRefresh(conversations);
            setUnreadCount(unread);

            boolean needMore = !listFinished && (NullCheckUtils.isNullOrEmpty(convs) || ((conversations.size() + convs.size()) < 100));
            if (needMore) {
                loadConversations(null,false);
            }
        }

    }

    public static ConversationDataManager getInstance() {
        if (instance == null) {
            instance = new ConversationDataManager();
        }

        return instance;
    }


    public void sortConversations(DataCallback<Boolean> dataCallback) {
        synchronized (conversations) {
            if (NullCheckUtils.isNullOrEmpty(conversations)) {
                notifyConvRefresh(conversations);
            } else {
                for (int i = 0; i < conversations.size(); i++) {
                    for (int j = 0; j < (conversations.size() - 1); j++) {
                        if (conversations.get(j + 1).getOrderKey() > conversations.get(j).getOrderKey()) {
                            Collections.swap(conversations, j + 1, j);
                        }
                    }

                }
            }
            notifyConvRefresh(conversations);
            if (dataCallback != null) {
                dataCallback.onSuccess(listFinished);
            }
        }
    }

    public void updateUserInfo(String convId) {
        if (NullCheckUtils.isNullOrEmpty(convId)) {
            return;
        }

        synchronized (conversations) {
            if (NullCheckUtils.isNullOrEmpty(conversations)) {
                return;
            }
            BaseUserBean userInfo = UserCache.getInstance().getUser(convId);
            if (userInfo == null) {
                return;
            }
            for (ConversationListBean conversationListBean : conversations) {
                if (convId.equals(conversationListBean.getConvId())) {
                    conversationListBean.setAvatar(userInfo.getAvatar());
                    conversationListBean.setAvatarCover(userInfo.getAvatarCover());
                    conversationListBean.setLevel(conversationListBean.getLevel());
                    conversationListBean.setNick(userInfo.getNick());
                    conversationListBean.setVip(conversationListBean.isVip());
                    dispatchByType(Collections.singletonList(conversationListBean), ENotifyConvType.CHANGE);
                }

            }
        }

    }


    public void reset() {
        instance = null;
        conversations.clear();
        unreadCount = 0;
        listFinished = false;
        pageSeq = 0;
    }

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
        super.onConversationChanged(conversationList);
        //过滤被删除的会话
        List<V2TIMConversation> filteredList = filterConvs(conversationList, DeletedConversationManager.getInstance().getConversations());
        if (NullCheckUtils.isNullOrEmpty(filteredList)) {
            Logger.attention(TAG, "onConversationChanged", "会话数据筛除后为空 中断后续动作");
            return;
        }

        formatConvs(filteredList, new ConversationDataCallback() {
            @Override
            public void onSuccess(List<ConversationListBean> conv) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        dispatchByType(conv, ENotifyConvType.CHANGE);
                    }
                }).start();

            }

            @Override
            public void onFailed(String errMsg) {
                Logger.attention(TAG, "会话数据转换失败3 errMsg = " + errMsg);
            }
        });

    }

    @Override
    public void onNewConversation(List<V2TIMConversation> conversationList) {
        super.onNewConversation(conversationList);

        //过滤被删除的会话
        List<V2TIMConversation> filteredList = filterConvs(conversationList, DeletedConversationManager.getInstance().getConversations());

        if (NullCheckUtils.isNullOrEmpty(filteredList)) {
            Logger.attention(TAG, "onNewConversation", "会话数据筛除后为空 中断后续动作");
            return;
        }

        formatConvs(filteredList, new ConversationDataCallback() {
            @Override
            public void onSuccess(List<ConversationListBean> conv) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        dispatchByType(conv, ENotifyConvType.INSERT);
                    }
                }).start();

            }

            @Override
            public void onFailed(String errMsg) {
                Logger.wtf(TAG, "新会话数据进入转换失败 errMsg = " + errMsg);
            }
        });
        DeletedConversationManager.getInstance().refreshConversations();

    }

    public void fetchConversations(DataCallback<Boolean> dataCallback) {
        loadConversations(dataCallback,false);
    }

    public void init() {
        pageSeq = 0;
        listFinished = false;
        unreadCount = 0;
        loadConversations(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                Logger.logMsg(TAG, "初次获取会话列表成功");
                V2TIMManager.getConversationManager().setConversationListener(ConversationDataManager.this);
            }

            @Override
            public void onFailed(String errMsg) {
                Logger.wtf(TAG, "初次获取会话列表失败 errMsg = " + errMsg);
                V2TIMManager.getConversationManager().setConversationListener(ConversationDataManager.this);
            }
        },true);
    }
    public void markAllRead(){
        synchronized (conversations){
            if (NullCheckUtils.isNullOrEmpty(conversations)){
                return;
            }
            ImActions.markAllMessagesRead(new ImCallback() {
                @Override
                public void onError(int code, String desc) {
                    Logger.wtf(TAG,"一键标记会话已读失败 code = " + code + " desc = " + desc);
                    Toaster.showShortToast("操作失败");
                }

                @Override
                public void onSuccess() {
                    Logger.attention(TAG,"一键标记会话已读成功");
                }
            });
        }
    }
}
