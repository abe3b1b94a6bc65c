/*
 * Static helpers that sit between Tencent IM V2TIMMessage objects and the app's MsgBean lists.
 * They parse message types, convert SDK messages into beans and into sound or image sub-beans,
 * filter stale history, pick view-holder codes and display URLs, decide when send times are shown
 * and whether a message can be recalled, and download sound and original-image files to cache
 * paths. Several helpers reach the SDK message through getOriginalMessage, which unwraps the
 * bean's OriginalDataProvider. The two time-display rules share isTimeGapExceeded. The downloads
 * report through MediaReadyListener, using negative codes for local precondition failures and
 * passing on the SDK's own codes otherwise.
 */
package com.almefen.dating.util.im;

import android.app.Activity;
import android.content.Context;

import com.quararen.json.b_2;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.im.MediaReadyListener;
import com.almefen.dating.base.interfaces.im.OriginalDataProvider;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.ImagePreviewBean;
import com.almefen.dating.bean.im.ConvList;
import com.almefen.dating.bean.im.ImageInfoBean;
import com.almefen.dating.bean.im.MsgAudioBean;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgImageBean;
import com.almefen.dating.bean.im.MyCustomMessageData;
import com.almefen.dating.bean.im.MyCustomTextBean;
import com.almefen.dating.enumeration.im.EImageType;
import com.almefen.dating.enumeration.im.EMsgType;
import com.almefen.dating.enumeration.im.EMsgUiType;
import com.almefen.dating.util.gift.PathUtils;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.helper.ClipboardHelper;
import com.almefen.dating.util.image.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MsgUtils {
    /**
     * 处理消息点击
     *
     * @param msgBean msgBean
     * @param context activity
     */
    public static void handleTextMsgClick(MsgBean msgBean, Context context) {
        // Copies the text of a TEXT message, or the content of a CUSTOM_TEXT bean, to the
        // clipboard with an empty label. Any other type, and any mismatch between the type and the
        // content's class, ends after a log line.
        if (msgBean == null) {
            Logger.wtf("msgBean is null");
            return;
        }

        // copyToClipboard is handed an Activity, so a plain Context stops here.
        if (!(context instanceof Activity)) {
            Logger.wtf("context is not instanceof Activity");
            return;
        }
        Activity activity = (Activity) context;
        Object obj = msgBean.getMsgContent();

        if (obj == null) {
            Logger.wtf("object is null");
            return;
        }

        switch (msgBean.getMsgType()) {
            case TEXT:
                if (!(obj instanceof String)) {
                    Logger.wtf("object is not instanceof String");
                    return;
                }
                String content = (String) obj;
                if (!NullCheckUtils.isNullOrEmpty(content)) {
                    Logger.wtf("content is invalid");
                    ClipboardHelper.copyToClipboard("", content, activity);
                }
                break;
            case CUSTOM_TEXT:
                if (!(obj instanceof MyCustomTextBean)) {
                    Logger.wtf("object is not instanceof MyCustomTextBean");
                    return;
                }
                String ctnt = ((MyCustomTextBean) obj).getContent();
                if (!NullCheckUtils.isNullOrEmpty(ctnt)) {
                    Logger.wtf("content is invalid");
                    ClipboardHelper.copyToClipboard("", ctnt, activity);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 转成录音数据
     *
     * @param msgBean msgBean
     * @return msgBean
     */
    public static MsgAudioBean toAudioBean(MsgBean msgBean) {
        // Returns null if the bean is null, is not SOUND, has no V2TIMMessage behind it, or has no
        // sound element.
        if (msgBean == null) {
            return null;
        }

        if (!EMsgType.SOUND.equals(msgBean.getMsgType())) {
            return null;
        }

        V2TIMMessage originalMsg = getOriginalMessage(msgBean);
        if (originalMsg == null) {
            return null;
        }

        V2TIMSoundElem sound = originalMsg.getSoundElem();
        if (sound == null) {
            return null;
        }

        MsgAudioBean audioBean = new MsgAudioBean();
        audioBean.setDuration(sound.getDuration());
        // The path is set only when the local file exists, so a bean for an undownloaded sound
        // keeps only its duration and UUID. downloadSoundFile derives the cache path from that
        // UUID.
        File file = new File(sound.getPath());
        if (file.exists()) {
            audioBean.setPath(sound.getPath());
        }
        audioBean.setUuid(sound.getUUID());
        return audioBean;
    }

    /**
     * 获取图片消息
     *
     * @param msgBean msgBean
     * @return 图片数据
     */
    public static MsgImageBean toImageBean(MsgBean msgBean) {
        // Returns null under the same conditions as toAudioBean, but checks for IMAGE and the
        // image element.
        if (msgBean == null) {
            return null;
        }

        if (!EMsgType.IMAGE.equals(msgBean.getMsgType())) {
            return null;
        }

        V2TIMMessage originalMsg = getOriginalMessage(msgBean);
        if (originalMsg == null) {
            return null;
        }

        V2TIMImageElem image = originalMsg.getImageElem();
        if (image == null) {
            return null;
        }

        MsgImageBean imageBean = new MsgImageBean(msgBean.getMsgId());
        // For the user's own images that have a local path, records that path and the width and
        // height that BitmapUtils reads from the file.
        if (msgBean.isSelf() && !NullCheckUtils.isNullOrEmpty(image.getPath())) {
            imageBean.setOriginalPath(image.getPath());
            int[] imgSizeArr = BitmapUtils.getImageSize(image.getPath());
            imageBean.setWidth(imgSizeArr[0]);
            imageBean.setHeight(imgSizeArr[1]);
        }
        // With no SDK image list, the bean keeps only the local fields set above.
        if (NullCheckUtils.isNullOrEmpty(image.getImageList())) {
            return imageBean;
        }

        EImageType type;
        List<V2TIMImageElem.V2TIMImage> originList = image.getImageList();
        List<ImageInfoBean> targetList = new ArrayList<>();
        for (V2TIMImageElem.V2TIMImage im2 : originList) {
            // Maps the SDK image type codes: 0 to ORIGIN, 1 to THUMB, 2 to LARGE, and any other
            // value to UNKNOWN.
            type = im2.getType() == 0 ? EImageType.ORIGIN :
                    im2.getType() == 1 ? EImageType.THUMB :
                            im2.getType() == 2 ? EImageType.LARGE : EImageType.UNKNOWN;
            targetList.add(new ImageInfoBean(type, im2.getUrl(), im2.getUUID(), im2.getWidth(), im2.getHeight()));
        }
        imageBean.setImageList(targetList);
        return imageBean;
    }

    /**
     * 获取原始消息
     *
     * @param msgBean msgBean
     * @return originalMsg
     */
    @SuppressWarnings("WeakerAccess")
    public static V2TIMMessage getOriginalMessage(MsgBean msgBean) {
        // Null-safe unwrapping. A null bean, a missing provider, or a provider object that is not
        // a V2TIMMessage all yield null.
        if (msgBean == null) {
            return null;
        }

        OriginalDataProvider provider = msgBean.getOriginalDataProvider();
        if (provider == null) {
            return null;
        }

        Object object = provider.getOriginalMsg();
        if (object instanceof V2TIMMessage) {
            return (V2TIMMessage) object;
        }

        return null;
    }

    /**
     * 去除不晚于会话时间戳的消息以及小助手发送的消息
     *
     * @param convList conversation
     * @param list     messages
     * @return filter data
     */
    public static List<V2TIMMessage> removeStaleMessages(ConvList convList, List<V2TIMMessage> list) {
        // Changes the given list in place and returns that same list. A null or empty list is
        // returned as it is.
        if (NullCheckUtils.isNullOrEmpty(list)) {
            return list;
        }

        // A conversation timestamp of 0 is taken to mean there is no cutoff, so nothing is
        // removed.
        if (convList == null || convList.getTimestamp() == 0L) {
            return list;
        }

        // Converts the conversation's milliseconds to seconds. For example, 1700000000500 becomes
        // 1700000000, so a message whose timestamp is 1700000000 or earlier is dropped.
        long convLastMsgTime = convList.getTimestamp() / 1000L;
        // Walks from the end so that removing index i-1 never shifts elements not yet visited.
        for (int i = list.size(); i > 0; i--) {
            V2TIMMessage msg = list.get(i - 1);
            // Also drops every message sent by the assistant account that AppConfig names,
            // whatever its time.
            if (convLastMsgTime >= msg.getTimestamp() || AppConfig.getInstance().getImAssistant().equals(msg.getSender())) {
                list.remove(i - 1);
            }
        }

        return list;
    }

    /**
     * 转换成可预览图片列表
     *
     * @param msgBeanList msgBeanList
     * @return list
     */
    public static List<ImagePreviewBean> toImagePreviews(List<MsgBean> msgBeanList) {
        // Always returns a new list in input order. It holds only IMAGE beans whose status is
        // NORMAL, SEND_SUCCESS or SENDING and whose content is a MsgImageBean; beans with any
        // other status are skipped.
        if (NullCheckUtils.isNullOrEmpty(msgBeanList)) {
            return new ArrayList<>();
        }

        List<ImagePreviewBean> previewBeans = new ArrayList<>();
        for (MsgBean msgBean : msgBeanList) {
            if (EMsgType.IMAGE.equals(msgBean.getMsgType())) {
                switch (msgBean.getSendStatus()) {
                    case NORMAL:
                    case SEND_SUCCESS:
                    case SENDING:
                        Object content = msgBean.getMsgContent();
                        if (content instanceof MsgImageBean) {
                            previewBeans.add(((MsgImageBean) content).parse2ImagePreviewBean());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return previewBeans;
    }

    /**
     * 获取图片展示地址
     * 优先自己上传的，接收到的优先原图
     *
     * @param bean msgBean
     * @return imageUrl
     */
    public static String getImageDisplayUrl(MsgBean bean) {
        // The bean must be non-null, because its type is read without a check.
        if (!EMsgType.IMAGE.equals(bean.getMsgType())) {
            return null;
        }

        Object msgContent = bean.getMsgContent();
        if (msgContent == null || !(msgContent instanceof MsgImageBean)) {
            return null;
        }

        MsgImageBean mBean = (MsgImageBean) msgContent;
        // An own image whose original local file still exists wins over every remote URL.
        if (bean.isSelf() && !NullCheckUtils.isNullOrEmpty(mBean.getOriginalPath())) {
            File file = new File(mBean.getOriginalPath());
            if (file.exists()) {
                return mBean.getOriginalPath();
            }
        }

        List<ImageInfoBean> infoList = mBean.getImageList();

        if (NullCheckUtils.isNullOrEmpty(infoList)) {
            return null;
        }

        String url = null;

        // An ORIGIN entry returns at once, LARGE overwrites any earlier choice, and THUMB only
        // fills an empty slot. For example, [THUMB t, LARGE l] gives l, [LARGE l, THUMB t] gives
        // l, and [THUMB t, ORIGIN o] gives o.
        for (ImageInfoBean infoBean : infoList) {
            switch (infoBean.getType()) {
                case LARGE:
                    url = infoBean.getUrl();
                    break;
                case THUMB:
                    if (NullCheckUtils.isNullOrEmpty(url)) {
                        url = infoBean.getUrl();
                    }
                    break;
                case ORIGIN:
                    return infoBean.getUrl();
                default:
                    break;
            }
        }

        return url;
    }

    /**
     * 获取viewType
     *
     * @param msgBean bean
     * @return viewType
     */
    public static int getViewHolderType(MsgBean msgBean) {
        // The returned codes are ViewHolderDictionary ordinals, so they change if that enum's
        // constants are reordered. A null bean maps to VH_CODE_ERROR, and any unlisted type maps
        // to IM_MSG_UNKNOWN.
        if (msgBean == null) {
            return ViewHolderDictionary.VH_CODE_ERROR.ordinal();
        }
        switch (msgBean.getMsgType()) {
            case TEXT:
                return ViewHolderDictionary.IM_MSG_TEXT.ordinal();
            case SOUND:
                return ViewHolderDictionary.IM_MSG_SOUND.ordinal();
            case IMAGE:
                return ViewHolderDictionary.IM_MSG_IMAGE.ordinal();
            case SYS_TIP:
                return ViewHolderDictionary.IM_MSG_SYS_TIP.ordinal();
            case SYS_NOTICE:
                return ViewHolderDictionary.IM_MSG_SYS_NOTICE.ordinal();
            case CUSTOM_TEXT:
                return ViewHolderDictionary.IM_MSG_CUSTOM_TXT.ordinal();
            case SYS_NOTICE_SMALL_PIC:
                return ViewHolderDictionary.IM_MSG_SYS_NOTICE_SMALL_PIC.ordinal();
            case CUSTOM_FACE:
                return ViewHolderDictionary.IM_MSG_CUSTOM_FACE.ordinal();
            case CHAT_ROOM_ANNOUNCE:
                return ViewHolderDictionary.IM_MSG_CHATROOM_ANNOUNCE.ordinal();
            case CHAT_ROOM_GAME_MSG:
                return ViewHolderDictionary.IM_MSG_GAME.ordinal();
            default:
                return ViewHolderDictionary.IM_MSG_UNKNOWN.ordinal();
        }
    }

    /**
     * 重新标记显示时间
     *
     * @param msgBeanList msgBeanList
     * @return conversation msg
     */
    public static List<MsgBean> markShowTimes(List<MsgBean> msgBeanList) {
        // The first bean always shows its time. Each later bean shows its time when
        // isTimeGapExceeded holds against the previous bean and the last shown bean, and it then
        // becomes the new base. Flags are only ever set to true, never cleared. For example, with
        // send times 0, 100, 200, 290 and 310, only 0 and 310 are marked, because 310 - 0 > 300.
        if (NullCheckUtils.isNullOrEmpty(msgBeanList)) {
            return new ArrayList<>();
        }

        msgBeanList.get(0).setShowTime(true);
        if (msgBeanList.size() == 1) {
            return msgBeanList;
        }
        long baseTime = msgBeanList.get(0).getSendTime();
        long current;
        long last;

        for (int i = 1; i < msgBeanList.size(); i++) {
            current = msgBeanList.get(i).getSendTime();
            last = msgBeanList.get(i - 1).getSendTime();

            if (isTimeGapExceeded(baseTime, last, current)) {
                baseTime = current;
                msgBeanList.get(i).setShowTime(true);
            }
        }
        return msgBeanList;
    }

    /**
     * 判断是否可操作撤回
     */
    public static boolean canRecall(MsgBean msgBean) {
        // Recall is allowed only for the user's own message with a known, non-zero send time that
        // is at most 120 seconds old by server time. For example, a server time of 1000500 ms
        // gives 1000 s: a send time of 880 passes and 879 fails.
        if (msgBean == null) {
            return false;
        }

        if (!msgBean.isSelf()) {
            return false;
        }

        if (msgBean.getSendTime() == 0) {
            return false;
        }

        return ServerTimeSync.getServerTime() / 1000L - msgBean.getSendTime() <= 120L;
    }

    /**
     * 判断是否需要展示发送时间
     * 1.与上次显示时间如果超过5分钟
     * 2.与上一条如果超过2分钟
     *
     * @param lastShowTimeList lastShowTimeList
     * @return show time?
     */
    public static boolean needShowTime(List<MsgBean> lastShowTimeList, MsgBean current) {
        // Judges a new message against an already marked list using the same rule as
        // markShowTimes. The base is the newest bean with showTime set, and "last" is always the
        // list's final bean.
        if (current == null) {
            return false;
        }
        if (NullCheckUtils.isNullOrEmpty(lastShowTimeList)) {
            return true;
        }

        long baseTime = 0;
        for (int i = lastShowTimeList.size(); i > 0; i--) {
            if (lastShowTimeList.get(i - 1).isShowTime()) {
                baseTime = lastShowTimeList.get(i - 1).getSendTime();
                break;
            }
        }

        // Shows the time when no bean in the list is marked, or when the marked bean's send time
        // is 0.
        if (baseTime == 0) {
            return true;
        }

        long last = lastShowTimeList.get(lastShowTimeList.size() - 1).getSendTime();
        long cur = current.getSendTime();

        return isTimeGapExceeded(baseTime, last, cur);
    }

    /**
     * Both comparisons are strict, so a gap of exactly 120 s, or exactly 300 s from the base, does
     * not trigger a display.
     */
    private static boolean isTimeGapExceeded(long baseTime, long last, long cur) {
        return cur - last > 120L || cur - baseTime > 5 * 60L;
    }

    /**
     * 解析消息类型
     *
     * @param message msg
     * @return type
     */
    @SuppressWarnings("WeakerAccess")
    public static EMsgType parseMsgType(Object message) {
        // Anything that is not a V2TIMMessage, and any element type not listed below, gives
        // UNKNOWN.
        if (!(message instanceof V2TIMMessage)) {
            return EMsgType.UNKNOWN;
        }

        V2TIMMessage msg = (V2TIMMessage) message;

        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return EMsgType.SOUND;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return EMsgType.IMAGE;
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return EMsgType.TEXT;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = msg.getCustomElem();
                // A custom element without data cannot be classified.
                if (customElem == null || customElem.getData() == null) {
                    return EMsgType.UNKNOWN;
                }
                // The data bytes are turned into a String with the default charset, and a null
                // result from b_2.a gives UNKNOWN.
                MyCustomMessageData data = b_2.a(new String(customElem.getData()), MyCustomMessageData.class);
                if (data == null) {
                    return EMsgType.UNKNOWN;
                }
                if (data.isUnSupportType()) {
                    return EMsgType.UNKNOWN;
                }
                EMsgUiType uiType = data.getType();
                //表情
                if (EMsgUiType.CUSTOM_FACE_UI_TYPE.equals(uiType)
                        || !NullCheckUtils.isNullOrEmpty(data.getAnimate())
                        || !NullCheckUtils.isNullOrEmpty(data.getFace())) {
                    return EMsgType.CUSTOM_FACE;
                }
                //自定义文本
                boolean isTitle = !NullCheckUtils.isNullOrEmpty(data.getTitle());
                boolean isText = !NullCheckUtils.isNullOrEmpty(data.getText());
                // Exactly one of title or text, and no button and no image, makes custom text. For
                // example, a title alone gives CUSTOM_TEXT, while a title plus text falls through
                // to the system-message check below.
                boolean isTextType = (isText != isTitle)
                        && NullCheckUtils.isNullOrEmpty(data.getButton())
                        && NullCheckUtils.isNullOrEmpty(data.getImage());

                if (isTextType) {
                    return EMsgType.CUSTOM_TEXT;
                }
                //有图片、按钮、链接或文字时按界面类型区分系统消息
                if (!NullCheckUtils.isNullOrEmpty(data.getImage())
                        || !NullCheckUtils.isNullOrEmpty(data.getButton())
                        || !NullCheckUtils.isNullOrEmpty(data.getLink())
                        || isTitle || isText) {
                    switch (data.getType()) {
                        case SHOW_SENDER_BIG_PIC:
                        case HIDE_SENDER_BIG_PIC:
                            return EMsgType.SYS_NOTICE;
                        case SHOW_SENDER_SMALL_PIC:
                            return EMsgType.SYS_NOTICE_SMALL_PIC;
                        case HIDE_SENDER_SYS_TIP:
                            return EMsgType.SYS_TIP;
                        default:
                            break;
                    }
                }
                return EMsgType.UNKNOWN;
            default:
                return EMsgType.UNKNOWN;
        }
    }

    /**
     * 下载语音
     *
     * @param msgBean         msgBean
     * @param mediaReadyProxy call
     */
    public static void downloadSoundFile(MsgBean msgBean, final MediaReadyListener mediaReadyProxy) {
        // Reports -1 for a null bean, -2 for a non-SOUND type, -3 for a missing provider and -4
        // for a missing original message.
        if (msgBean == null) {
            if (mediaReadyProxy != null) {
                mediaReadyProxy.onError(-1, "Data is null.");
            }
            return;
        }

        if (!EMsgType.SOUND.equals(msgBean.getMsgType())) {
            if (mediaReadyProxy != null) {
                mediaReadyProxy.onError(-2, "Data type is unexpected.");
            }
            return;
        }

        OriginalDataProvider provider = msgBean.getOriginalDataProvider();
        if (provider == null) {
            if (mediaReadyProxy != null) {
                mediaReadyProxy.onError(-3, "provider is null");
            }
            return;
        }

        V2TIMMessage msg = provider.getOriginalMsg();

        if (msg == null) {
            if (mediaReadyProxy != null) {
                mediaReadyProxy.onError(-4, "Original message is null.");
            }
            return;
        }

        V2TIMSoundElem sound = msg.getSoundElem();
        //计算存放路径
        String path = PathUtils.getSoundPath(sound.getUUID());
        final File file = new File(path);
        // When FileUtils.isLargeFile holds for the path, the existing file is handed over at once
        // and no SDK download starts.
        if (FileUtils.isLargeFile(path)) {
            if (mediaReadyProxy != null) {
                mediaReadyProxy.onReady(file);
            }
            return;
        }

        //执行下载
        FileUtils.createFileIfAbsent(path);
        // Forwards progress and errors unchanged. On success, the listener receives the same File
        // built from the cache path.
        sound.downloadSound(path, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo v2ProgressInfo) {
                if (mediaReadyProxy != null) {
                    mediaReadyProxy.onProgress(v2ProgressInfo.getTotalSize(), v2ProgressInfo.getCurrentSize());
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (mediaReadyProxy != null) {
                    mediaReadyProxy.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (mediaReadyProxy != null) {
                    mediaReadyProxy.onReady(file);
                }
            }
        });
    }

    /**
     * 下载原图
     *
     * @param msg             V2TIMImageElem
     * @param mediaReadyProxy call
     */
    public static void downloadOriginImage(Object msg, final MediaReadyListener mediaReadyProxy) {
        // Reports -1 for null input and -2 when the object is not a V2TIMImageElem.
        if (msg == null) {
            if (mediaReadyProxy != null) {
                mediaReadyProxy.onError(-1, "Data is null.");
            }
            return;
        }

        if (!(msg instanceof V2TIMImageElem)) {
            if (mediaReadyProxy != null) {
                mediaReadyProxy.onError(-2, "Data type is unexpected.");
            }
            return;
        }

        V2TIMImageElem imgEle = (V2TIMImageElem) msg;

        List<V2TIMImageElem.V2TIMImage> imageList = imgEle.getImageList();
        String path;
        // Records whether any entry had type 0, so that a list without one ends in a single -3
        // error.
        boolean hasOriginData = false;
        // Only entries with type 0 (ORIGIN) are downloaded. Each one already cached at its path is
        // reported ready without a download. imageList must be non-null.
        for (final V2TIMImageElem.V2TIMImage im : imageList) {
            //计算存放路径
            path = PathUtils.getImagePath(im.getUUID());
            if (im.getType() == 0) {
                hasOriginData = true;
                if (FileUtils.isLargeFile(path)) {
                    if (mediaReadyProxy != null) {
                        mediaReadyProxy.onReady(new File(path));
                    }
                    continue;
                }
                //执行下载
                FileUtils.createFileIfAbsent(path);
                // A final copy is needed because path is reassigned on each pass and the anonymous
                // callback must capture a fixed value.
                final String p1 = path;
                im.downloadImage(p1, new V2TIMDownloadCallback() {
                    @Override
                    public void onProgress(V2TIMElem.V2ProgressInfo progress) {
                        if (mediaReadyProxy != null) {
                            mediaReadyProxy.onProgress(progress.getTotalSize(), progress.getCurrentSize());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (mediaReadyProxy != null) {
                            mediaReadyProxy.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (mediaReadyProxy != null) {
                            mediaReadyProxy.onReady(new File(p1));
                        }
                    }
                });
            }
        }
        // With several type-0 entries, the listener can receive several onReady or onError calls,
        // one per entry.
        if (!hasOriginData && mediaReadyProxy != null) {
            mediaReadyProxy.onError(-3, "Don't have origin data.");
        }
    }

    /**
     * 转换成MsgBean
     *
     * @param v2timMessage msg
     * @return bean
     */
    public static MsgBean toMsgBean(V2TIMMessage v2timMessage) {
        // Marks the bean as not created locally, unlike the beans built through MsgFactory.
        MsgBean msgBean = new MsgBean(v2timMessage);
        msgBean.setCreateFromLocal(false);
        return msgBean;
    }

    /**
     * 转换成集合
     *
     * @param v2TIMMessageList V2TIMMessageList
     * @return msgBean list;
     */
    public static List<MsgBean> toMsgBeanList(List<V2TIMMessage> v2TIMMessageList) {
        // Always returns a new list, in the same order as the input, and returns an empty list for
        // null or empty input.
        if (NullCheckUtils.isNullOrEmpty(v2TIMMessageList)) {
            return new ArrayList<>();
        }

        List<MsgBean> msgBeans = new ArrayList<>();
        for (V2TIMMessage v2TIMMessage : v2TIMMessageList) {
            msgBeans.add(toMsgBean(v2TIMMessage));
        }
        return msgBeans;
    }
}
