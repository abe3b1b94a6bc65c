/*
 * Keeps the in-memory message history of one chat, either a one-to-one chat or a group room, and
 * mirrors each change to a MessageHistoryChangeListener. Building it registers it as an SDK
 * message listener, so unregisterListener must be called when the chat closes. loadMessages
 * prepends older pages fetched from the SDK after filtering them against the conversation record.
 * appendMessage, incoming messages, updates, revokes and deletes edit the same list. A parallel
 * imagePreviews list tracks image messages in display order for the full-screen image viewer.
 */
package com.almefen.dating.util.im;

import android.util.Pair;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almefen.dating.api.ImConvApi;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.interfaces.im.MessageHistoryChangeListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.ImagePreviewBean;
import com.almefen.dating.bean.event.ImageMsgRevokeEvent;
import com.almefen.dating.bean.im.ConvList;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgImageBean;
import com.almefen.dating.enumeration.im.EMsgStatus;
import com.almefen.dating.enumeration.im.EMsgType;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.image.Toaster;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class MessageHistoryHelper extends V2TIMAdvancedMsgListener {
    private static final String TAG = "MessageHistoryHelper";
    /**
     * Page size for history fetches. A page shorter than this marks the end of history.
     */
    private static final int COUNT_PER_PAGE = 20;
    /**
     * Messages, oldest first: index 0 is the oldest loaded and the end is the newest. Most edits
     * lock on this list.
     */
    private final List<MsgBean> messages = new ArrayList<>();
    /**
     * Image previews in the same oldest-first order as messages, used to find an image's position
     * for the viewer.
     */
    private ArrayList<ImagePreviewBean> imagePreviews = new ArrayList<>();
    private MessageHistoryChangeListener changeListener;
    private boolean isGroup;
    private String chatId;
    /**
     * Set once a fetch returns fewer than COUNT_PER_PAGE messages. After that, loads skip the SDK.
     */
    private boolean noMoreHistory;
    /**
     * Conversation record fetched or built once and reused for every later page.
     */
    private ConvList conversation;

    /**
     * An empty chatId is only logged. The helper is still built and registered, and loadMessages
     * later refuses to run.
     */
    public MessageHistoryHelper(String chatId, boolean isGroup, MessageHistoryChangeListener changeListener) {
        if (NullCheckUtils.isNullOrEmpty(chatId)) {
            Logger.wtf(TAG, "chatId is invalid");
        }
        this.chatId = chatId;
        this.isGroup = isGroup;
        this.changeListener = changeListener;
        registerListener();
    }

    private void registerListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
    }

    /**
     * 分页拉取历史消息
     */
    public void loadMessages(Callback<Boolean> listener) {
        if (NullCheckUtils.isNullOrEmpty(chatId)) {
            Logger.wtf(TAG, "未正常赋值chatId");
            if (listener != null) {
                listener.onFail(-1, new Throwable("chatId is invalid"));
            }
            return;
        }
        // zip waits for one item from each source, the conversation and one page of SDK messages,
        // then passes both to the filter below. An error from either source goes to onError, and
        // no page is added.
        Observable.zip(Observable.create(new ObservableOnSubscribe<ConvList>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<ConvList> emitter) throws Exception {
                if (conversation != null) {
                    emitter.onNext(conversation);
                } else {
                    if (isGroup) {
                        //如果是房间历史消息，构造会话对象
                        conversation = new ConvList();
                        // A room has no server conversation record here, so one is built with the
                        // room entry time as its timestamp, and the filter below receives it for
                        // group chats.
                        conversation.setTimestamp(RoomManager.getInstance().getEnterTime());
                        emitter.onNext(conversation);
                    } else {
                        ImConvApi.getSimpleConversation(chatId, new DataResultCallback<ConvList>() {
                            @Override
                            public void onSuccess(ConvList data) {
                                super.onSuccess(data);
                                conversation = data;
                                emitter.onNext(data);
                            }

                            @Override
                            public void onAlert(BaseBean.AlertBean alertBean) {
                                super.onAlert(alertBean);
                                // A server alert fails the conversation source with an empty
                                // Throwable, which ends the whole load in onError.
                                emitter.onError(new Throwable());
                            }

                            @Override
                            public void onError(int code, Throwable err) {
                                super.onError(code, err);
                                emitter.onError(err);
                            }
                        });
                    }
                }
            }
        }), Observable.create(new ObservableOnSubscribe<List<V2TIMMessage>>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<List<V2TIMMessage>> emitter) throws Exception {
                if (noMoreHistory) {
                    if (listener != null) {
                        listener.onSuccess(true);
                    }
                    // An empty page is still emitted so that zip has an item and onNext runs with
                    // an empty list.
                    emitter.onNext(new ArrayList<>());
                    return;
                }
                V2TIMValueCallback<List<V2TIMMessage>> valueCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                        // Reversed so the batch is oldest first, the order messages keeps, before
                        // it is prepended.
                        Collections.reverse(v2TIMMessages);
                        Logger.logMsg(TAG, "onSuccess:v2TIMMessages.size = " + v2TIMMessages.size());
                        emitter.onNext(v2TIMMessages);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.wtf(TAG, "onError:code = " + code + " desc = " + desc);
                        emitter.onError(new Throwable("拉取消息出错 code = " + code + " desc = " + desc));
                    }
                };
                if (isGroup) {
                    // The anchor is the oldest remote message already loaded, so each call fetches
                    // the page just before it. A null anchor on the first load starts from the
                    // newest history.
                    V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, COUNT_PER_PAGE, getOldestRemoteMessage(), valueCallback);
                } else {
                    V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, COUNT_PER_PAGE, getOldestRemoteMessage(), valueCallback);
                }
            }
        }), new BiFunction<ConvList, List<V2TIMMessage>, List<V2TIMMessage>>() {
            @Override
            public List<V2TIMMessage> apply(@NotNull ConvList conv, @NotNull List<V2TIMMessage> v2TIMMessages) throws Exception {
                // The filter works in place on the list, using the conversation record. The same
                // list object then goes on to onNext.
                MsgUtils.removeStaleMessages(conv, v2TIMMessages);
                return v2TIMMessages;
            }
        }).subscribe(new Observer<List<V2TIMMessage>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {
                Logger.logMsg(TAG, "onSubscribe");
            }

            @Override
            public void onNext(@NotNull List<V2TIMMessage> v2TIMMessages) {
                Logger.logMsg(TAG, "onNext");
                synchronized (messages) {
                    // A short or empty page ends history. With 20 per page, a page of 13 sets
                    // noMoreHistory, and the next load skips the SDK.
                    noMoreHistory = NullCheckUtils.isNullOrEmpty(v2TIMMessages) || v2TIMMessages.size() < COUNT_PER_PAGE;
                    if (listener != null) {
                        listener.onSuccess(noMoreHistory);
                    }
                    List<MsgBean> msgBeans = new ArrayList<>();
                    if (!NullCheckUtils.isNullOrEmpty(v2TIMMessages)) {
                        msgBeans.addAll(MsgUtils.toMsgBeanList(v2TIMMessages));
                        if (!isGroup) {
                            // Time labels are worked out only for one-to-one chats, and only
                            // within the new batch.
                            msgBeans = MsgUtils.markShowTimes(msgBeans);
                        }
                    }
                    if (isGroup) {
                        // Room rules go in once, as the first item of the first group batch.
                        // hasShownRules is set even when the rules text is empty, so the check is
                        // not repeated.
                        if (!RoomManager.getInstance().hasShownRules && RoomManager.getInstance().getRoomInfo() != null) {//添加房间规则消息
                            String rules = RoomManager.getInstance().getRoomInfo().getRules();
                            if (!NullCheckUtils.isNullOrEmpty(rules)) {//规则不为空时，插入第一条消息
                                msgBeans.add(0, MsgFactory.createStringMsg(rules));
                            }
                            RoomManager.getInstance().hasShownRules = true;
                        }
                    } else {
                        List<ImagePreviewBean> imagePreviewBeans = MsgUtils.toImagePreviews(msgBeans);
                        if (!NullCheckUtils.isNullOrEmpty(imagePreviewBeans)) {
                            // Previews also go to the front, like the messages, so both lists stay
                            // oldest first.
                            imagePreviews.addAll(0, imagePreviewBeans);
                        }
                    }
                    // Prepending the whole batch at 0 keeps the order: a list of m21..m40 plus an
                    // older batch m1..m20 gives m1..m40.
                    messages.addAll(0, msgBeans);
                    if (changeListener != null && !NullCheckUtils.isNullOrEmpty(msgBeans)) {
                        changeListener.addMessage(msgBeans);
                    } else {
                        Logger.wtf(TAG, "changeListener is null");
                    }
                }

            }

            @Override
            public void onError(@NotNull Throwable e) {
                Logger.wtf(TAG, "onError:err = " + e.getMessage());
                if (listener != null) {
                    listener.onFail(-1, e);
                }
            }

            @Override
            public void onComplete() {
                Logger.logMsg(TAG, "onComplete");
            }
        });
    }

    /**
     * 根据消息获取查看大图需要的图片列表和位置
     */
    public Pair<ArrayList<ImagePreviewBean>, Integer> findImagePreviewPosition(MsgBean msg) {
        if (msg == null) {
            return null;
        }
        if (NullCheckUtils.isNullOrEmpty(imagePreviews)) {
            return null;
        }
        String imageDisplayUrl = MsgUtils.getImageDisplayUrl(msg);
        if (NullCheckUtils.isNullOrEmpty(imageDisplayUrl)) {
            return null;
        }
        // The position stays 0 when no preview matches, so the viewer then opens at the first
        // image.
        int imagePosition = 0;
        if (!NullCheckUtils.isNullOrEmpty(imagePreviews)) {
            for (ImagePreviewBean imagePreview :
                    imagePreviews) {
                // Matching uses ImagePreviewBean.equals against a preview freshly parsed from the
                // message's image content. Only a message holding a MsgImageBean can match.
                if (msg.getMsgContent() instanceof MsgImageBean
                        && imagePreview.equals(((MsgImageBean) msg.getMsgContent()).parse2ImagePreviewBean())) {
                    imagePosition = imagePreviews.indexOf(imagePreview);
                    break;
                }
            }
        }
        return new Pair<>(imagePreviews, imagePosition);
    }

    /**
     * 获取聊天室/单聊最老的一条远程消息（非本地消息）
     */
    public V2TIMMessage getOldestRemoteMessage() {
        // Scans from the oldest end and returns the first non-local bean that carries an SDK
        // message. A null result makes loadMessages start from the newest history.
        synchronized (messages) {
            if (NullCheckUtils.isNullOrEmpty(messages)) {
                return null;
            }
            for (MsgBean msgBean : messages) {
                if (!msgBean.isCreateFromLocal()) {
                    V2TIMMessage originalMessage = MsgUtils.getOriginalMessage(msgBean);
                    if (originalMessage != null) {
                        return originalMessage;
                    }
                }
            }
            return null;
        }
    }

    /**
     * 添加消息
     */
    public void appendMessage(MsgBean msg) {
        if (msg == null) {
            return;
        }
        synchronized (messages) {
            // The time label is decided against the current list before the message is added to
            // it.
            msg.setShowTime(MsgUtils.needShowTime(messages, msg));
            messages.add(messages.size(), msg);
            //图片消息添加到图片消息队列
            if (EMsgType.IMAGE.equals(msg.getMsgType()) && msg.getMsgContent() instanceof MsgImageBean) {
                // An image goes to the end of imagePreviews, keeping it aligned with the newest
                // end of messages.
                imagePreviews.add(imagePreviews.size(), ((MsgImageBean) msg.getMsgContent()).parse2ImagePreviewBean());
            }
            if (changeListener != null) {
                changeListener.newMessage(msg);
            }
        }
    }

    /**
     * 更新消息
     */
    public void updateMessage(MsgBean msg) {
        if (msg == null) {
            return;
        }
        synchronized (messages) {
            if (changeListener != null) {
                // The listener is told first, then the stored bean equal to msg is replaced. If
                // none matches, only the listener sees the update.
                changeListener.updateMessage(msg);
            }
            for (MsgBean oldMsg :
                    messages) {
                if (oldMsg.equals(msg)) {
                    int index = messages.indexOf(oldMsg);
                    messages.set(index, msg);
                    break;
                }
            }
        }
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage message) {
        super.onRecvNewMessage(message);
        // A message with a group id belongs to a group, otherwise to the one-to-one chat keyed by
        // its user id. This local isGroup shadows the field.
        boolean isGroup = !NullCheckUtils.isNullOrEmpty(message.getGroupID());
        String id = isGroup ? message.getGroupID() : message.getUserID();
        boolean convMatch = this.isGroup == isGroup && chatId.equals(id);
        // Messages from the configured assistant account, and messages for any other chat or room,
        // are ignored here.
        if (AppConfig.getInstance().getImAssistant().equals(message.getSender()) //是客服发来的消息
                || !convMatch) { //不是本会话或者聊天室
            return;
        }
        // An unread one-to-one message for this chat is marked read as soon as it arrives. Group
        // messages skip this step.
        if (!message.isRead() && !isGroup) {
            V2TIMCallback imCallback = new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Logger.logMsg(TAG, "会话标记已读成功"
                            + " isGroup = " + MessageHistoryHelper.this.isGroup
                            + " chatId = " + MessageHistoryHelper.this.chatId);
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.wtf(TAG, "会话标记已读失败 code = " + code + " desc = " + desc
                            + " isGroup = " + MessageHistoryHelper.this.isGroup
                            + " chatId = " + MessageHistoryHelper.this.chatId);
                }
            };
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, imCallback);
        }
        synchronized (messages) {
            MsgBean msgBean = MsgUtils.toMsgBean(message);
            if (!isGroup) {//非群聊的气泡时间处理
                msgBean.setShowTime(MsgUtils.needShowTime(messages, msgBean));
            }
            // Incoming messages go to the newest end. An image also goes to the end of
            // imagePreviews, so the two orders stay aligned.
            messages.add(msgBean);
            //图片消息添加到图片消息队列
            if (EMsgType.IMAGE.equals(msgBean.getMsgType()) && msgBean.getMsgContent() instanceof MsgImageBean) {
                imagePreviews.add(((MsgImageBean) msgBean.getMsgContent()).parse2ImagePreviewBean());
            }
            if (changeListener != null) {
                changeListener.newMessage(msgBean);
            } else {
                Logger.wtf(TAG, "changeListener is null");
            }
        }
    }

    @Override
    public void onRecvMessageRevoked(String msgId) {
        super.onRecvMessageRevoked(msgId);
        if (NullCheckUtils.isNullOrEmpty(msgId)) {
            return;
        }
        //从图片集合中删除这一条图片消息
        if (!NullCheckUtils.isNullOrEmpty(imagePreviews)) {
            for (ImagePreviewBean preview :
                    imagePreviews) {
                if (msgId.equals(preview.getId())) {
                    imagePreviews.remove(preview);
                    ImageMsgRevokeEvent imageMsgRevokeEvent = new ImageMsgRevokeEvent(msgId);
                    EventBus.getDefault().post(imageMsgRevokeEvent);
                    break;
                }
            }
        }
        //对列表中的消息设置为撤回
        for (MsgBean notRevokedMsg :
                messages) {
            if (msgId.equals(notRevokedMsg.getMsgId())) {
                notRevokedMsg.setRevoked(true);
                notRevokedMsg.setMsgStatus(EMsgStatus.REVOKED);
                if (changeListener != null) {
                    changeListener.revokeMessage(notRevokedMsg);
                } else {
                    Logger.wtf(TAG, "changeListener is null");
                }
                return;
            }
        }
    }

    public void deleteMessage(MsgBean msg, boolean toast) {
        if (msg == null) {
            return;
        }
        V2TIMMessage originalMessage = MsgUtils.getOriginalMessage(msg);
        if (originalMessage == null) {
            return;
        }
        // The cloud copy is deleted first. The local list and the listener change only after the
        // SDK reports success, and a failure is only logged.
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(originalMessage), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.logMsg(TAG, "删除云端聊天记录成功");
                synchronized (messages) {
                    // Walks from the newest end backwards, reading index i - 1, and removes the
                    // first bean equal to msg.
                    for (int i = messages.size(); i > 0; i--) {
                        MsgBean msgBean = messages.get(i - 1);
                        if (msgBean.equals(msg)) {
                            if (changeListener != null) {
                                changeListener.deleteMessage(msgBean);
                            }
                            messages.remove(msgBean);
                            if (EMsgType.IMAGE.equals(msg.getMsgType()) && msg.getMsgContent() instanceof MsgImageBean) {
                                // The removal relies on ImagePreviewBean.equals matching the
                                // preview that was built when the message was added.
                                imagePreviews.remove(((MsgImageBean) msg.getMsgContent()).parse2ImagePreviewBean());
                            }
                            break;
                        }
                    }
                    // The toast shows after an SDK success even if no local bean matched.
                    if (toast) {
                        Toaster.showShortToast("删除成功");
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                Logger.wtf(TAG, "删除云端聊天记录失败 code = " + code + " desc = " + desc);
            }
        });
    }

    /**
     * Without this call, the helper stays registered with the SDK and keeps receiving messages.
     */
    public void unregisterListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
    }

}
