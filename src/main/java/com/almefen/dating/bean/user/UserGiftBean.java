/*
 * Describes a gift entry with an id, avatar, name and count. Equality is defined on giftId and
 * count only, so two gift lists compare equal when those two fields line up, even if names or
 * avatars differ.
 */
package com.almefen.dating.bean.user;

import java.util.Objects;

public class UserGiftBean {
    private int giftId;
    private String avatar;
    private String name;
    private int count;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof UserGiftBean)) {
            return false;
        }

        UserGiftBean that = (UserGiftBean) obj;
        // avatar and name are ignored; gift 5 with count 2 equals any other gift 5 with count 2.
        return this.giftId == that.giftId && this.count == that.count;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals() uses, so equal objects have equal hashes.
        return Objects.hash(giftId, count);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "\nUserGiftBean{" +
                "\ngiftId=" + giftId +
                ", \navatar='" + avatar + '\'' +
                ", \nname='" + name + '\'' +
                ", \ncount=" + count +
                '}';
    }
}
