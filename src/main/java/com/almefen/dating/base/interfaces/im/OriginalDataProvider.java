/*
 * Exposes one chat message to its readers. It gives the underlying V2TIMMessage, whether the
 * message is the user's own, and the sender, peer, group, nickname and avatar fields. It also
 * gives the element type, a local EMsgStatus, and typed getters for text, custom, image and sound
 * content. One int per message, setLocalCustomInt, can also be written back; it is the only setter
 * here.
 */
package com.almefen.dating.base.interfaces.im;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.almefen.dating.bean.im.MyCustomMessageData;
import com.almefen.dating.enumeration.im.EMsgStatus;

public interface OriginalDataProvider {

    V2TIMMessage getOriginalMsg();

    boolean isSelf();

    // 当前item消息类型
    int getElemType();

    // 当前消息发送方
    String getSender();

    // 当前消息发送方 显示名称
    String getNickName();

    String getUserID();

    String getGroupID();

    //用户头像
    String getFaceUrl();

    // TextMessage类型数据
    String getTextMsgContent();

    // CustomMessage类型数据
    V2TIMCustomElem getCustomElem();

    // 自定义字段 类型数据
    MyCustomMessageData getCustomContent();

    // ImageMessage类型数据
    V2TIMImageElem getImageElem();

    // 当前消息本地状态
    EMsgStatus getStatus();

    //语音数据
    V2TIMSoundElem getSoundElem();

    // 通用消息数据
    long getTimestamp();

    String getMsgID();


    int getLocalCustomInt();

    void setLocalCustomInt(int status);
}
