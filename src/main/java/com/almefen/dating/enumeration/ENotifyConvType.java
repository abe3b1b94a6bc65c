package com.almefen.dating.enumeration;

/**
 * IMConversation 更新通知的枚举
 */
public enum ENotifyConvType {

    /**
     * 刷新
     */
    REFRESH,

    /**
     * 删除
     */
    REMOVE,

    /**
     * 加载更多
     */
    LOAD_MORE,

    /**
     * 新增会话
     */
    INSERT,

    /**
     * 会话同级改变
     */
    CHANGE

}
