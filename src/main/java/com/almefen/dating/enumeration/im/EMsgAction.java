/*
 * Message long-press actions, each holding the Chinese label that getActionName returns, fixed at
 * construction.
 */
package com.almefen.dating.enumeration.im;

/**
 * 长按选项
 */
public enum EMsgAction {
    /**
     * 撤回
     */
    REVOKE("撤回"),

    /**
     * 删除
     */
    DELETE("删除"),

    /**
     * 复制
     */
    COPY("复制"),

    /**
     * 重新发送
     */
    RESEND("重发");
    private String actionName;

    EMsgAction(String name) {
        actionName = name;
    }

    public String getActionName() {
        return actionName;
    }
}
