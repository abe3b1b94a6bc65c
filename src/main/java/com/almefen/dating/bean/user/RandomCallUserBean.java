/*
 * Carries a number, an avatar string and a user id, all supplied together through the only
 * constructor and later replaceable through setters; there is no no-argument constructor, so every
 * instance starts with all three values given.
 */
package com.almefen.dating.bean.user;

public class RandomCallUserBean {

    private int number;
    private String avatar;
    private String userId;

    public RandomCallUserBean(int number, String avatar, String userId) {
        this.number = number;
        this.avatar = avatar;
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getNumber() {
        return number;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Each field starts on its own line in the string form.
        return "RandomCallUserBean{" +
                "\nnumber=" + number +
                ",\navatar='" + avatar + '\'' +
                ",\nuserId='" + userId + '\'' +
                '}';
    }
}
