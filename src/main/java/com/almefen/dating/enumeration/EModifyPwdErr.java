/*
 * Password change errors: empty, too short and too long each come in _1 and _2 forms, plus
 * NOT_MATCH.
 */
package com.almefen.dating.enumeration;

/**
 * 枚举，修改密码出错类型
 */
public enum EModifyPwdErr {

    EMPTY_1,
    EMPTY_2,

    LENGTH_TOO_SHORT_1,
    LENGTH_TOO_SHORT_2,

    LENGTH_TOO_LONG_1,
    LENGTH_TOO_LONG_2,

    NOT_MATCH,
    
}
