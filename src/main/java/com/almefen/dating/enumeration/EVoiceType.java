package com.almefen.dating.enumeration;

/**
 * 语音通道类型
 */
public enum EVoiceType {

    // 声网
    CHANNEL_AGORA,
    // 腾讯
    CHANNEL_TENCENT,
}
