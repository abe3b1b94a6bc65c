package com.almefen.dating.enumeration;

/**
 * 青少年密码的类型
 * 设置密码
 * 确认密码
 * 关闭青少年模式
 */
public enum ETeenModePwdType {

    /**
     * Holds no codes; the three steps have ordinals 0 to 2.
     */
    SET_PWD,

    CONFIRM_PWD,

    TURN_OFF_TEEN_MODE,

    ;

}
