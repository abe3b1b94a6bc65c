/*
 * Its fields are public and have no accessors, so callers read and assign them directly.
 */
package com.almefen.dating.bean.im;

/**
 * Offline push extras of a message: sender, nickname, avatar, text and chat type (1 one-to-one, 2 room).
 */
public class OfflineMessageBean {
    public String content;
    public String sender;
    public String nickname;
    public String faceUrl;
    public int chatType;
}
