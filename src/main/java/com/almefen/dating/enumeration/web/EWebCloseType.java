package com.almefen.dating.enumeration.web;

/**
 * Declaration order sets the ordinals: DEFAULT_ALLOW is 0 and NOT_ALLOW is 1.
 */
public enum  EWebCloseType {
    //关闭按钮 : 未设置默认展示 / 不展示
    DEFAULT_ALLOW,NOT_ALLOW
}
