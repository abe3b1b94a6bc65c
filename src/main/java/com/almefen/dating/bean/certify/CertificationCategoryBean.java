/*
 * Read-only apart from name and desc, which have setters so a screen can change the shown text
 * without touching the rest of the entry.
 */
package com.almefen.dating.bean.certify;

/**
 * One qualification category of the certification list: icon, name, description (and its colour),
 * the user's certification status and the link opened for it.
 */
public class CertificationCategoryBean {
    private int certifyId;
    private String icon;
    private String name;
    private String desc;
    /**
     * A colour kept as a string; this class does not parse it, so its format is up to the reader.
     */
    private String descColor;
    private int status;
    private String link;

    public int getCertifyId() {
        return certifyId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public int getStatus() {
        return status;
    }

    public String getLink() {
        return link;
    }
}
