/*
 * Holds the full detail of one skill together with its owner, level choices, price settings, voice
 * and intro data, for a single skill view. Most accessors return fields unchanged, but
 * getAuthIntro, getIntro, getLevel and getName turn null into an empty string. Callers can
 * therefore use those four without null checks, while all other reference getters, such as
 * getCover, getVoice and getTags, may still return null.
 */
package com.almefen.dating.bean.skill;

import com.ralnonor.base.bean.CertifyListBean;
import com.almefen.dating.bean.user.BaseUserBean;

import java.util.List;

public class SkillDetailBean {

    private String authCover;
    private String authIntro;
    private String authVoice;
    /**
     * Both voice lengths are plain ints stored as given, and this class does not fix their unit.
     */
    private int authVoiceLength;
    private int certifyId;
    private int count;
    private String cover;
    private boolean hasTag;
    private String icon;
    private String intro;
    private String level;
    /**
     * The level choices use CertifyListBean from another package, and the list reference is kept
     * as given.
     */
    private List<CertifyListBean> levelList;
    private String name;
    /**
     * Price and its min, max and step are ints with no cross-checks, so nothing here keeps price
     * within priceMin to priceMax or prevents priceStep from being zero.
     */
    private int price;
    private int priceMax;
    private int priceMin;
    private int priceStep;
    private String priceUnit;
    private double score;
    private String skillId;
    private String sku;
    /**
     * Status and switchOn are raw ints with no defined meanings in this class, and they default to
     * 0 when never set.
     */
    private int status;
    private int switchOn;
    private List<String> tags;
    private BaseUserBean user;
    private String voice;
    private int voiceLength;

    public String getAuthCover() {
        return authCover;
    }

    public String getAuthIntro() {
        // Returning "" instead of null lets callers concatenate or measure length directly, but
        // the field itself stays null, and toString still prints it that way.
        if (authIntro == null) {
            return "";
        }
        return authIntro;
    }

    public String getAuthVoice() {
        return authVoice;
    }

    public int getAuthVoiceLength() {
        return authVoiceLength;
    }

    public int getCertifyId() {
        return certifyId;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntro() {
        // This is the same null-to-empty rule as getAuthIntro, for example a missing intro yields
        // "" with length 0.
        if (intro == null) {
            return "";
        }
        return intro;
    }

    public String getLevel() {
        // A null level becomes "", so an empty result cannot tell "not set" apart from "set to
        // empty".
        if (level == null) {
            return "";
        }
        return level;
    }

    public List<CertifyListBean> getLevelList() {
        return levelList;
    }

    public String getName() {
        // A null name becomes "", and the field itself is left null.
        if (name == null) {
            return "";
        }
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceMax() {
        return priceMax;
    }

    public int getPriceMin() {
        return priceMin;
    }

    public int getPriceStep() {
        return priceStep;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public double getScore() {
        return score;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getSku() {
        return sku;
    }

    public int getStatus() {
        return status;
    }

    public int getSwitchOn() {
        return switchOn;
    }

    public List<String> getTags() {
        return tags;
    }

    public BaseUserBean getUser() {
        return user;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    /**
     * The boolean getter follows the isXxx form for the hasTag field, so the accessor reads
     * isHasTag.
     */
    public boolean isHasTag() {
        return hasTag;
    }

    public void setAuthCover(String authCover) {
        this.authCover = authCover;
    }

    public void setAuthIntro(String authIntro) {
        this.authIntro = authIntro;
    }

    public void setAuthVoice(String authVoice) {
        this.authVoice = authVoice;
    }

    public void setAuthVoiceLength(int authVoiceLength) {
        this.authVoiceLength = authVoiceLength;
    }

    public void setCertifyId(int certifyId) {
        this.certifyId = certifyId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasTag(boolean hasTag) {
        this.hasTag = hasTag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelList(List<CertifyListBean> levelList) {
        this.levelList = levelList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceMax(int priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(int priceMin) {
        this.priceMin = priceMin;
    }

    public void setPriceStep(int priceStep) {
        this.priceStep = priceStep;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSwitchOn(int switchOn) {
        this.switchOn = switchOn;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    @Override
    public String toString() {
        // This reads the fields directly rather than through the getters, so a null name, level,
        // intro or authIntro prints as 'null', not as an empty string.
        return "SkillDetailBean{"
                + "user=" + user
                + ", skillId='" + skillId + '\''
                + ", certifyId=" + certifyId
                + ", name='" + name + '\''
                + ", count=" + count
                + ", score=" + score
                + ", status=" + status
                + ", switchOn=" + switchOn
                + ", cover='" + cover + '\''
                + ", authCover='" + authCover + '\''
                + ", level='" + level + '\''
                + ", levelList=" + levelList
                + ", tags=" + tags
                + ", hasTag=" + hasTag
                + ", voice='" + voice + '\''
                + ", voiceLength=" + voiceLength
                + ", authVoice='" + authVoice + '\''
                + ", authVoiceLength=" + authVoiceLength
                + ", intro='" + intro + '\''
                + ", authIntro='" + authIntro + '\''
                + ", icon='" + icon + '\''
                + ", price=" + price
                + ", sku='" + sku + '\''
                + ", priceMax=" + priceMax
                + ", priceMin=" + priceMin
                + ", priceUnit='" + priceUnit + '\''
                + ", priceStep=" + priceStep
                + '}';
    }

}
