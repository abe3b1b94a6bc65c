/*
 * Builds outgoing chat message beans. Most creators ask the IM SDK's message manager for a new
 * V2TIMMessage of the right kind and hand it to newMsgBean. newMsgBean stamps the message with the
 * current user's profile from UserInfoManager, the server time in seconds, the SENDING status and
 * the message type, plus whether the message is local. The two plain string creators skip the SDK
 * and build a bean from text alone.
 */
package com.almefen.dating.util.im;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.enumeration.im.EMsgStatus;
import com.almefen.dating.enumeration.im.EMsgType;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;

public class MsgFactory {

    /**
     * Reads every profile field from the UserInfoManager singleton at call time, so each bean
     * carries the profile as it was when the bean was created. The send time is the ServerTimeSync
     * milliseconds divided by 1000; for example, 123456789 ms becomes 123456 s.
     */
    private static MsgBean newMsgBean(V2TIMMessage v2TIMMessage, EMsgType msgType, boolean isLocal) {
        return new MsgBean(v2TIMMessage,
                UserInfoManager.getInstance().isVip(),
                UserInfoManager.getInstance().getAvatarCover(),
                UserInfoManager.getInstance().getLevel(),
                UserInfoManager.getInstance().getUserId(),
                UserInfoManager.getInstance().getNick(),
                UserInfoManager.getInstance().getAvatar(),
                UserInfoManager.getInstance().getSex(),
                true,
                !EMsgType.CUSTOM_FACE.equals(msgType),
                //消息送出时间
                ServerTimeSync.getServerTime() / 1000L,
                isLocal,
                //状态
                EMsgStatus.SENDING,
                msgType);
    }

    /**
     * 自定义消息
     *
     * @param data 自定义JSONObject
     * @return msgBean
     */
    public static MsgBean createCustomFaceMsg(JSONObject data) {
        // The custom payload is the JSONObject serialized with toJSONString and encoded with
        // getBytes() in the platform's default charset, together with a fixed description and
        // extension. The isLocal flag is false.
        return newMsgBean(V2TIMManager.getMessageManager().
                        createCustomMessage(data.toJSONString().getBytes(),
                                "你有一条新消息",
                                "[表情]".getBytes()),
                EMsgType.CUSTOM_FACE, false);
    }

    /**
     * 普通图片消息
     *
     * @param path 图片路径
     * @return msgBean
     */
    public static MsgBean createImageMsg(String path) {
        return newMsgBean(V2TIMManager.getMessageManager().createImageMessage(path), EMsgType.IMAGE, false);
    }

    /**
     * 普通文本消息
     *
     * @param text text
     * @return msgBean
     */
    public static MsgBean createStringMsg(String text) {
        // No SDK message is created here; the bean is built from the text alone.
        return new MsgBean(text);
    }

    /**
     * 本地消息不上传
     *
     * @param data 自定义数据
     * @return msgBean
     */
    public static MsgBean createLocalCustomFaceMsg(JSONObject data) {
        // Same payload as createCustomFaceMsg; only the isLocal flag differs, and here it is true.
        return newMsgBean(V2TIMManager.getMessageManager().
                        createCustomMessage(data.toJSONString().getBytes(),
                                "你有一条新消息",
                                "[表情]".getBytes()),
                EMsgType.CUSTOM_FACE, true);
    }

    /**
     * 无配置
     */
    public static MsgBean createStringMsgWithoutProvider(String text) {
        // Passes null as the second argument of MsgBean's two-argument constructor.
        return new MsgBean(text, null);
    }

    /**
     * 本地消息
     *
     * @param text 文字
     * @return msgBean
     */
    public static MsgBean createLocalTextMsg(String text) {
        // Same SDK text message as createTextMsg, but with isLocal set to true.
        return newMsgBean(V2TIMManager.getMessageManager().createTextMessage(text), EMsgType.TEXT, true);
    }

    /**
     * 普通录音消息
     *
     * @param path     音频文件路径
     * @param duration 时长
     * @return msgBean
     */
    public static MsgBean createSoundMsg(String path, int duration) {
        // The duration is passed to the SDK unchanged.
        return newMsgBean(V2TIMManager.getMessageManager().createSoundMessage(path, duration), EMsgType.SOUND, false);
    }

    /**
     * 普通文本消息
     *
     * @param text text
     * @return msgBean
     */
    public static MsgBean createTextMsg(String text) {
        return newMsgBean(V2TIMManager.getMessageManager().createTextMessage(text), EMsgType.TEXT, false);
    }
}
