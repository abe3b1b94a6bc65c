/*
 * Holds one user entry of a home list: profile fields, price, voice intro data, a skill, tags and
 * a last online time. Most fields are plain getter/setter pairs. Two int flags get boolean views:
 * isMale is true for sex 1 and isVip for isVip 1. The last online time is stored as text but
 * exposed as a long, so the getter parses it on each call and the setter formats it back.
 */
package com.ralnonor.base.bean;

import java.util.List;

public class HomeUserListBean {

    private int role;
    private String city;
    private String level;
    private String voiceIntro;
    /**
     * Int code; isMale treats only 1 as male, so the default 0 reads as not male.
     */
    private int sex;
    private String avatar;
    private String userId;
    /**
     * Raw int flag; isVip() gives the boolean view and counts only 1.
     */
    private int isVip;
    private String nick;
    private int heroism;
    private int price;
    private String motto;
    private int age;
    private int status;
    private String skillId;
    private int voiceLength;
    private String sku;
    private String gameLevel;
    private double score;
    /**
     * Kept as text. A non-numeric value here makes getLastOnlineTime throw NumberFormatException.
     */
    private String lastOnlineTime;
    /**
     * setTags stores the caller's list and getTags returns it, so both share one list; it may be
     * null.
     */
    private List<String> tags;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getGameLevel() {
        return gameLevel;
    }

    public int getHeroism() {
        return heroism;
    }

    public int getIsVip() {
        return isVip;
    }

    public long getLastOnlineTime() {
        // Null and empty both read as 0, so callers cannot tell a missing time from a stored zero.
        if(lastOnlineTime == null || lastOnlineTime.isEmpty()){
            return 0;
        }
        // Parsed on every call: "12345" gives 12345, while "abc" or "1.5" throws
        // NumberFormatException.
        return Long.parseLong(lastOnlineTime);
    }

    public String getLevel() {
        return level;
    }

    public String getMotto() {
        return motto;
    }

    public String getNick() {
        return nick;
    }

    public int getPrice() {
        return price;
    }

    public int getRole() {
        return role;
    }

    public double getScore() {
        return score;
    }

    public int getSex() {
        return sex;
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

    public List<String> getTags() {
        return tags;
    }

    public String getUserId() {
        return userId;
    }

    public String getVoiceIntro() {
        return voiceIntro;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    /**
     * Every value but 1 gives false, so an unset sex (0) is reported as not male rather than as
     * unknown.
     */
    public boolean isMale(){
        return this.sex == 1;
    }

    /**
     * Same rule as isMale: only exactly 1 counts, so 2 or -1 read as not VIP.
     */
    public boolean isVip(){
        return this.isVip == 1;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGameLevel(String gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setHeroism(int heroism) {
        this.heroism = heroism;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * Stores the decimal text, so 12345 becomes "12345" and parses back to 12345. Storing 0 gives
     * "0", which reads back as 0, the same as an empty value.
     */
    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = String.valueOf(lastOnlineTime);
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoiceIntro(String voiceIntro) {
        this.voiceIntro = voiceIntro;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    @Override
    public String toString() {
        // Prints lastOnlineTime as the stored string, not the parsed long, so a null shows as null
        // here while the getter would return 0.
        return "HomeUserListBean{" +
                "role=" + role +
                ", city='" + city + '\'' +
                ", level='" + level + '\'' +
                ", voiceIntro='" + voiceIntro + '\'' +
                ", sex=" + sex +
                ", avatar='" + avatar + '\'' +
                ", userId='" + userId + '\'' +
                ", isVip=" + isVip +
                ", nick='" + nick + '\'' +
                ", heroism=" + heroism +
                ", price=" + price +
                ", motto='" + motto + '\'' +
                ", age=" + age +
                ", status=" + status +
                ", skillId='" + skillId + '\'' +
                ", voiceLength=" + voiceLength +
                ", sku='" + sku + '\'' +
                ", tags=" + tags +
                ", gameLevel='" + gameLevel + '\'' +
                ", score=" + score +
                ", lastOnlineTime=" + lastOnlineTime +
                '}';
    }
}
