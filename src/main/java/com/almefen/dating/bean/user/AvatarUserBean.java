/*
 * Holds one avatar edit record: the current avatar, a second avatar string kept beside it and an
 * int status. It has plain getters and setters and a one-line toString for logs.
 */
package com.almefen.dating.bean.user;

/**
 * 头像编辑
 */
public class AvatarUserBean {
    private String avatar;

    private String authAvatar;

    private int status;


    public String getAuthAvatar() {
        return authAvatar;
    }

    /**
     * Returns the stored string unchanged, with no CDN resolution applied.
     */
    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setAuthAvatar(String authAvatar) {
        this.authAvatar = authAvatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AvatarUserBean{" +
                "avatar='" + avatar + '\'' +
                ", authAvatar='" + authAvatar + '\'' +
                ", status=" + status +
                '}';
    }
}
