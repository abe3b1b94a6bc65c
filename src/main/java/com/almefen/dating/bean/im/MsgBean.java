/*
 * Wraps one chat message for display, built either around a received IM message or locally for the
 * user's own sends, room announcements and game messages. The isCreateFromLocal flag picks the
 * source for the id, sender, time, group and read getters: local fields when set, otherwise the
 * OriginalDataProvider wrapper, with the fields as a fallback when that wrapper is null. Building
 * from server data parses the type, picks a UI type, starts an asynchronous sender-profile lookup
 * and calls getMsgContent so image and sound files without a local path start downloading.
 * initUserInfo fills the sender fields once, and after that it answers from them directly.
 */
package com.almefen.dating.bean.im;

import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.im.OriginalDataProvider;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.common.EVipStatus;
import com.almefen.dating.enumeration.im.EMsgReadStatus;
import com.almefen.dating.enumeration.im.EMsgStatus;
import com.almefen.dating.enumeration.im.EMsgType;
import com.almefen.dating.enumeration.im.EMsgUiType;
import com.almefen.dating.enumeration.room.ERoomRole;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.helper.TimUserProfileHelper;
import com.almefen.dating.util.im.MsgUtils;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.Objects;

/**
 * 接受到的消息体
 */
public class MsgBean {
    /**
     * Log tag for the warning initUserInfo writes when the sender id is empty.
     */
    private final String TAG = "MsgBean";

    /**
     * 是否为本地创建的消息
     * {@link #originalData }
     */
    private boolean isCreateFromLocal = false;

    /**
     * 是否初始化了用户信息
     */
    private boolean isInitial = false;

    /**
     * 消息id
     */
    private String msgId;

    /**
     * 消息发送者id
     */
    private String senderId;

    /**
     * 消息发送者昵称
     */
    private String senderNick;

    /**
     * Sender role as an ERoomRole ordinal. The local constructor sets it from the current user's
     * room role, and group profile lookups set it from the fetched profile; initUserInfo copies it
     * into BaseUserBean.
     */
    private int senderRole;

    /**
     * 消息发送者头像
     */
    private String senderAvatar;

    /**
     * Copied into BaseUserBean as the avatar cover and refreshed from the fetched profile's avatar
     * cover.
     */
    private String headWear;
    /**
     * 是否vip
     */
    private boolean isVip;
    /**
     * 发送者 等级
     */
    private String level;
    /**
     * 消息发送者的性别
     */
    private int senderGender;

    /**
     * 消息的发送时间  单位为秒
     */
    private long sendTime;
    /**
     * 是否群聊
     */
    private boolean isGroup;
    /**
     * 是否是我方消息
     */
    private boolean isSelf;
    /**
     * 是否是房间主题介绍
     */
    private boolean isRoomTheme;
    /**
     * 是否已读
     */
    private boolean isRead;

    /**
     * 消息被撤销了
     */
    private boolean isRevoked = false;
    /**
     * Explicit send status; when non-null it overrides the status that getSendStatus would read
     * from the original data.
     */
    private EMsgStatus msgStatus;
    private EMsgType msgType;
    /**
     * Display layout chosen in the constructors. It stays null for types no branch covers, such as
     * UNKNOWN or CHAT_ROOM_GAME_MSG from server data, and for both string constructors.
     */
    private EMsgUiType uiType;
    private boolean isShowTime;
    /**
     * Text of a locally built room announcement, returned by getMsgContent for CHAT_ROOM_ANNOUNCE.
     */
    private String roomNoticeContent;
    /**
     * Text of a locally built game message, returned by getMsgContent for CHAT_ROOM_GAME_MSG.
     */
    private String gameMsg;

    /**
     * IM 原始消息体
     */
    private OriginalDataProvider originalData;
    /**
     * Conversation id, read only while the message is local or has no original data; otherwise
     * getChatId takes it from the original data.
     */
    private String chatId;


    /**
     * @param originalData 非原始数据 是自己发送的消息的时候包装的时候用这个构造方法
     * @param msgType      EMsgType
     */
    public MsgBean(Object originalData
            , boolean isVip
            , String headWear
            , String level
            , String senderId
            , String senderNick
            , String senderAvatar
            , int senderGender
            , boolean isSelf
            , boolean isRead
            , long sendTime
            , boolean isGroup
            , EMsgStatus msgStatus
            , EMsgType msgType) {
        // The given object is wrapped even for local sends, so getMsgContent can read text, custom
        // and media content from it the same way as for received messages.
        this.originalData = new OriginalMsgBean(originalData);
        this.isVip = isVip;
        this.headWear = headWear;
        this.level = level;
        this.senderId = senderId;
        this.senderNick = senderNick;
        this.senderAvatar = senderAvatar;
        this.senderGender = senderGender;
        this.isSelf = isSelf;
        this.isRead = isRead;
        this.sendTime = sendTime;
        this.isGroup = isGroup;
        this.msgStatus = msgStatus;
        this.msgType = msgType;
        // msgType must be non-null, because switching on a null enum throws NullPointerException.
        // Only CUSTOM_FACE gets a UI type here; any other type leaves uiType null.
        switch (this.msgType) {
            case CUSTOM_FACE:
                //表情是需要特殊处理的
                uiType = EMsgUiType.CUSTOM_FACE_UI_TYPE;
                break;
        }
        // This flag is set before isGroup() below so that the call reads the isGroup argument
        // rather than the original data. isInitial marks the sender fields as filled, so
        // initUserInfo answers from them without a lookup.
        this.isCreateFromLocal = true;
        this.isInitial = true;
        // For a group message the role follows the current user's own room role: a role that can
        // control members gives the MANAGER ordinal, any other role gives ORDINARY. A one-to-one
        // message keeps senderRole at 0.
        if (isGroup()) {
            // The sender's role follows the member-control permission of the own room role.
            if (RoomManager.getInstance().getRoomRole().isCanControlMember()) {
                senderRole = ERoomRole.MANAGER.ordinal();
            } else {
                senderRole = ERoomRole.ORDINARY.ordinal();
            }
        }

    }


    /**
     * 服务器发送的消息体
     */
    public MsgBean(Object initialData) {
        // isCreateFromLocal is still false here, so isGroup() and the other getters called during
        // construction read the original data.
        this.originalData = new OriginalMsgBean(initialData);
        this.msgType = MsgUtils.parseMsgType(initialData);
        // This also needs a non-null parsed type. Types with no case, including UNKNOWN and
        // CHAT_ROOM_GAME_MSG, keep a null uiType.
        switch (this.msgType) {
            case CUSTOM_FACE:
                MyCustomMessageData customContent;
                customContent = getCustomContent();
                if (customContent != null) {
                    uiType = customContent.getType();
                }
                // A one-to-one custom face always uses the sender's big picture, replacing the
                // type taken from the custom content. In a group the content's own type is kept,
                // or null if there is no content.
                if (isGroup() == false && this.msgType.equals(EMsgType.CUSTOM_FACE)) {
                    uiType = EMsgUiType.SHOW_SENDER_BIG_PIC;
                }
                break;
            // Plain text, image and sound messages all use the layout that shows the sender's big
            // picture.
            case IMAGE:
            case TEXT:
            case SOUND:
                uiType = EMsgUiType.SHOW_SENDER_BIG_PIC;
                break;
            case SYS_NOTICE:
            case SYS_NOTICE_SMALL_PIC:
            case SYS_TIP:
            case CUSTOM_TEXT:
                customContent = getCustomContent();
                if (customContent != null) {
                    uiType = customContent.getType();
                }
                if (isGroup == false && this.msgType.equals(EMsgType.CUSTOM_FACE)) {
                    uiType = EMsgUiType.SHOW_SENDER_BIG_PIC;
                }
                break;
            case CHAT_ROOM_ANNOUNCE:
                uiType = EMsgUiType.HIDE_SENDER_BIG_PIC;
                break;
        }

        this.isCreateFromLocal = false;
        // Starts the profile lookup with no callback; its result only refreshes the sender fields
        // and sets isInitial. An empty sender id makes it log a warning and return without a
        // lookup.
        initUserInfo(null);
        // The result is discarded; the call is made so that images or sounds with an empty local
        // path start downloading.
        getMsgContent();
    }

    /**
     * Returns null when there is no original data; otherwise it returns the provider's parsed
     * custom payload, which the face, text, notice and tip accessors convert into their beans.
     */
    private MyCustomMessageData getCustomContent() {
        if (originalData == null) {
            return null;
        }
        return originalData.getCustomContent();
    }

    /**
     * 获取表情消息内容
     */
    private MsgCustomFaceBean getCustomFaceContent() {
        MyCustomMessageData customContent = getCustomContent();
        if (customContent == null) {
            return null;
        }

        return customContent.format2MsgCustomFaceBean();
    }

    private MyCustomTextBean getCustomTextBean() {
        MyCustomMessageData customContent = getCustomContent();

        if (customContent == null) {
            return null;
        }
        return customContent.format2MyCustomTextBean();
    }

    private String getGameMsgContent() {
        return gameMsg;
    }

    private MsgImageBean getImageContent() {
        if (originalData == null) {
            return null;
        }
        if (!EMsgType.IMAGE.equals(msgType)) {
            return null;
        }
        MsgImageBean msgImageBean = MsgUtils.toImageBean(this);
        if (msgImageBean == null) {
            return null;
        }
        // When the original image has no local path, a download of the original image element
        // starts with no callback, and the bean is returned at once, still without that path.
        String localOriginImagePath = msgImageBean.getOriginalPath();
        if (NullCheckUtils.isNullOrEmpty(localOriginImagePath)) {
            //本地路径为空 下载
            MsgUtils.downloadOriginImage(originalData.getImageElem(), null);
        }
        return msgImageBean;
    }

    private String getRoomAnnounceContent() {
        return roomNoticeContent;
    }

    private MsgAudioBean getSoundContent() {
        if (EMsgType.SOUND.equals(msgType) == false) {
            return null;
        }
        MsgAudioBean msgAudioBean = MsgUtils.toAudioBean(this);
        if (msgAudioBean == null) {
            return null;
        }
        String path = msgAudioBean.getPath();
        // The bean is returned at once, before the download finishes, so its path stays empty for
        // this call.
        if (NullCheckUtils.isNullOrEmpty(path)) {
            //本地路径为空 下载
            MsgUtils.downloadSoundFile(this, null);
        }
        return msgAudioBean;
    }

    private MsgSysNoticeBean getSysNoticeContent() {
        MyCustomMessageData customContent = getCustomContent();
        if (customContent == null) {
            return null;
        }
        return customContent.format2MsgSysNoticeBean();
    }

    private MsgSysTipBean getSysTipContent() {
        MyCustomMessageData customContent = getCustomContent();
        if (customContent == null) {
            return null;
        }
        return customContent.format2MsgSysTipBean();
    }

    private String getTextMsgContent() {
        if (originalData == null) {
            return null;
        }
        if (EMsgType.TEXT.equals(getMsgType()) == false) {
            return null;
        }
        return originalData.getTextMsgContent();
    }

    /**
     * Equality uses the message id alone: this object's stored msgId field is compared with the
     * other's getMsgId(), which for a received message reads the id from the original data. Two
     * messages whose ids are both null count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MsgBean)) return false;
        MsgBean msgBean = (MsgBean) obj;
        return Objects.equals(msgId, msgBean.getMsgId());
    }

    /**
     * Local messages, and messages without original data, use the chatId field. Otherwise a group
     * message uses the group id and a one-to-one message uses the original data's user id.
     */
    public String getChatId() {
        if (isCreateFromLocal) {
            return chatId;
        }
        if (originalData == null) {
            return chatId;
        }
        if (isGroup()) {
            //群聊id
            return originalData.getGroupID();
        }
        //单聊为对方的id
        return originalData.getUserID();
    }

    public String getHeadWear() {
        return headWear;
    }

    /**
     * Never returns null: a missing level becomes the empty string, which initUserInfo copies into
     * BaseUserBean.
     */
    public String getLevel() {
        if (level == null) {
            return "";
        }
        return level;
    }

    /**
     * 获取消息内容
     * 图片、语音的本地路径为空时会触发下载
     */
    public Object getMsgContent() {
        // Dispatches on msgType to the matching accessor. UNKNOWN yields the Integer -1 rather
        // than null, and any type without a case returns null. The custom-payload types decode
        // their bean again on each call.
        switch (msgType) {
            case UNKNOWN:
                return -1;
            case TEXT:
                return getTextMsgContent();
            case IMAGE:
                return getImageContent();
            case SOUND:
                return getSoundContent();
            case CUSTOM_FACE:
                return getCustomFaceContent();
            case CUSTOM_TEXT:
                return getCustomTextBean();
            case SYS_NOTICE:
            case SYS_NOTICE_SMALL_PIC:
                return getSysNoticeContent();
            case CHAT_ROOM_ANNOUNCE:
                return getRoomAnnounceContent();
            case CHAT_ROOM_GAME_MSG:
                return getGameMsgContent();
            case SYS_TIP:
                return getSysTipContent();
        }
        return null;
    }


    /**
     * Same source rule as getChatId: the msgId field for local messages or when original data is
     * null, otherwise the original data's message id. So setMsgId has no effect on a received
     * message.
     */
    public String getMsgId() {
        if (isCreateFromLocal) {
            return msgId;
        }
        if (originalData == null) {
            return msgId;
        }
        return originalData.getMsgID();
    }

    public EMsgType getMsgType() {
        return msgType;
    }

    public OriginalDataProvider getOriginalDataProvider() {
        return originalData;
    }

    /**
     * A status given at construction or through setMsgStatus takes precedence; otherwise the
     * original data's status is used, or null when there is neither.
     */
    public EMsgStatus getSendStatus() {
        if (msgStatus != null) {
            return msgStatus;
        }
        if (originalData == null) {
            return null;
        }
        return originalData.getStatus();
    }

    /**
     * @return 发送时间, 单位为秒
     */
    public long getSendTime() {
        // Both sources are in seconds. A received message with original data reports that
        // timestamp and ignores setSendTime.
        if (isCreateFromLocal) {
            return sendTime;
        }
        if (originalData == null) {
            return sendTime;
        }
        return originalData.getTimestamp();
    }

    /**
     * A non-empty stored avatar, such as one from a profile lookup or setSenderAvatar, wins over
     * the original data's face URL. With neither, the result is the empty string.
     */
    public String getSenderAvatar() {
        if (NullCheckUtils.isNullOrEmpty(senderAvatar) == false) {
            return senderAvatar;
        }
        if (originalData == null) {
            return "";
        }
        return originalData.getFaceUrl();
    }

    public int getSenderGender() {
        return senderGender;
    }

    /**
     * Local messages use the field. Others read the sender from the original data, or get the
     * empty string when there is none, so the id written by a group profile lookup is not returned
     * for received messages.
     */
    public String getSenderId() {
        String senderId;
        if (isCreateFromLocal) {
            senderId = this.senderId;
        } else {
            senderId = originalData == null ? "" : originalData.getSender();
        }
        return senderId;
    }

    /**
     * Same precedence as getSenderAvatar: a non-empty stored nick first, then the original data's
     * nick name, then the empty string.
     */
    public String getSenderNick() {
        String nick = null;
        if (NullCheckUtils.isNullOrEmpty(senderNick) == false) {
            nick = senderNick;
        } else {
            nick = originalData == null ? "" : originalData.getNickName();
        }
        return nick;
    }

    /**
     * Uses the original data's timestamp rather than getSendTime, converting seconds to
     * milliseconds for the formatter; for example, 1500000000 becomes 1500000000000. Original data
     * must be present whenever isShowTime is true.
     */
    public  String getShowTime() {
        if (isShowTime) {
            return TimeFormatUtil.formatRelativeTime(originalData.getTimestamp() * 1000L);
        }
        return "";
    }

    public EMsgUiType getUiType() {
        return uiType;
    }

    /**
     * 查询个人信息
     */
    public void initUserInfo(final Callback<BaseUserBean> callback) {
        // With isInitial set, the bean is built from the stored fields and delivered
        // synchronously, so the callback must be non-null on this path. Otherwise a remote lookup
        // runs, and the callback may be null.
        if (isInitial) {
            BaseUserBean baseUserBean = new BaseUserBean();
            baseUserBean.setUserId(getSenderId());
            baseUserBean.setAvatarCover(getHeadWear());
            baseUserBean.setIsVip(isVip() ? EVipStatus.VIP.getValue() : 0);
            baseUserBean.setLevel(getLevel());
            baseUserBean.setSex(getSenderGender());
            baseUserBean.setAvatar(getSenderAvatar());
            baseUserBean.setNick(getSenderNick());
            baseUserBean.setRole(senderRole);
            callback.onSuccess(baseUserBean);
            return;
        }
        String senderId = getSenderId();
        // An empty sender id ends the call with error code -1 passed to the callback, if there is
        // one. isInitial stays false, so a later call tries again.
        if (NullCheckUtils.isNullOrEmpty(senderId)) {
            //如果发送者id 没有去初始化用户的相关数据
            Logger.wtf(TAG, "发送者Id无效 无法初始化会员、头饰、等级等数据");
            if (callback != null) {
                callback.onFail(-1, new Throwable("发送者id无效 无法初始化用户资料"));
            }
            return;
        }
        // A group message looks up the sender within the room returned by getChatId, and that
        // lookup also supplies the role; a one-to-one message uses the plain user profile.
        if (isGroup()) {
            TimUserProfileHelper.getRoomUserInfo(getChatId(), getSenderId(), new Callback<BaseUserBean>() {
                @Override
                public void onFail(int errCode, Throwable e) {
                    super.onFail(errCode, e);
                    if (callback != null) {
                        callback.onFail(errCode, e);
                    }
                }

                @Override
                public void onSuccess(BaseUserBean data) {
                    // Copies every profile field, including sender id and role, then marks the
                    // bean initialized so later calls skip the lookup.
                    senderGender = data.getSex();
                    MsgBean.this.senderId = data.getUserId();
                    level = data.getLevel();
                    isVip = data.isVip();
                    headWear = data.getAvatarCover();
                    senderAvatar = data.getAvatar();
                    senderNick = data.getNick();
                    senderRole = data.getRole();
                    isInitial = true;
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            });
        } else {
            TimUserProfileHelper.getUserInfo(senderId, new Callback<BaseUserBean>() {


                @Override
                public void onFail(int errCode, Throwable e) {
                    super.onFail(errCode, e);
                    if (callback != null) {
                        callback.onFail(errCode, e);
                    }
                }

                @Override
                public void onSuccess(BaseUserBean data) {
                    // A null profile leaves the fields unchanged, but isInitial is still set and
                    // the null is passed on, so later calls answer from whatever the fields
                    // already held.
                    if (data != null) {
                        senderGender = data.getSex();
                        level = data.getLevel();
                        isVip = data.isVip();
                        headWear = data.getAvatarCover();
                        senderAvatar = data.getAvatar();
                        senderNick = data.getNick();
                    }
                    isInitial = true;
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            });
        }

    }


    public boolean isCreateFromLocal() {
        return isCreateFromLocal;
    }

    /**
     * 该表情是否播放过
     */
    public boolean isFacePlayed() {
        // Both branches give the same value as isRead(), because isRead() itself returns the
        // isRead field for local messages.
        if (isSelf() && isCreateFromLocal()) {
            //如果是自己发送的表情 并且点位播放过我就记为读过
            return isRead;
        }
        //如果是收到的消息 就区分是否播放过即可
        return isRead();
    }

    /**
     * 消息体是不是 女性
     */
    public boolean isFemale() {
        // For the user's own messages the gender comes from the current user's profile rather than
        // from senderGender, which is filled only by a lookup or the local constructor.
        int senderGender = isSelf() ? UserInfoManager.getInstance().getSex() : this.senderGender;
        return senderGender == EUserGender.SEX_FEMALE.getValue();
    }

    public boolean isGroup() {
        boolean isGroup;
        if (isCreateFromLocal) {
            isGroup = this.isGroup;
        } else {
            if (originalData == null) {
                isGroup = this.isGroup;
            } else {
                // A received message counts as a group message exactly when its group id is
                // non-empty. The isGroup field and setGroup matter only for local messages or when
                // there is no original data.
                isGroup = (!NullCheckUtils.isNullOrEmpty(originalData.getGroupID()));
            }
        }
        return isGroup;
    }

    public boolean isRead() {
        if (isCreateFromLocal) {
            return isRead;
        }
        if (originalData == null) {
            return isRead;
        }
        // The read state of a received message is stored in the original data's local custom int
        // and compared with the READ ordinal; setRead writes that same value.
        return originalData.getLocalCustomInt() == EMsgReadStatus.READ.ordinal();
    }

    public boolean isRevoked() {
        return isRevoked;
    }

    public boolean isRoomTheme() {
        return isRoomTheme;
    }

    public boolean isSelf() {
        if (isCreateFromLocal) {
            return isSelf;
        }
        if (originalData == null) {
            return isSelf;
        }
        return originalData.isSelf();
    }

    public boolean isShowTime() {
        return isShowTime;
    }


    public boolean isVip() {
        return isVip;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCreateFromLocal(boolean createFromLocal) {
        isCreateFromLocal = createFromLocal;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }


    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgStatus(EMsgStatus msgStatus) {
        this.msgStatus = msgStatus;
    }

    /**
     * 设置 IM 原始数据
     */
    public void setOriginalData(Object initialData) {
        // Replaces the wrapper. For a received message, the id, time, sender, group and read
        // getters follow the new data immediately.
        this.originalData = new OriginalMsgBean(initialData);
    }

    /**
     * 读写操作
     */
    public void setRead(boolean read) {
        // Writes both the field and, when present, the original data's local custom int, so isRead
        // gives the same answer whichever source it reads.
        isRead = read;
        if (originalData != null) {
            originalData.setLocalCustomInt(
                    read ? EMsgReadStatus.READ.ordinal()
                            : EMsgReadStatus.UNREAD.ordinal());
        }
    }

    public void setRevoked(boolean revoked) {
        isRevoked = revoked;
    }

    public void setRoomTheme(boolean roomTheme) {
        isRoomTheme = roomTheme;
    }


    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }


    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public void setSenderNick(String senderNick) {
        this.senderNick = senderNick;
    }

    public void setShowTime(boolean showTime) {
        this.isShowTime = showTime;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }


    /**
     * Builds a local room announcement with no original data. It is already read, shows no time
     * and counts as a group message; uiType stays null, and the content comes from
     * roomNoticeContent.
     */
    public MsgBean(String roomNoticeContent) {
        msgType = EMsgType.CHAT_ROOM_ANNOUNCE;
        this.roomNoticeContent = roomNoticeContent;
        this.isCreateFromLocal = true;
        msgStatus = EMsgStatus.NORMAL;
        isRead = true;
        isShowTime = false;
        isGroup = true;
        // Server time in milliseconds divided by 1000 to match the seconds used by getSendTime;
        // for example, 1500000000123 becomes 1500000000.
        sendTime = ServerTimeSync.getServerTime() / 1000;
    }

    /**
     * Same setup as the announcement constructor, with gameMsg as the content returned for
     * CHAT_ROOM_GAME_MSG.
     */
    public MsgBean(String gameMsg, Object originalData) {
        msgType = EMsgType.CHAT_ROOM_GAME_MSG;
        this.gameMsg = gameMsg;
        this.isCreateFromLocal = true;
        msgStatus = EMsgStatus.NORMAL;
        isRead = true;
        isShowTime = false;
        isGroup = true;
        sendTime = ServerTimeSync.getServerTime() / 1000;
    }
}
