/*
 * Holds a user's extended profile on top of SimpleUserInfo: a signature, an auth status, two
 * follow counts, a settings object, two long VIP values, a userSig string and a tweet count. Every
 * field has a plain getter and setter that stores or returns the value without checks, and
 * toString prints these fields followed by the inherited ones.
 */
package com.ralnonor.base.bean;

public class UserInfo extends SimpleUserInfo {

    /**
     * signature and userSig are private and reachable only through their accessors; every other
     * field here is public, so callers may read or write it directly and bypass the setter.
     */
    private String signature;
    public int voiceActorAuthStatus;
    public int followCount;
    public int followeeCount;
    /**
     * Held by reference: getSettings returns the stored SettingConfigBean instance itself, so
     * changes made through it show up in this object.
     */
    public SettingConfigBean settings;
    public long vipValid;
    public long vipExpire;
    private String userSig;
    public int tweetCount;

    public int getVoiceActorAuthStatus() {
        return voiceActorAuthStatus;
    }

    public void setVoiceActorAuthStatus(int voiceActorAuthStatus) {
        this.voiceActorAuthStatus = voiceActorAuthStatus;
    }

    public long getVipValid() {
        return vipValid;
    }

    public void setVipValid(long vipValid) {
        this.vipValid = vipValid;
    }

    public long getVipExpire() {
        return vipExpire;
    }

    public void setVipExpire(long vipExpire) {
        this.vipExpire = vipExpire;
    }



    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public int getTweetCount() {
        return tweetCount;
    }

    public void setTweetCount(int tweetCount) {
        this.tweetCount = tweetCount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFolloweeCount() {
        return followeeCount;
    }

    public void setFolloweeCount(int followeeCount) {
        this.followeeCount = followeeCount;
    }

    public SettingConfigBean getSettings() {
        return settings;
    }

    public void setSettings(SettingConfigBean settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        // Prints this class's fields first, then the inherited fields read directly from
        // SimpleUserInfo; text values are wrapped in single quotes, so a null signature prints as
        // signature='null', and settings prints through its own toString.
        return "UserInfo{" +
                "signature='" + signature + '\'' +
                ", voiceActorAuthStatus=" + voiceActorAuthStatus +
                ", followCount=" + followCount +
                ", followeeCount=" + followeeCount +
                ", settings=" + settings +
                ", vipValid=" + vipValid +
                ", vipExpire=" + vipExpire +
                ", userSig='" + userSig + '\'' +
                ", tweetCount=" + tweetCount +
                ", userId='" + userId + '\'' +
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
                '}';
    }
}
