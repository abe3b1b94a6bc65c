/*
 * Holds the simple per-user details shown in a room: identity, avatar images, sex, motto, VIP and
 * seat flags, blacklist state, icon strings and a room option enum. VIP and seat state are stored
 * as ints and read back as booleans through isVip() and isSeated(). setSeated has int and boolean
 * overloads, so callers can write either form. isFemale() compares the raw sex int against the
 * gender enum's value.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.enumeration.room.ERoomUserOption;

import java.util.List;

/**
 * 用户的基本简单信息
 */
public class RoomUserBean {
    private String userId;
    private String nick;
    private String avatar;
    private String avatarCover;
    private int sex;
    private String motto;
    /**
     * Only 1 counts as VIP in isVip(); any other value, such as 2, reads as false.
     */
    private int isVip; // 0不是， 1是
    /**
     * Written directly by setSeated(int), or as 1/0 by setSeated(boolean); isSeated() is true only
     * for 1.
     */
    private int seated; // 0 没上麦 ， 1 上麦了
    private boolean isAddBlacklist;
    private List<String> icons; // 图标

    private ERoomUserOption roomUserOption;

    public List<String> getIcons() {
        return icons;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarCover() {
        return avatarCover;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getMotto() {
        return motto;
    }

    public String getNick() {
        return nick;
    }

    public ERoomUserOption getRoomUserOption() {
        return roomUserOption;
    }

    public int getSeated() {
        return seated;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAddBlacklist() {
        return isAddBlacklist;
    }

    public boolean isFemale() {
        // True only when sex equals EUserGender.SEX_FEMALE.getValue(); an unset sex of 0 matches
        // only if that value is 0.
        return sex == EUserGender.SEX_FEMALE.getValue();
    }

    public boolean isSeated() {
        return seated == 1;
    }

    public boolean isVip() {
        return isVip == 1;
    }

    public void setAddBlacklist(boolean addBlacklist) {
        isAddBlacklist = addBlacklist;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarCover(String avatarCover) {
        this.avatarCover = avatarCover;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomUserOption(ERoomUserOption roomUserOption) {
        this.roomUserOption = roomUserOption;
    }

    public void setSeated(int seated) {
        this.seated = seated;
    }
    public void setSeated(boolean seated) {
        // Maps true to 1 and false to 0, the same encoding isSeated() reads.
        this.seated = seated?1:0;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the icons list under the label icon and starts each field on a new line.
        return "\nRoomUserBean{" +
                "\nuserId='" + userId + '\'' +
                ", \nnick='" + nick + '\'' +
                ", \navatar='" + avatar + '\'' +
                ", \navatarCover='" + avatarCover + '\'' +
                ", \nsex=" + sex +
                ", \nmotto='" + motto + '\'' +
                ", \nisVip=" + isVip +
                ", \nseated=" + seated +
                ", \nicon=" + icons +
                ", \nroomUserOption=" + roomUserOption +
                ", \nisAddBlacklist=" + isAddBlacklist +
                '}';
    }
}
