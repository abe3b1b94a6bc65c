/*
 * Each constant's ordinal equals its number in the comment, so inserting a constant would shift
 * those numbers.
 */
package com.almefen.dating.enumeration.web;

public enum EWebNavType {
    //自定义导航栏样式 : 0不透明,1透明
    DEFAULT_OPAQUE,TRANSPARENT
}
