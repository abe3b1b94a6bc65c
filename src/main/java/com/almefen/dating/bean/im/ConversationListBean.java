/*
 * Represents one row of a conversation list: all eleven fields are set through the constructor and
 * can be changed later by setters. equals and hashCode cover every field, so two rows with
 * identical content are equal, and any setter call changes the hash. Mutating an instance while it
 * is a key in a hash-based collection would leave it unreachable under its old hash.
 */
package com.almefen.dating.bean.im;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ConversationListBean {

    private String convId;
    private String nick;
    private long time;
    private String avatar;
    private String avatarCover;
    private boolean isVip;
    private String lastMsg;
    private int unread;
    private String level;
    private long orderKey;//排序权重
    private boolean isPinned;//是否置顶

    /**
     * Argument order differs from field order: avatarCover comes after level, not after avatar, so
     * positional calls must follow this signature rather than the field list.
     */
    public ConversationListBean(String convId, String nick, long time, String avatar,
                                boolean isVip, String lastMsg, int unread, String level, String avatarCover,
                                long orderKey, boolean isPinned) {
        this.convId = convId;
        this.nick = nick;
        this.time = time;
        this.avatar = avatar;
        this.isVip = isVip;
        this.lastMsg = lastMsg;
        this.unread = unread;
        this.level = level;
        this.avatarCover = avatarCover;
        this.orderKey = orderKey;
        this.isPinned = isPinned;
    }

    /**
     * Compares primitives with == and strings with Objects.equals, so two null strings count as
     * equal; instanceof lets subclass instances match as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConversationListBean)) return false;
        ConversationListBean that = (ConversationListBean) o;
        // A change in any single field, such as unread going from 0 to 1, makes the old and new
        // instances unequal.
        return time == that.time && isVip == that.isVip && unread == that.unread
                && orderKey == that.orderKey && isPinned == that.isPinned && Objects.equals(convId, that.convId)
                && Objects.equals(nick, that.nick) && Objects.equals(avatar, that.avatar)
                && Objects.equals(avatarCover, that.avatarCover) && Objects.equals(lastMsg, that.lastMsg)
                && Objects.equals(level, that.level);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarCover() {
        return avatarCover;
    }

    public String getConvId() {
        return convId;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public String getLevel() {
        return level;
    }

    public String getNick() {
        return nick;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public long getTime() {
        return time;
    }

    public int getUnread() {
        return unread;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the eleven fields that equals compares, so equal instances always produce
        // equal hashes.
        return Objects.hash(convId, nick, time, avatar, avatarCover, isVip, lastMsg, unread, level,
                orderKey, isPinned);
    }

    public boolean isPinned() {
        return isPinned;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarCover(String avatarCover) {
        this.avatarCover = avatarCover;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    @NonNull
    @Override
    public String toString() {
        // isPinned is left out here, so two rows that differ only in pinning print identically
        // even though equals tells them apart.
        return "\nConversationListBean{" +
                "\nconvId='" + convId + '\'' +
                ", \nnick='" + nick + '\'' +
                ", \ntime=" + time +
                ", \navatar='" + avatar + '\'' +
                ", \navatarCover='" + avatarCover + '\'' +
                ", \nisVip=" + isVip +
                ", \nlastMsg='" + lastMsg + '\'' +
                ", \nunread=" + unread +
                ", \nlevel='" + level + '\'' +
                ", \norderKey=" + orderKey +
                '}';
    }
}
