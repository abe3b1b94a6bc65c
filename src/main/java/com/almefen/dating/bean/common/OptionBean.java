/*
 * Describes one row of an options list: title and content, an optional link, a description and its
 * colour, an on/off switch, a named select list of OptionOptionBean choices, a display type and a
 * divider flag. Display code can ask it derived questions instead of reading raw fields: whether
 * the switch is on, whether a more-icon belongs on the row and whether the row uses the notice
 * layout. equals compares two rows field by field so callers can tell whether a row changed.
 */
package com.almefen.dating.bean.common;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.image.CompareUtils;

import java.util.List;

public class OptionBean {
    private String title;
    private String content;
    private String link;
    private String desc;
    private String descColor;
    private String switchName;
    /**
     * Stored as an int; only the value 1 counts as on.
     */
    private int switchON;
    private String selectName;
    private List<OptionOptionBean> selectOptions;
    /**
     * Layout selector; 1 selects the notice layout through isNoticeUi(), and no other value is
     * interpreted here.
     */
    private int type;
    private boolean isShowDivider;

    /**
     * Takes an OptionBean, so it overloads rather than overrides Object.equals; calls through an
     * Object reference, as in collections, fall back to identity. content is not compared, and the
     * switch is compared through isSwitchON(), so stored values 2 and 0 match as both off.
     */
    public boolean equals(OptionBean obj) {
        if (obj == null) {
            return false;
        }
        return CompareUtils.stringsEqual(this.title, obj.getTitle()) &&
                CompareUtils.stringsEqual(this.link, obj.getLink()) &&
                CompareUtils.stringsEqual(this.desc, obj.getDesc()) &&
                CompareUtils.stringsEqual(this.descColor, obj.getDescColor()) &&
                CompareUtils.stringsEqual(this.switchName, obj.getSwitchName()) &&
                this.isSwitchON() == obj.isSwitchON() &&
                this.type == obj.getType() &&
                CompareUtils.stringsEqual(this.selectName, obj.getSelectName()) &&
                CompareUtils.listsEqual(this.selectOptions, obj.getSelectOptions()) &&
                this.isShowDivider == obj.isShowDivider;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        // Null becomes the empty string, so callers can use the result without a null check.
        return this.link != null ? this.link : "";
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public boolean isSwitchON() {
        return switchON == 1;
    }

    public void setSwitchON(int switchON) {
        this.switchON = switchON;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public List<OptionOptionBean> getSelectOptions() {
        return selectOptions;
    }

    public void setSelectOptions(List<OptionOptionBean> selectOptions) {
        this.selectOptions = selectOptions;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescColor() {
        return descColor;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public boolean isShowMoreIcon() {
        // True when there is at least one select option or a non-empty link; a row with link ""
        // and no options shows no icon.
        return !NullCheckUtils.isNullOrEmpty(selectOptions) || !NullCheckUtils.isNullOrEmpty(link);
    }

    public boolean isNoticeUi() {
        return type == 1;
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }

    public void setShowDivider(boolean showDivider) {
        isShowDivider = showDivider;
    }

    @Override
    public String toString() {
        return "\nOptionBean{" +
                "\ntitle='" + title + '\'' +
                ", \ncontent='" + content + '\'' +
                ", \nlink='" + link + '\'' +
                ", \ndesc='" + desc + '\'' +
                ", \ndescColor='" + descColor + '\'' +
                ", \nswitchName='" + switchName + '\'' +
                ", \nswitchON=" + switchON +
                ", \nselectName='" + selectName + '\'' +
                ", \nselectOptions=" + selectOptions +
                ", \ntype=" + type +
                ", \nisShowDivider=" + isShowDivider +
                '}';
    }
}
