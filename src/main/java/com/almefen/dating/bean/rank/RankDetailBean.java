/*
 * Describes one leaderboard row, either a single user or a pair. The constructor and setters fill
 * raw values, and a few getters derive facts from them: age text, gender, VIP flag, whether the
 * row is a pair, and the rank-change status mapped from its int code.
 * RankUserDataBean.formatRankDetailBean builds instances of this class.
 */
package com.almefen.dating.bean.rank;

import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.ERankItemStatus;
import com.almefen.dating.enumeration.EViewHolderPos;

public class RankDetailBean {

    private String title; // 昵称详情
    private String avatar; // 头像
    private String avatarCover;
    private String otherAvatar; // 另一个人的头像，为空则为单身
    private String otherAvatarCover; // 另一个人的头像框
    private int sex; // 性别
    private String level; // 等级
    private int age; // 年龄
    private int isVip; // 是否是vip
    /**
     * Rank-change code. The constructor leaves it at 0, and only setStatus(ERankItemStatus) writes
     * it.
     */
    private int status; // 榜单变化状态
    private int value; // 额外数字，财富/魅力值
    private String desc;
    private String link; // 跳转链接
    private EViewHolderPos pos;

    /**
     * Takes every field except status, so a new row keeps status code 0 until setStatus is called.
     */
    public RankDetailBean(String title, String avatar, String avatarCover, String otherAvatar, String otherAvatarCover, int sex, String level, int age, int isVip, int value, String desc, String link, EViewHolderPos pos) {
        this.title = title;
        this.avatar = avatar;
        this.avatarCover = avatarCover;
        this.otherAvatar = otherAvatar;
        this.otherAvatarCover = otherAvatarCover;
        this.sex = sex;
        this.isVip = isVip;
        this.value = value;
        this.desc = desc;
        this.link = link;
        this.level = level;
        this.age = age;
        this.pos = pos;
    }

    /**
     * Returns the age as text, or 保密 for zero or negative ages. For example, age 0 gives 保密 and
     * age 23 gives "23".
     */
    public String getAgeDesc() {
        return age <= 0 ? "保密" : String.valueOf(age);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarCover() {
        return avatarCover;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLevel() {
        return level;
    }

    public String getLink() {
        return link;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public String getOtherAvatarCover() {
        return otherAvatarCover;
    }

    public EViewHolderPos getPos() {
        return pos;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Looks up the ERankItemStatus whose status code equals the stored int. There is no fallback
     * here, unlike OrderDetailBean.getStatus: an unmatched code, including the initial 0 if no
     * constant uses it, returns null, so callers must check for null.
     */
    public ERankItemStatus getStatus() {
        for (ERankItemStatus itemStatus : ERankItemStatus.values()) {
            if (itemStatus.getStatusCode() == status) {
                return itemStatus;
            }
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    /**
     * True only when sex equals EUserGender's female value. Pair rows from formatRankDetailBean
     * carry sex 0, so their result depends on whether that value is 0.
     */
    public boolean isFemale() {
        return sex == EUserGender.SEX_FEMALE.getValue();
    }

    /**
     * Single-ness rests on the otherAvatar string as judged by NullCheckUtils.isNullOrEmpty, not
     * on any partner id.
     */
    public boolean isSingle() {
        return NullCheckUtils.isNullOrEmpty(otherAvatar);
    }

    /**
     * Only the code 1 means VIP, so 0, 2 or any other value reads as not VIP.
     */
    public boolean isVip() {
        return isVip == 1;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarCover(String avatarCover) {
        this.avatarCover = avatarCover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public void setOtherAvatarCover(String otherAvatarCover) {
        this.otherAvatarCover = otherAvatarCover;
    }

    public void setPos(EViewHolderPos pos) {
        this.pos = pos;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Stores the enum's code. A null argument throws NullPointerException.
     */
    public void setStatus(ERankItemStatus itemStatus) {
        status = itemStatus.getStatusCode();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Leaves out level, age, status and pos.
        return "\nRankDetailBean{" +
                "\ntitle='" + title + '\'' +
                ", \navatar='" + avatar + '\'' +
                ", \navatarCover='" + avatarCover + '\'' +
                ", \notherAvatar='" + otherAvatar + '\'' +
                ", \notherAvatarCover='" + otherAvatarCover + '\'' +
                ", \nsex=" + sex +
                ", \nisVip=" + isVip +
                ", \nvalue=" + value +
                ", \ndesc='" + desc + '\'' +
                ", \nlink='" + link + '\'' +
                '}';
    }
}
