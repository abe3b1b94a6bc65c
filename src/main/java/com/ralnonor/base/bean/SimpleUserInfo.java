/*
 * Holds a compact user profile in mostly public fields and marks it as a user result by returning
 * TYPE_USER from getType. level is the one private field, reached through getLevel and setLevel.
 * Two int fields get derived views: isVip() is true only for 1, and getSexStr maps 1 and 2 to
 * labels and gives the unknown label for any other value.
 */
package com.ralnonor.base.bean;

public class SimpleUserInfo implements SearchBeanInterface{

    public String userId;
    public String number;
    public String nick;
    public String avatar;
    public int status;
    public String avatarCover;
    public String motto;
    public int gold;
    public String city;
    public int role;
    public int price;
    public int age;
    public int sex;
    private String level; //当前等级
    public int isVip; //是否是VIP
    public int popularity; //人气值

    public int getGold() {
        return gold;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Only exactly 1 counts; 0, 2 or any other value reads as not VIP.
     */
    public boolean isVip() {
        return isVip == 1;
    }
    public int getPrice() {
        return price;
    }

    public int getRole() {
        return role;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    /**
     * For example, sex 1 gives the male label and 2 the female label. The default 0, negatives or
     * 3 all fall to the unknown label.
     */
    public String getSexStr() {
        String sexStr;
        if (sex == 1) {
            sexStr = "男";
        } else if (sex == 2) {
            sexStr = "女";
        } else {
            sexStr = "未知";
        }
        return sexStr;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMotto() {
        return motto;
    }

    public String getCity() {
        return city;
    }

    public String getNumber() {
        return number;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public String toString() {
        // Prints level and isVip but leaves out status, avatarCover and popularity.
        return "SimpleUserInfo{" +
                "userId='" + userId + '\'' +
                ", number='" + number + '\'' +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", motto='" + motto + '\'' +
                ", gold=" + gold +
                ", city='" + city + '\'' +
                ", role=" + role +
                ", price=" + price +
                ", age=" + age +
                ", sex=" + sex +
                ", isVip=" + isVip +
                ", level='" + level + '\'' +
                '}';
    }

    /**
     * Fixed at TYPE_USER; subclasses such as InviteUserBean inherit it unless they override it.
     */
    @Override
    public int getType() {
        return TYPE_USER;
    }
}
