/*
 * Six IM message states carrying no data beyond name and ordinal.
 */
package com.almefen.dating.enumeration.im;

//IM消息状态
public enum EMsgStatus {
    NORMAL,
    SENDING,
    SEND_SUCCESS,
    SEND_FAIL,
    HAS_DELETED,
    REVOKED;
}
