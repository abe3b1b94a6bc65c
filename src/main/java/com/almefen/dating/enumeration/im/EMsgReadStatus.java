/*
 * Two read states with no data; UNREAD is ordinal 0.
 */
package com.almefen.dating.enumeration.im;

/**
 * 消息已读状态
 */
public enum EMsgReadStatus {
    UNREAD,
    READ;
}
