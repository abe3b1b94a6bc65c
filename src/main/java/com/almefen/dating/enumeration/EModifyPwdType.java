package com.almefen.dating.enumeration;

/**
 * 枚举，修改密码的类型
 */
public enum EModifyPwdType {
    
    /**
     * 修改密码
     */
    MODIFY_PWD,

    /**
     * 初始化密码
     */
    INITIAL_PWD,
    
}
