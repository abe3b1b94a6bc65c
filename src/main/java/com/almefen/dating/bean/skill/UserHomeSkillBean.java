/*
 * Holds one skill card of a user's page.
 */
package com.almefen.dating.bean.skill;

import java.util.List;

/**
 * One skill on a user's page: what it is, its price per unit (sku), score, orders taken and tags.
 */
public class UserHomeSkillBean {
    private String skillId;
    private int certifyId;
    private String name;
    private String icon;
    private String level;
    /**
     * A double, unlike the int count and price, so fractional scores are kept.
     */
    private double score;
    private int count;
    private int price;
    private String sku;
    private List<String> tags;
    /**
     * The only field with a setter, so the order button can be shown or hidden after the other
     * values are filled.
     */
    private boolean showOrderBtn;

    public String getSkillId() {
        return skillId;
    }

    public int getCertifyId() {
        return certifyId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLevel() {
        return level;
    }

    public double getScore() {
        return score;
    }

    public int getCount() {
        return count;
    }

    public int getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isShowOrderBtn() {
        return showOrderBtn;
    }

    public void setShowOrderBtn(boolean showOrderBtn) {
        this.showOrderBtn = showOrderBtn;
    }
}
