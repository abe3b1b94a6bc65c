package com.almefen.dating.enumeration;

/**
 * Four scenarios:
 * WeChat session interface, WeChat timeline, QQ session interface, QQ dynamic
 */
public enum EShareScene {

    WECHAT_SESSION,

    WECHAT_TIMELINE,

    QQ_SESSION,

    /**
     * Named QQ_Q_ZONE, not QQ_ZONE as in EShareBtn.
     */
    QQ_Q_ZONE,

    ;

}
