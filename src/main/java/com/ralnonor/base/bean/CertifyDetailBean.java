/*
 * Groups one certification detail. Its text fields hold the name, description, demand, voice intro
 * and service description. Nested beans hold the avatar, the image and a level section of options.
 * Every field is a plain getter/setter pair with no checks, so any of them, nested beans included,
 * may be null until set.
 */
package com.ralnonor.base.bean;

public class CertifyDetailBean {

    private String name;
    private String desc;
    private String demand;
    private CertifyAvatarBean avatar;
    /**
     * Level section: a title plus a list of options, each of which carries its own list.
     */
    private CertifyDynamicOption level;
    private CertifyImageBean image;
    private String voiceIntro;
    private String serviceDesc;

    public CertifyAvatarBean getAvatar() {
        return avatar;
    }

    public String getDemand() {
        return demand;
    }

    public String getDesc() {
        return desc;
    }

    public CertifyImageBean getImage() {
        return image;
    }

    public CertifyDynamicOption getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public String getVoiceIntro() {
        return voiceIntro;
    }

    public void setAvatar(CertifyAvatarBean avatar) {
        this.avatar = avatar;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(CertifyImageBean image) {
        this.image = image;
    }

    public void setLevel(CertifyDynamicOption level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public void setVoiceIntro(String voiceIntro) {
        this.voiceIntro = voiceIntro;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, so a null child shows as null and does
        // not fail.
        return "CertifyDetailBean{" +
                "name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", demand='" + demand + '\'' +
                ", avatar=" + avatar +
                ", level=" + level +
                ", image=" + image +
                ", voiceIntro='" + voiceIntro + '\'' +
                ", serviceDesc='" + serviceDesc + '\'' +
                '}';
    }
}
