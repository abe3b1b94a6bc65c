/*
 * Holds one skill entry as a plain data carrier, with one private field per property and a
 * matching getter and setter, and no validation or derived values. Setters store exactly what they
 * receive, so nulls and empty lists pass straight through to the getters.
 */
package com.almefen.dating.bean.skill;

import java.util.List;

public class SkillBean {

    private int certifyId;
    private int count;
    private String cover;
    private String icon;
    /**
     * The field keeps the "is" prefix, but the accessors are isShowOrderBtn and setShowOrderBtn,
     * so tools that map properties by accessor name see "showOrderBtn".
     */
    private boolean isShowOrderBtn;
    private String level;
    private String name;
    /**
     * Price is held as text here, while SkillDetailBean keeps price as an int, so callers must
     * convert it themselves when comparing the two.
     */
    private String price;
    private double score;
    private String skillId;
    private String sku;
    /**
     * The list reference is stored and returned as given, so changes made through getTags show up
     * in this bean.
     */
    private List<String> tags;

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

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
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

    public List<String> getTags() {
        return tags;
    }

    public boolean isShowOrderBtn() {
        return isShowOrderBtn;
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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * The parameter drops the "is" prefix but writes the same isShowOrderBtn field that
     * isShowOrderBtn() returns.
     */
    public void setShowOrderBtn(boolean showOrderBtn) {
        isShowOrderBtn = showOrderBtn;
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

    @Override
    public String toString() {
        // Each field starts on its own line, which makes the dump multi-line in logs, and null
        // strings print as 'null' inside the quotes.
        return "\nSkillBean{"
                + "\nisShowOrderBtn=" + isShowOrderBtn
                + ", \nskillId='" + skillId + '\''
                + ", \ncertifyId=" + certifyId
                + ", \nname='" + name + '\''
                + ", \ncover='" + cover + '\''
                + ", \nlevel='" + level + '\''
                + ", \ntags=" + tags
                + ", \nprice='" + price + '\''
                + ", \ncount=" + count
                + ", \nscore=" + score
                + ", \nsku='" + sku + '\''
                + ", \nicon='" + icon + '\''
                + '}';
    }

}
