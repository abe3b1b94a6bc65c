/*
 * Carries a user's editable profile. Plain fields hold sex, id, city, price and max price, VIP
 * code and birthday. Nested beans hold the avatar, nick, motto, intro and pictures; the avatar,
 * motto and intro beans each pair a current value with a second value and a status. Skills, tags
 * and pics are kept as lists exactly as set. The sex checks compare against enum ordinals.
 * getAvatarUserBean, getNickUserBean and getMottoUserBean return the same objects as getAvatar,
 * getNick and getMotto.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.base.enumeration.EUserGender;

import java.util.List;

/**
 * 编辑用户信息
 */

public class EditUserBean {
    //用户性别
    private int sex;

    //用户id
    private String userId;

    //城市
    private String city;

    //音频或视频聊天的价格
    private int price;

    //单聊最大价格(视频或语音)
    private int maxPrice;

    //vip状态
    private int isVip;

    //自我介绍
    private IntroUserBean intro;

    //个人形象图片
    private List<PicsUserBean> pics;

    //用户昵称
    private NickUserBean nick;

    //头像
    private AvatarUserBean avatar;

    //生日
    private String birthday;

    //用户技能
    private List<String> skills;

    //用户标签
    private List<String> tags;

    //用户个性签名
    private MottoUserBean motto;

    /**
     * 判断用户是否是男生
     */
    public boolean isMale() {
        // Matches sex against the constant's ordinal, its position in EUserGender, so reordering
        // the enum constants changes the result. BasicUserBean compares with getValue() instead.
        // isFemale below follows this rule.
        return sex == EUserGender.SEX_MALE.ordinal();
    }

    /**
     * 判断用户是否是女生
     */
    public boolean isFemale() {
        return sex == EUserGender.SEX_FEMALE.ordinal();
    }

    public AvatarUserBean getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public IntroUserBean getIntro() {
        return intro;
    }

    public int getIsVip() {
        return isVip;
    }

    /**
     * The cap is held as delivered; nothing in this bean checks price against it.
     */
    public int getMaxPrice() {
        return maxPrice;
    }

    /**
     * Returns the list reference itself, or null until setPics is called; changes made through it
     * show in this bean.
     */
    public List<PicsUserBean> getPics() {
        return pics;
    }

    public int getPrice() {
        return price;
    }

    public List<String> getSkills() {
        return skills;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(AvatarUserBean avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIntro(IntroUserBean intro) {
        this.intro = intro;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setPics(List<PicsUserBean> pics) {
        this.pics = pics;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public NickUserBean getNick() {
        return nick;
    }

    public void setNick(NickUserBean nick) {
        this.nick = nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public MottoUserBean getMotto() {
        return motto;
    }

    public void setMotto(MottoUserBean motto) {
        this.motto = motto;
    }

    /**
     * Reads the same field as getAvatar(), so both names return one object; the nick and motto
     * pairs below work the same way.
     */
    public AvatarUserBean getAvatarUserBean() {
        return avatar;
    }

    public NickUserBean getNickUserBean() {
        return nick;
    }

    public MottoUserBean getMottoUserBean() {
        return motto;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, so their fields appear inline in this
        // single-line dump.
        return "EditUserBean{" +
                "sex=" + sex +
                ", userId='" + userId + '\'' +
                ", city='" + city + '\'' +
                ", price=" + price +
                ", maxPrice=" + maxPrice +
                ", isVip=" + isVip +
                ", intro=" + intro +
                ", pics=" + pics +
                ", nick=" + nick +
                ", avatar=" + avatar +
                ", birthday='" + birthday + '\'' +
                ", skills=" + skills +
                ", tags=" + tags +
                ", motto=" + motto +
                '}';
    }
}
