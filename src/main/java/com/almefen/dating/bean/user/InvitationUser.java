/*
 * Stores an invite entry as an avatar string and a link string, with getters, setters and a
 * multi-line toString; neither value is checked or resolved.
 */
package com.almefen.dating.bean.user;

/**
 * 邀请用户信息
 */

public class InvitationUser {
    //头像
    private String avatar;

    //链接
    private String link;

    /**
     * Returned as stored, without the CDN resolution that BasicUserBean.getAvatar applies.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getLink() {
        return link;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return "\nInvitationUser{" +
                "\navatar='" + avatar + '\'' +
                ", \nlink='" + link + '\'' +
                '}';
    }
}
