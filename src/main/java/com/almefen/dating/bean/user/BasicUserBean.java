/*
 * Holds the identity and display fields shared by user records: id, nick, number, number icon,
 * avatar, role, sex and VIP code. The fields are protected, so subclasses such as BaseUserBean
 * read them directly. Getters normalize a few values: the avatar goes through CdnUrlUtil, and nick
 * and numberIcon turn null into empty strings. The int sex and VIP codes are compared with enum
 * values to give boolean checks.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.enumeration.common.EVipStatus;
import com.almefen.dating.util.image.CdnUrlUtil;

import java.io.Serializable;

/**
 * 基本的用户信息，用于多处使用用户信息的场景
 */

public class BasicUserBean implements Serializable {
    /**
     * 用户userId
     */
    protected String userId;
    /**
     * 用户头像url
     */
    protected String avatar;
    /**
     * 用户昵称
     */
    protected String nick;
    /**
     * 用户number
     */
    protected String number;
    /**
     * 用户numberIcon
     */
    protected String numberIcon;
    /**
     * 用户角色
     */
    protected int role;
    /**
     * 用户性别
     */
    protected int sex;
    /**
     * 是否是vip用户
     */
    protected int isVip;

    public String getAvatar() {
        // Passes the stored path to CdnUrlUtil.resolveCdnUrl on every read, so the field keeps
        // what setAvatar stored and the resolved form is computed per call.
        return CdnUrlUtil.resolveCdnUrl(avatar);
    }

    public String getNick() {
        return nick == null ? "" : nick;
    }

    public String getNumber() {
        return number;
    }

    /**
     * 获取用户的numberIcon
     */
    public String getNumberIcon() {
        // Null becomes an empty string, matching getNick; the number itself is returned raw by
        // getNumber.
        if (numberIcon == null) {
            return "";
        } else {
            return numberIcon;
        }
    }

    public int getRole() {
        return role;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 判断用户是否是女性
     */
    public boolean isFemale() {
        // Compares against the enum's getValue() code, not its ordinal, so stored sex codes are
        // read in that scheme; isMale and isUnSelectGender work the same way.
        return sex == EUserGender.SEX_FEMALE.getValue();
    }

    /**
     * 判断用户否是男性
     */
    public boolean isMale() {
        return sex == EUserGender.SEX_MALE.getValue();
    }

    /**
     * 用户性别未选择
     */
    public boolean isUnSelectGender() {
        return sex == EUserGender.SEX_UNINIT_INFORMATION.getValue();
    }

    /**
     * 判断用户是否是vip
     */
    public boolean isVip() {
        // True only when the int equals EVipStatus.VIP's value; any other code counts as not VIP.
        return isVip == EVipStatus.VIP.getValue();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberIcon(String numberIcon) {
        this.numberIcon = numberIcon;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
