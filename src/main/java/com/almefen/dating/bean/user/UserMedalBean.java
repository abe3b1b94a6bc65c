/*
 * Describes one medal with an id, name, description, avatar, date and hidden flag. Equality covers
 * all six fields, so medal lists can be compared element by element. The hidden flag is stored as
 * an int and read and written as a boolean.
 */
package com.almefen.dating.bean.user;

import java.util.Objects;

public class UserMedalBean {
    private String medalId;
    private String name;
    private String desc;
    private String avatar;
    private String date;
    private int hidden;  // 0为不隐藏1为隐藏，默认为0

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UserMedalBean)) {
            return false;
        }

        UserMedalBean that = (UserMedalBean) obj;
        boolean c0 = Objects.equals(this.medalId, that.medalId);
        boolean c1 = Objects.equals(this.name, that.name);
        boolean c2 = Objects.equals(this.desc, that.desc);
        boolean c3 = Objects.equals(this.avatar, that.avatar);
        boolean c4 = Objects.equals(this.date, that.date);
        // Objects.equals on two ints autoboxes them, so this is a plain value comparison of
        // hidden.
        boolean c5 = Objects.equals(this.hidden, that.hidden);
        boolean result = c0 && c1 && c2 && c3 && c4 && c5;
        return result;
    }


    public String getAvatar() {
        return avatar;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public int getHidden() {
        return hidden;
    }

    public String getMedalId() {
        return medalId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // hidden is left out of the hash. Equal medals still hash equally, because equals requires
        // every hashed field to match; medals that differ only in hidden share a hash.
        return Objects.hash(medalId, name, desc, avatar, date);
    }

    public boolean isHidden() {
        // Only 1 reads as hidden; setHidden writes 1 or 0.
        return hidden == 1;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden ? 1 : 0;
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "\nUserMedalBean{" +
                "\nmedalId='" + medalId + '\'' +
                ", \nname='" + name + '\'' +
                ", \ndesc='" + desc + '\'' +
                ", \navatar='" + avatar + '\'' +
                ", \ndate='" + date + '\'' +
                ", \nhidden=" + hidden +
                '}';
    }
}
