/*
 * Each constant's ordinal equals its number in the comment, so inserting a constant would shift
 * those numbers.
 */
package com.almefen.dating.enumeration.web;

public enum EWebOpenType {
    //打开方式 0默认全屏，1弹窗
    DEFAULT_OPEN_ACTIVITY,OPEN_DIALOG
}
