/*
 * Describes one entry in a personal-center function list: icon, title, description, background, a
 * tip label, a new flag and the link it opens. equals compares the flag directly and all six
 * strings through CompareUtils.stringsEqual. hashCode hashes the same seven fields, so two entries
 * with identical content compare equal.
 */
package com.almefen.dating.bean.account;

import com.almefen.dating.util.image.CompareUtils;

import java.util.Objects;

/**
 * @Description: 功能列表子项
 */
public class PersonalCenterLinkBean {
    private String icon;
    private String title;
    private String desc;
    private String background;
    private String tips;// 上方标记文本
    private boolean isNew;// 标记为new
    private String link;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and it returns false for null.
        if (!(o instanceof PersonalCenterLinkBean)) {
            return false;
        }
        PersonalCenterLinkBean that = (PersonalCenterLinkBean) o;
        // Every field takes part here, so a field added later must be added both here and in
        // hashCode to keep the two in step.
        return isNew == that.isNew &&
                CompareUtils.stringsEqual(icon, that.icon) &&
                CompareUtils.stringsEqual(title, that.title) &&
                CompareUtils.stringsEqual(desc, that.desc) &&
                CompareUtils.stringsEqual(background, that.background) &&
                CompareUtils.stringsEqual(tips, that.tips) &&
                CompareUtils.stringsEqual(link, that.link);
    }

    public String getBackground() {
        return background;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields that equals compares.
        return Objects.hash(icon, title, desc, background, tips, isNew, link);
    }

    public boolean isNew() {
        return isNew;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Named setNew to pair with isNew(); the parameter is called aNew because new is a reserved
     * word.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "\nPersonalCenterLinkBean{" +
                "\nicon='" + icon + '\'' +
                ", \ntitle='" + title + '\'' +
                ", \ndesc='" + desc + '\'' +
                ", \nbackground='" + background + '\'' +
                ", \ntips='" + tips + '\'' +
                ", \nisNew=" + isNew +
                ", \nlink='" + link + '\'' +
                '}';
    }
}
