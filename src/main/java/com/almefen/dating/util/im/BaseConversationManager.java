/*
 * Base conversation-list logic on the TIM SDK. It pages C2C conversations, drops unwanted ones,
 * joins them with user profiles into ConversationListBean items, and broadcasts list and unread
 * changes over EventBus. Data moves from loadConvPage, which advances pageSeq and listFinished,
 * and from fetchDeletedConvs into filterConvs. formatConvs then fetches profiles, and
 * buildConvList converts the conversations and sorts them by order key before calling back. The
 * conversations list is edited by removeConv and removeStaleConvs, and each removal posts a REMOVE
 * event. setUnreadCount and changeUnreadCount update unreadCount and post an ImUnreadEvent unless
 * the count is negative.
 */
package com.almefen.dating.util.im;

import com.quararen.json.Json;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.im.conversation.ConversationDataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.ImConversationEvent;
import com.almefen.dating.bean.event.ImUnreadEvent;
import com.almefen.dating.bean.im.ConvList;
import com.almefen.dating.bean.im.ConversationListBean;
import com.almefen.dating.bean.im.MyCustomMessageData;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.ENotifyConvType;
import com.almefen.dating.util.gift.DeletedConversationManager;
import com.almefen.dating.util.helper.TimUserProfileHelper;
import com.almefen.dating.util.image.Toaster;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class BaseConversationManager extends V2TIMConversationListener
{

    /**
     * Cursor for the next getConversationList call. It starts at 0 for the first page and is
     * replaced by the SDK's next sequence after each successful page.
     */
    protected long pageSeq = 0L;
    /**
     * Mirrors the SDK's finished flag from the latest page.
     */
    protected boolean listFinished = false;
    /**
     * Unread total broadcast through ImUnreadEvent. It can become negative through
     * changeUnreadCount, and then no event is posted.
     */
    protected int unreadCount = 0;
//    会话列表
    protected final List<ConversationListBean> conversations = new ArrayList<>();
//    TIM数据到内聊数据的格式转换
    private void buildConvList(List<V2TIMConversation> timConvs
            , List<BaseUserBean> query
            , ConversationDataCallback formatCallback)
    {
        // Joins each TIM conversation with the profile whose user id matches and inserts the
        // result in descending order-key order. Conversations with no matching profile, an empty
        // summary or a non-positive last-message timestamp are left out. A matched profile is
        // removed from query, so each profile pairs with at most one conversation. The break right
        // after each removal keeps the for-each from going on over the changed list.
        List<ConversationListBean> convList = new ArrayList<>();
        for (V2TIMConversation timConv : timConvs)
        {
            for (BaseUserBean userBean : query)
            {
                if (userBean.getUserId().equals(timConv.getUserID()))
                {
                //消息过滤
                //    去掉空消息
                    if (NullCheckUtils.isNullOrEmpty(getMessageSummary(timConv.getLastMessage()))
                    || timConv.getLastMessage().getTimestamp() <= 0)
                    {
                        // getMessageSummary returns an empty string for a null last message, so
                        // the short-circuit never calls getTimestamp on null. The skipped
                        // conversation's profile is dropped too.
                        query.remove(userBean);
                        break;
                    }
                    // SDK seconds become milliseconds: a draft saved at 1500 s gives a time of
                    // 1,500,000. When draft text exists, the draft timestamp is used.
                    long time = (!NullCheckUtils.isNullOrEmpty(timConv.getDraftText())
                    ?timConv.getDraftTimestamp()
                    :timConv.getLastMessage().getTimestamp()) * 1000;
                    // With a draft, the preview shows the draft text with the [草稿] prefix instead
                    // of the last-message summary.
                    String msg = NullCheckUtils.isNullOrEmpty(timConv.getDraftText())
                            ? getMessageSummary(timConv.getLastMessage())
                            :"[草稿]" + timConv.getDraftText();
                ConversationListBean listBean = new ConversationListBean(timConv.getUserID()
                        ,userBean.getNick()
                        ,time
                        ,userBean.getAvatar()
                        ,userBean.isVip()
                                , msg
                        ,timConv.getUnreadCount()
                        ,userBean.getLevel()
                        ,userBean.getAvatarCover(),timConv.getOrderKey(),timConv.isPinned());
                    // The result is reassigned because insertSortedByOrderKey returns the list it
                    // edited, which is a new list when it is given null.
                    convList = insertSortedByOrderKey(listBean, convList);
                    query.remove(userBean);
                    break;
                }
            }
        }
        formatCallback.onSuccess(convList);
    }
//    获取消息摘要文字
    private String getMessageSummary(V2TIMMessage lastMessage)
    {
        // Builds the preview text for a last message. A locally revoked message gets a fixed
        // revoke text; an own failed send gets the [发送失败] prefix, followed by the text or a
        // bracketed type label. Example: own text "hi" that failed to send gives "[发送失败]hi". An
        // element type the switch does not list adds nothing, so the result can be empty, and
        // buildConvList then drops the conversation.
        String msg = "";
//        一手判断 私聊是否需要 消息空 撤回
        if (null == lastMessage)
        {
            return "";
        }
//        消息撤回
        if (lastMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED)
        {
            // Revocation returns early, so a revoked message never gets the failure prefix or a
            // body.
            return lastMessage.isSelf()
            ?msg + "你撤回了一条消息"
            :msg + "对方撤回了一条消息";
        }
//        消息发送失败的标记
        if (lastMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL && lastMessage.isSelf())
        {
            msg += "[发送失败]";
        }
        switch (lastMessage.getElemType())
        {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                msg += lastMessage.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                if (null != lastMessage.getCustomElem()
                && null != lastMessage.getCustomElem().getData())
                {
                    // Payload bytes are decoded with the platform default charset and parsed as
                    // JSON; a null parse result falls back to [系统消息].
                    MyCustomMessageData data = Json.fromJson(
                            new String(lastMessage.getCustomElem().getData()),MyCustomMessageData.class);
                    if (null == data)
                    {
                        Logger.attention(
                                "BaseConversationManager","自定义消息解析后无数据");
                        msg += "[系统消息]";
                        break;
                    }
                    // Order of preference: title, then text, then the face flag, then [系统消息].
                    String title = data.getTitle();
                    if (!NullCheckUtils.isNullOrEmpty(title))
                    {
                        msg += title;
                        break;
                    }
                    String summary = data.getText();
                    if (!NullCheckUtils.isNullOrEmpty(summary))
                    {
                        msg += summary;
                        break;
                    }
//                    表情消息
                    if (data.isFaceMsg())
                    {
                        msg += "[表情]";
                        break;
                    }
                    msg += "[系统消息]";
                    break;
                }
                // Reached only when the custom element or its data is null.
                msg += "[系统消息]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                msg += "[表情]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                msg += "[文件]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                msg += "[群通知]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                msg += "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                msg += "[位置]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                msg += "[语音]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                msg += "[视频]";
                break;
        }
        return msg;
    }
//    获取删除的会话
    protected Observable<List<ConvList>> fetchDeletedConvs()
    {
        // Wraps the cached deleted-conversation lookup as an Observable that emits one list and
        // then completes. A null result or a failure both become an empty list, so this source
        // never signals an error downstream.
        return Observable.create(new ObservableOnSubscribe<List<ConvList>>()
        {
            @Override
            public void subscribe(final ObservableEmitter<List<ConvList>> emitter)
            throws Exception
            {
                DeletedConversationManager.getInstance()
                        .getConversationsCached(new DataCallback<List<ConvList>>()
                        {
                            @Override
                            public void onSuccess(List<ConvList> data)
                            {
                                List<ConvList> formattedData = data == null ? new ArrayList<>() : data;
                                emitter.onNext(formattedData);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailed(String err)
                            {
                                Logger.wtf("BaseConversationManager",
                                        "刷新已删除会话数据失败 err = " + err);
                                emitter.onNext(new ArrayList<>());
                                emitter.onComplete();
                            }
                        });
            }

            });
    }
//    根据pageSeq请求指定页的会话
    protected Observable<V2TIMConversationResult> loadConvPage()
    {
        // Requests up to 100 conversations starting at pageSeq. On success, pageSeq and
        // listFinished are updated before emitting, so the next call continues from the following
        // page. A null result completes without emitting and leaves both unchanged. An SDK error
        // becomes onError carrying the code and description.
        return Observable.create(new ObservableOnSubscribe<V2TIMConversationResult>()
        {
            @Override
            public void subscribe(@NotNull ObservableEmitter<V2TIMConversationResult> emitter)
            throws Exception
            {
                V2TIMManager.getConversationManager()
                        .getConversationList(pageSeq, 100, new V2TIMValueCallback<V2TIMConversationResult>()
                        {
                            @Override
                            public void onSuccess(V2TIMConversationResult v2TIMConversationResult)
                            {
                                if (null == v2TIMConversationResult)
                                {
                                    emitter.onComplete();
                                    return;
                                }
                                pageSeq = v2TIMConversationResult.getNextSeq();
                                listFinished = v2TIMConversationResult.isFinished();
                                emitter.onNext(v2TIMConversationResult);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(int code, final String desc)
                            {
                                Logger.wtf("BaseConversationManager",
                                        "获取会话列表失败 code = " + code + " desc = " + desc);
//                            列表请求数据失败
                                emitter.onError(new Throwable("code = " + code + " desc = " + desc));
                            }
                        });
            }
                });
    }
    /**************************************************************************/
//    当会话列表update call
    protected synchronized void notifyConvChanged(List<ConversationListBean> convList)
    {
        // Null or empty lists are logged and not posted. This method and notifyConvRemoved
        // synchronize on the instance; the other notify methods do not.
        if (NullCheckUtils.isNullOrEmpty(convList))
        {
            Logger.wtf("BaseConversationManager", "callOnConvChangeListener:'convList' is invalid");
            return;
        }
        EventBus.getDefault()
            .post(new ImConversationEvent(ENotifyConvType.CHANGE, convList));
    }
//    会话移除call
    protected synchronized void notifyConvRemoved(List<ConversationListBean> removedConv)
    {
        if (NullCheckUtils.isNullOrEmpty(removedConv))
        {
            Logger.wtf("BaseConversationManager", "callOnConvRemoveListener:'conversationListBeans' is invalid");
            return;
        }
        EventBus.getDefault()
            .post(new ImConversationEvent(ENotifyConvType.REMOVE, removedConv));
    }
//    回调会话加载更多数据
    protected void notifyLoadMore(List<ConversationListBean> convs)
    {
        if (NullCheckUtils.isNullOrEmpty(convs))
        {
            Logger.wtf("BaseConversationManager", "callOnLoadMoreConv:'convList' is invalid");
            return;
        }
        EventBus.getDefault()
            .post(new ImConversationEvent(ENotifyConvType.LOAD_MORE,convs));
    }
//    回调新会话监听
    protected void notifyConvInserted(List<ConversationListBean> convs)
    {
        if (NullCheckUtils.isNullOrEmpty(convs))
        {
            Logger.wtf("BaseConversationManager", "callOnNewConversation:'convs' is invalid");
            return;
        }
        EventBus.getDefault()
            .post(new ImConversationEvent(ENotifyConvType.INSERT,convs));
    }
//    回调会话刷新消失 销毁会话回调
    protected void notifyConvRefresh(List<ConversationListBean> data)
    {
        // Unlike the other list events, REFRESH is posted even when empty, and null becomes an
        // empty list.
        List<ConversationListBean> convs = data == null ? new ArrayList<>() : data;
        EventBus.getDefault()
            .post(new ImConversationEvent(ENotifyConvType.REFRESH,convs));
    }
//    回调未读数量更新
    public void notifyUnreadChanged()
    {
        // Zero is still posted; only negative counts are suppressed.
        if (unreadCount < 0)
        {
            Logger.wtf("callOnUnreadListener:unread is must bigger than zero.");
            return;
        }
        EventBus.getDefault()
            .post(new ImUnreadEvent(unreadCount));
    }
/**************************************************************************/
    //    根据convId移除指定会话
    public void removeConv(String convId)
    {
        // Empty ids are ignored. While holding the conversations lock, only the first entry with a
        // matching id is removed. Its REMOVE event is posted before removal, and the loop breaks
        // right after the remove so iteration never continues over the changed list.
        if (NullCheckUtils.isNullOrEmpty(convId))
        {
            return;
        }
        synchronized (conversations)
        {
            if (NullCheckUtils.isNullOrEmpty(conversations))
            {
                return;
            }
            for (ConversationListBean bean : conversations)
            {
                if (convId.equals(bean.getConvId()))
                {
                    notifyConvRemoved(Collections.singletonList(bean));
                    conversations.remove(bean);
                    break;
                }
            }
        }
    }
//    列表内部过滤会话 有条件的！！！！
    protected List<V2TIMConversation> filterConvs(
            List<V2TIMConversation> timConvList, final List<ConvList> filterCondition)
    {
        // Returns a new list, never null. It holds the input minus non-C2C conversations, the
        // assistant account, and conversations deleted with no newer message since. The input list
        // itself is not modified.
        if (null == timConvList)
        {
            return new ArrayList<>();
        }
        List<ConvList> conditions = filterCondition == null ? new ArrayList<>() : filterCondition;
        List<V2TIMConversation> timConvs = new ArrayList<>();
        if (!NullCheckUtils.isNullOrEmpty(timConvList))
        {
            for (V2TIMConversation timConv : timConvList)
            {
                timConvs.add(timConv);
            }
            // Walking from the end means a removal shifts only elements that were already visited.
            for (int i = timConvs.size(); i > 0; i--)
            {
                V2TIMConversation timConv = timConvs.get(i - 1);
//                    删除非C2C会话
                if (timConv.getType() != V2TIMConversation.V2TIM_C2C)
                {
                    Logger.attention("BaseConversationManager", "检测出非C2C会话 进行过滤");
                    timConvs.remove(timConv);
                    continue;
                }
//                    删除信令助手账号
                if (timConv.getUserID().equals(AppConfig.getInstance().getImAssistant()))
                {
                    Logger.attention("BaseConversationManager", "检测出信令助手账号 进行过滤");
                    timConvs.remove(timConv);
                    continue;
                }
                // Conditions are checked in order. A condition with a missing user or user id, or
                // a conversation with an empty user id, ends the scan, so later conditions are not
                // checked for this conversation.
                for (ConvList condition : conditions)
                {
                    if (null != condition.getUser() && !NullCheckUtils.isNullOrEmpty(condition.getUser()
                            .getUserId()) && !NullCheckUtils.isNullOrEmpty(timConv.getUserID()))
                    {
                        if (condition.getUser().getUserId().equals(timConv.getUserID()))
                        {
                            long lastTimestamp = timConv.getLastMessage() == null ? 0 :
                                    timConv.getLastMessage().getTimestamp();
                            // Condition timestamps are in ms and message timestamps in seconds.
                            // Example: a deletion at 5,000,000 ms (5000 s) removes a conversation
                            // whose last message is at 5000 s and keeps one at 5001 s. A missing
                            // last message counts as 0, so that conversation is removed.
                            if (condition.getTimestamp() / 1000 >= lastTimestamp)
                            {
                                timConvs.remove(timConv);
                            }
                            break;
                        }
                    }
                    else
                    {
//                        遇到无效条件时停止对该会话的过滤
                        break;
                    }
                }
            }
        }
        return timConvs;
    }
    protected synchronized void formatConvs(
            final List<V2TIMConversation> convs, final ConversationDataCallback formatCallback)
    {
        // With a null callback nothing is reported. Empty input succeeds at once with an empty
        // list. Otherwise user ids are collected in conversation order, profiles are requested,
        // and the conversion runs in the profile callback.
        if (null == formatCallback)
        {
            Logger.wtf("BaseConversationManager", "formatCallback is null");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(convs))
        {
            formatCallback.onSuccess(new ArrayList<>());
            return;
        }
        final List<String> ids = new ArrayList<>();
//        从会话列表中获得id
        for (V2TIMConversation v2TIMConversation : convs)
        {
            ids.add(v2TIMConversation.getUserID());
        }
        if (NullCheckUtils.isNullOrEmpty(ids))
        {
            formatCallback.onFailed("数据转换中获取到的ids无效");
            return;
        }
//        获取用户在IM中的头像昵称
        TimUserProfileHelper.getUserInfoList(ids, new Callback<List<BaseUserBean>>()
        {
            @Override
            public void onSuccess(List<BaseUserBean> data)
            {
                buildConvList(convs, data, formatCallback);
            }

            @Override
            public void onFail(int code, Throwable e)
            {
                super.onFail(code, e);
                Logger.wtf("BaseConversationManager", "查询用户TIM自定义信息错误 code = " + code + " msg = " + e.getMessage());
                formatCallback.onFailed("转换第一步骤失败 获取用户在TIM中资料失败 code = " + code + " msg = " + e.getMessage());
            }
        });
    }
    public int getUnreadCount()
    {
        return unreadCount;
    }
//    插入数据近数组并排序
    protected List<ConversationListBean> insertSortedByOrderKey(
            ConversationListBean sourceBean, List<ConversationListBean> targetConvList)
    {
        // Keeps the list in descending order key. The bean goes before the first entry whose key
        // is less than or equal to its own, or at the end if there is none. Example: [9, 5, 2]
        // plus 5 gives [9, 5(new), 5, 2], and plus 1 gives [9, 5, 2, 1]. A null bean returns the
        // target untouched, which may be null. Each insert returns at once, so the loop never
        // advances over the changed list.
        if (null == sourceBean)
        {
            return targetConvList;
        }
        if (null == targetConvList)
        {
            targetConvList = new ArrayList<>();
        }
        long sourceOrderKey = sourceBean.getOrderKey();
        if (NullCheckUtils.isNullOrEmpty(targetConvList))
        {
            targetConvList.add(sourceBean);
        }
        else
        {
            for (ConversationListBean targetBean : targetConvList)
            {
                if (sourceOrderKey >= targetBean.getOrderKey())
                {
                    targetConvList.add(targetConvList.indexOf(targetBean), sourceBean);
                    return targetConvList;
                }
                if (targetConvList.indexOf(targetBean) == targetConvList.size() - 1)
                {
                    targetConvList.add(sourceBean);
                    return targetConvList;
                }
            }
        }
        return targetConvList;
    }
//    在会话列表中清除过期会话
    public void removeStaleConvs(List<ConvList> deletedConvs)
    {
        // For each item, the first deleted record with the same id decides. If the record's ms
        // timestamp is at or after the item's ms time, the item is stale. Example: a deletion at
        // 8000 removes an item timed 8000 and keeps one timed 9000. Ids are collected first and
        // then removed through removeConv, so the scan never edits the list it walks.
        if (NullCheckUtils.isNullOrEmpty(conversations))
        {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(deletedConvs))
        {
            return;
        }
        List<String> deletedConvIds = new ArrayList<>();
        for (ConversationListBean bean : conversations)
        {
            for (ConvList deletedConv : deletedConvs)
            {
//                    如果会话 id和时间同时满足 是过期会话
                if (deletedConv.getConvId().equals(bean.getConvId()))
                {
                    if (deletedConv.getTimestamp() >= bean.getTime())
                    {
                        deletedConvIds.add(deletedConv.getConvId());
                    }
                    break;
                }
            }
        }
        if (!NullCheckUtils.isNullOrEmpty(deletedConvIds))
        {
            for (String deletedId : deletedConvIds)
            {
                removeConv(deletedId);
            }
        }
    }
    protected void setUnreadCount(int unreadCount)
    {
        Logger.attention("BaseConversationManager", "未读计数刷新为unread = " + unreadCount);
        // Replaces the count outright; a negative value is stored but not broadcast.
        this.unreadCount = unreadCount;
        notifyUnreadChanged();
    }
    public void setConversationPinned(String convId, boolean isPinned)
    {
        if (NullCheckUtils.isNullOrEmpty(convId))
        {
            Logger.wtf("BaseConversationManager->setConversationPinned", "convId is invalid");
            return;
        }
        // The pin call uses the SDK conversation id, built as c2c_ plus the user id: user 42
        // becomes c2c_42.
        String timConvId = String.format("c2c_%s", convId);
        V2TIMManager.getConversationManager()
            .pinConversation(timConvId, isPinned, new V2TIMCallback()
            {
                @Override
                public void onError(int code, String desc)
                {
                    // The outcome is shown only as a toast; the local conversations list is not
                    // changed here.
                    Toaster.showShortToast("置顶失败");
                }

                @Override
                public void onSuccess()
                {
                    Toaster.showShortToast("置顶成功");
                }
            });
    }

    protected void changeUnreadCount(int changeCount)
    {
        Logger.attention("BaseConversationManager", "未读计数变化 变化值changeCount = " + changeCount);
        // Adds a signed delta: 5 with -2 becomes 3 and is posted, while 1 with -3 becomes -2,
        // which is stored but not posted.
        this.unreadCount += changeCount;
        notifyUnreadChanged();
    }
}
