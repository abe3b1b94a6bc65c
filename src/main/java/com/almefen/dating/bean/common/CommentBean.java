/*
 * Holds one comment as a plain data bean: its text, id and timestamp, the commenter's id, nick,
 * avatars, level and VIP code, whether it belongs to the current viewer, and a reply user. Every
 * setter stores its value as given, null included, with no checks. The VIP code is kept as a raw
 * int and turned into a boolean by comparing it with the EVipStatus.VIP value.
 */
package com.almefen.dating.bean.common;

import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.common.EVipStatus;

public class CommentBean {
    /**
     * Exposed as isOwner()/setOwner(boolean), the JavaBean names for a boolean property called
     * owner.
     */
    private boolean isOwner;
    private String content;
    private String userId;//评论人id
    private String commentId;
    /**
     * Holds a whole BaseUserBean rather than an id, so the user data travels inside the comment.
     */
    private BaseUserBean reply;
    private long timestamp;
    private String avatar;
    private String avatarCover;
    private String nick;
    private String level;
    /**
     * Raw status code; getIsVip() returns the stored number and isVip() gives the yes/no answer.
     */
    private int isVip;

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public BaseUserBean getReply() {
        return reply;
    }

    public void setReply(BaseUserBean reply) {
        this.reply = reply;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarCover() {
        return avatarCover;
    }

    public void setAvatarCover(String avatarCover) {
        this.avatarCover = avatarCover;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * True only when the stored code equals EVipStatus.VIP.getValue(); any other number, an
     * unknown code included, reads as not VIP.
     */
    public boolean isVip() {
        return isVip == EVipStatus.VIP.getValue();
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    @Override
    public String toString() {
        // Puts each field on its own line for log output; reply is printed through its own
        // toString.
        return "\nCommentBean{" +
                "\ncommentId='" + commentId + '\'' +
                ", \nisOwner=" + isOwner +
                ", \navatar='" + avatar + '\'' +
                ", \navatarCover='" + avatarCover + '\'' +
                ", \nuserId='" + userId + '\'' +
                ", \nnick='" + nick + '\'' +
                ", \nisVip=" + isVip +
                ", \nlevel='" + level + '\'' +
                ", \nreply=" + reply +
                ", \ncontent='" + content + '\'' +
                ", \ntimestamp=" + timestamp +
                '}';
    }
}
