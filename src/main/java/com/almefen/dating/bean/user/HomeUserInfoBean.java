/*
 * Adds home-list fields on top of UserInfoBean: game level, score, skill id and sku, tags, a
 * middle-resolution avatar and a voice length. Getters for game level, skill id and sku turn null
 * into empty strings, and the score getter clamps negatives to zero, so list views can bind them
 * without checks. toString prints these fields and then the parent's.
 */
package com.almefen.dating.bean.user;

import java.util.List;

/**
 * 首页的用户信息
 */

public class HomeUserInfoBean extends UserInfoBean {
    /**
     * 最高段位
     */
    private String gameLevel;

    /**
     * 评分
     */
    private double score;

    /**
     * 技能sku
     */
    private String sku;

    /**
     * 标签
     */
    private List<String> tags;

    /**
     * 技能Id
     */
    private String skillId;

    /**
     * 中等分辨率头像
     */
    private String middleAvatar;

    /**
     * 用户声音的长度
     */
    private int voiceLength;

    public String getGameLevel() {
        if (gameLevel == null) {
            return "";
        }
        return gameLevel;
    }

    /**
     * Unlike the other text getters here, this one returns null when unset.
     */
    public String getMiddleAvatar() {
        return middleAvatar;
    }

    public double getScore() {
        // Negative scores read as 0: -1.5 gives 0.0, while 4.8 is returned unchanged. setScore
        // still stores the raw value.
        return score < 0 ? 0 : score;
    }

    public String getSkillId() {
        return skillId == null ? "" : skillId;
    }

    public String getSku() {
        return sku == null ? "" : sku;
    }

    /**
     * Returns the stored list reference, or null if none was set.
     */
    public List<String> getTags() {
        return tags;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setGameLevel(String gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setMiddleAvatar(String middleAvatar) {
        this.middleAvatar = middleAvatar;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    @Override
    public String toString() {
        return "\nHomeUserInfoBean{" +
                "\ngameLevel='" + gameLevel + '\'' +
                ", \nscore=" + score +
                ", \nsku='" + sku + '\'' +
                ", \ntags=" + tags +
                ", \nskillId='" + skillId + '\'' +
                ", \nmiddleAvatar='" + middleAvatar + '\'' +
                ", \nvoiceLength=" + voiceLength +
                '}' + " \n" + super.toString();
    }
}
