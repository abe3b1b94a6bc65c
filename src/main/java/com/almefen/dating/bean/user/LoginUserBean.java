/*
 * Extends BaseUserBean with the logged-in account's data: a password setup flag, signature,
 * voice-actor auth status, follow and tweet counts, settings, the instant-messaging signature and
 * the recommendation switch. Several int codes become booleans here. setPassword and recommendOn
 * are tested against 1, voiceActorAuthStatus against EVoiceActorAuthStatus's success status, and
 * role and sex feed the voice-actor tip check. toString lists these fields before the inherited
 * ones.
 */
package com.almefen.dating.bean.user;

import com.almefen.dating.bean.account.SettingBean;
import com.almefen.dating.enumeration.EUserRole;
import com.almefen.dating.enumeration.EVoiceActorAuthStatus;

/**
 * 登录用户的bean
 */

public class LoginUserBean extends BaseUserBean {
    /**
     * 密码设置状态，为1时需要初始化密码
     */
    private int setPassword;

    /**
     * 个性签名
     */
    private String signature;

    /**
     * 声优认证状态
     */
    private int voiceActorAuthStatus;

    /**
     * 关注人数
     */
    private int followCount;

    /**
     * 被关注人数
     */
    private int followeeCount;

    /**
     * 用户设置
     */
    private SettingBean settings;

    /**
     * 即时通讯 用户授权签名
     */
    private String userSig;

    /**
     * 用户发送的动态数量
     */
    private int tweetCount;

    /**
     * 用户主播推荐开关状态。 1开
     */
    private int recommendOn;

    public int getFollowCount() {
        return followCount;
    }

    public int getFolloweeCount() {
        return followeeCount;
    }

    public int getRecommendOn() {
        return recommendOn;
    }

    public int getSetPassword() {
        return setPassword;
    }

    public SettingBean getSettings() {
        return settings;
    }

    public String getSignature() {
        return signature;
    }

    public int getTweetCount() {
        return tweetCount;
    }

    /**
     * Returned as stored; the bean neither refreshes nor checks it.
     */
    public String getUserSig() {
        return userSig;
    }

    public int getVoiceActorAuthStatus() {
        return voiceActorAuthStatus;
    }

    /**
     * Only the exact value 1 means the password still needs initializing; 0 or any other code
     * reads as already set.
     */
    public boolean isNeedInitializePwd() {
        return setPassword == 1;
    }

    public boolean isNeedShowVoiceActorTip() {
        // True for a normal-role female user. Role is compared with ROLE_NORMAL's ordinal, while
        // sex goes through BasicUserBean.isFemale, which uses getValue(). Voice-actor status is
        // not consulted.
        return getRole() == EUserRole.ROLE_NORMAL.ordinal() && isFemale();
    }

    /**
     * 1 means on; every other value, including the default 0, means off.
     */
    public boolean isRecommendOn() {
        return recommendOn == 1;
    }

    /**
     * Only the verification-success status counts; any other status code gives false.
     */
    public boolean isVoiceActor() {
        return voiceActorAuthStatus == EVoiceActorAuthStatus.STATUS_VERIFICATION_SUCCESS.getStatus();
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFolloweeCount(int followeeCount) {
        this.followeeCount = followeeCount;
    }

    public void setRecommendOn(int recommendOn) {
        this.recommendOn = recommendOn;
    }

    public void setSetPassword(int setPassword) {
        this.setPassword = setPassword;
    }

    public void setSettings(SettingBean settings) {
        this.settings = settings;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTweetCount(int tweetCount) {
        this.tweetCount = tweetCount;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setVoiceActorAuthStatus(int voiceActorAuthStatus) {
        this.voiceActorAuthStatus = voiceActorAuthStatus;
    }

    @Override
    public String toString() {
        return "\nLoginUserBean{" +
                "\nsetPassword=" + setPassword +
                ", \nsignature='" + signature + '\'' +
                ", \nvoiceActorAuthStatus=" + voiceActorAuthStatus +
                ", \nfollowCount=" + followCount +
                ", \nfolloweeCount=" + followeeCount +
                ", \nsettings=" + settings +
                ", \nuserSig='" + userSig + '\'' +
                ", \ntweetCount=" + tweetCount +
                ", \nrecommendOn=" + recommendOn +
                '}' + " \n" + super.toString();
    }
}
