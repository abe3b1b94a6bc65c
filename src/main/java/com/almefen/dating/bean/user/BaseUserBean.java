/*
 * Adds profile, wallet, VIP, social and relationship fields on top of the basic user record, plus
 * a few views derived from the raw values. The avatar cover's media type is parsed from the suffix
 * of its file name, and the numeric status is mapped to an EUserStatus constant. A field-by-field
 * equals(BaseUserBean) compares a chosen subset of fields, including inherited ones. Level and
 * motto turn null into empty strings, while most other getters return the raw field. toString
 * chains to the parent so one dump shows both layers.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EMediaFileType;
import com.almefen.dating.enumeration.EUserStatus;


import java.io.Serializable;
import java.util.List;

/**
 * 用户数据bean
 */

public class BaseUserBean extends BasicUserBean implements Serializable {
    /**
     * 头像
     */
    private String avatarCover;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 用户年龄
     */
    private int age;

    /**
     * 所在地
     */
    private String city;

    /**
     * 声音介绍
     */
    private String voiceIntro;

    //音频的时长
    private int voiceIntroLength;

    /**
     * 当前状态
     */
    private int status;

    /**
     * 金币
     */
    private int gold = -1;

    /**
     * 钻石
     */
    private int diamond = -1;

    /**
     * 等级
     */
    private String level;

    /**
     * 魅力值
     */
    private int charm;

    /**
     * 英雄值
     */
    private int heroism;

    /**
     * 音频聊天或者视频聊天的价格
     */
    private int price;

    /**
     * 个性签名
     */
    private String motto;

    /**
     * vip有效时间
     */
    private long vipValid;

    /**
     * vip可用的总时间
     */
    private long vipExpire;

    /**
     * 人气值
     */
    private int popularity;

    /**
     * 是否是人气王
     */
    private boolean isPopularKing;

    /**
     * 是否在黑名单中
     */
    private boolean inBlacklist;

    /**
     * 粉丝数量
     */
    private int fans;

    /**
     * 是否已关注
     */
    private boolean isFollowed;

    /**
     * 最后在线时间
     */
    private long lastOnlineTime;

    /**
     * 配偶id(不为空，即为已结婚状态)
     */
    private String coupleId;

    /**
     * 是否是房间内点开的用户信息
     */
    private boolean isRoomUserInfo;

    /**
     * 标签列表
     */
    private List<String> icons;

    /**
     * Returns the stored value as is; unlike BasicUserBean.getAvatar, it is not passed through
     * CdnUrlUtil.
     */
    public String getAvatarCover() {
        return avatarCover;
    }

    /**
     * 获取头像封面类型字符串（文件名中最后一个"_"之后的部分）
     */
    private String getAvatarCoverTypeString() {
        // A null or empty cover returns null before any split is tried.
        if (NullCheckUtils.isNullOrEmpty(avatarCover)) {
            return null;
        }
        // Split drops trailing empty pieces: "a_b_2" gives a, b, 2, while "a_b_" gives a, b. A
        // name with no underscore gives the whole string as the only piece.
        String[] infos = avatarCover.split("_");
        if (NullCheckUtils.isNullOrEmpty(infos)) {
            return null;
        }

        // Returns the last piece, so for "a_b_2" the result is "2" and for "cover" it is "cover".
        return infos[infos.length - 1];
    }

    /**
     * 获取头像封面的类型
     */
    public EMediaFileType getAvatarCoverType() {
        if (NullCheckUtils.isNullOrEmpty(avatarCover)) {
            return null;
        }

        String type = getAvatarCoverTypeString();

        if (NullCheckUtils.isNullOrEmpty(type)) {
            return null;
        }

        // Stays -1 if parsing fails, so a non-numeric suffix drops through to the range check
        // below and yields null.
        int index = -1;

        try {
            // Integer.valueOf throws NumberFormatException for a suffix such as "jpg". The catch
            // logs it and leaves index at -1.
            index = Integer.valueOf(type);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("解析头像文件类型时出现错误");
        }

        // The parsed number is used as a position in EMediaFileType.values(). With three
        // constants, "1" maps to the second one, while "3" or "-2" return null. Reordering the
        // enum therefore changes what a stored suffix means.
        if (index < 0 || index >= EMediaFileType.values().length) {
            return null;
        }

        return EMediaFileType.values()[index];
    }

    public int getAge() {
        return age;
    }

    /**
     * 获取年龄描述，年龄未设置，则显示“保密”；年龄设置后，则显示年龄数字
     */
    public String getAgeDesc() {
        // Zero and negative ages both count as unset and show "保密"; an age of 25 shows "25".
        if (age <= 0) {
            return "保密";
        } else {
            return String.valueOf(age);
        }
    }

    public int getCharm() {
        return charm;
    }

    public String getCity() {
        return city;
    }

    public String getCoupleId() {
        return coupleId;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getFans() {
        return fans;
    }

    /**
     * Reads -1 when no gold value has been set, because the field starts at -1 rather than 0.
     * getDiamond behaves the same way.
     */
    public int getGold() {
        return gold;
    }

    public int getHeroism() {
        return heroism;
    }

    /**
     * Returns the list reference held by the bean, or null if none was set.
     */
    public List<String> getIcons() {
        return icons;
    }

    /**
     * Returns the raw int isVip inherited from BasicUserBean; BasicUserBean.isVip() gives the
     * boolean view of the same field.
     */
    public int getIsVip() {
        return isVip;
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getLevel() {
        // A null level reads as an empty string, so views can show it without a null check;
        // setLevel still stores null. getMotto follows the same rule.
        return level == null ? "" : level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMotto() {
        return motto == null ? "" : motto;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 获取用户当前的状态
     */
    public EUserStatus getUserStatus() {
        // Scans the constants in order and matches each getStatus() against the raw int; the first
        // match wins. An unknown code falls back to NOT_DISTURB rather than returning null.
        EUserStatus[] values = EUserStatus.values();
        for (EUserStatus value : values) {
            if (value.getStatus() == status) {
                return value;
            }
        }
        return EUserStatus.NOT_DISTURB;
    }


    public long getVipExpire() {
        return vipExpire;
    }

    public long getVipValid() {
        return vipValid;
    }

    public String getVoiceIntro() {
        return voiceIntro;
    }

    public int getVoiceIntroLength() {
        return voiceIntroLength;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public boolean isInRelationShip() {
        // Married state comes only from coupleId being non-empty; there is no separate flag to
        // keep in step.
        return !NullCheckUtils.isNullOrEmpty(coupleId);
    }

    public boolean isPopularKing() {
        return isPopularKing;
    }

    public boolean isRoomUserInfo() {
        return isRoomUserInfo;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarCover(String avatarCover) {
        this.avatarCover = avatarCover;
    }

    public void setCharm(int charm) {
        this.charm = charm;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoupleId(String coupleId) {
        this.coupleId = coupleId;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setHeroism(int heroism) {
        this.heroism = heroism;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    public void setInBlacklist(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
    }

    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setPopularKing(boolean popularKing) {
        isPopularKing = popularKing;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRoomUserInfo(boolean roomUserInfo) {
        isRoomUserInfo = roomUserInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVipExpire(long vipExpire) {
        this.vipExpire = vipExpire;
    }

    public void setVipValid(long vipValid) {
        this.vipValid = vipValid;
    }

    public void setVoiceIntro(String voiceIntro) {
        this.voiceIntro = voiceIntro;
    }

    public void setVoiceIntroLength(int voiceIntroLength) {
        this.voiceIntroLength = voiceIntroLength;
    }

    /**
     * 判断2个字符串是否一致，null与空字符串视为一致
     */
    private boolean isEquals(String str1, String str2) {

        // Null and empty are folded together, so "" and null compare equal, while "a" and "" do
        // not.
        boolean str1IsNull = NullCheckUtils.isNullOrEmpty(str1);
        boolean str2IsNull = NullCheckUtils.isNullOrEmpty(str2);

        if (str1IsNull && str2IsNull) {
            return true;
        }

        if (!str1IsNull && !str2IsNull) {
            return str1.equals(str2);
        }

        return false;
    }

    /**
     * 判断2个用户信息是否一致
     */
    public boolean equals(BaseUserBean userBean) {
        // Compares id, number, nick, role, status, gold, charm, heroism, price, motto, VIP code,
        // popularity and the popular-king flag. Avatar, avatarCover, sex, age, city, mobile,
        // diamond, level, fans, follow and blacklist state, coupleId and the VIP times are not
        // compared, so two beans differing only there count as equal. Motto goes through getMotto,
        // so a null and an empty motto match. The parameter type is BaseUserBean, so this is an
        // overload, and Object.equals(Object) used by collections is unchanged.
        return isEquals(getUserId(), userBean.getUserId())
                && isEquals(getNumber(), userBean.getNumber())
                && isEquals(getNick(), userBean.getNick())
                && getRole() == userBean.getRole()
                && getStatus() == userBean.getStatus()
                && getGold() == userBean.getGold()
                && charm == userBean.charm
                && getHeroism() == userBean.getHeroism()
                && getPrice() == userBean.getPrice()
                && isEquals(getMotto(), userBean.getMotto())
                && isVip == userBean.getIsVip()
                && getPopularity() == userBean.getPopularity()
                && isPopularKing() == userBean.isPopularKing();
    }

    @Override
    public String toString() {
        // Puts each field on its own line and appends the parent's toString, giving a multi-line
        // dump of both layers.
        return "\nBaseUserBean{" +
                "\navatarCover='" + avatarCover + '\'' +
                ", \nmobile='" + mobile + '\'' +
                ", \nage=" + age +
                ", \ncity='" + city + '\'' +
                ", \nvoiceIntro='" + voiceIntro + '\'' +
                ", \nvoiceIntroLength=" + voiceIntroLength +
                ", \nstatus=" + status +
                ", \ngold=" + gold +
                ", \ndiamond=" + diamond +
                ", \nlevel='" + level + '\'' +
                ", \ncharm=" + charm +
                ", \nheroism=" + heroism +
                ", \nprice=" + price +
                ", \nmotto='" + motto + '\'' +
                ", \nvipValid=" + vipValid +
                ", \nvipExpire=" + vipExpire +
                ", \npopularity=" + popularity +
                ", \nisPopularKing=" + isPopularKing +
                ", \ninBlacklist=" + inBlacklist +
                ", \nfans=" + fans +
                ", \nisFollowed=" + isFollowed +
                ", \nlastOnlineTime=" + lastOnlineTime +
                ", \ncoupleId='" + coupleId + '\'' +
                ", \nisRoomUserInfo=" + isRoomUserInfo +
                ", \nicons=" + icons +
                "} \n" + super.toString();
    }
}
