package com.almefen.dating.enumeration;

/**
 * 启动页要跳转的页面
 */
public enum ELaunchPage {

    /**
     * 一键登录。即移动安全认证结果
     */
    ONE_KEY_LOGIN,

    /**
     * 登录页
     */
    LOGIN,

    /**
     * 选择性别
     */
    SELECT_GENDER,

    /**
     * 语音认证
     */
    CALLING,

    /**
     * 主页
     */
    HOME,
    
    /**
     * 退出
     */
    EXIT,
    /**
     * No codes are attached, so inserting a constant shifts the ordinals after it.
     */
    ;

}
