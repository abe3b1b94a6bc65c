/*
 * Holds the content of a guardian message: two users shown side by side, a title, a tips text with
 * an optional highlighted span and color, a privilege heading with its list, and a button label.
 * Fields are filled through setters and read back through getters. isNeedRichText judges the tips
 * fields alone to decide whether the tips can be drawn with the highlight, so a renderer should
 * ask it before slicing tips by the two indices.
 */
package com.almefen.dating.bean.guardian;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;

import java.util.List;

public class GuardianMsgBean{
    private BaseUserBean leftUser;
    private BaseUserBean rightUser;
    private String title;
    private String tips;
    /**
     * Start and end index into tips for the highlighted span. Both default to 0, which
     * isNeedRichText rejects because end must exceed start.
     */
    private int tipsHighlightStart;
    private int tipsHighlightEnd;
    private String tipsHighlightColor;
    private String privilegeTitle;
    private List<GuardianPrivilegeBean> privileges;
    private String button;

    public BaseUserBean getLeftUser() {
        return leftUser;
    }

    public void setLeftUser(BaseUserBean leftUser) {
        this.leftUser = leftUser;
    }

    public BaseUserBean getRightUser() {
        return rightUser;
    }

    public void setRightUser(BaseUserBean rightUser) {
        this.rightUser = rightUser;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getTipsHighlightStart() {
        return tipsHighlightStart;
    }

    public void setTipsHighlightStart(int tipsHighlightStart) {
        this.tipsHighlightStart = tipsHighlightStart;
    }

    public int getTipsHighlightEnd() {
        return tipsHighlightEnd;
    }

    public void setTipsHighlightEnd(int tipsHighlightEnd) {
        this.tipsHighlightEnd = tipsHighlightEnd;
    }

    public String getTipsHighlightColor() {
        return tipsHighlightColor;
    }

    public void setTipsHighlightColor(String tipsHighlightColor) {
        this.tipsHighlightColor = tipsHighlightColor;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    public void setPrivilegeTitle(String privilegeTitle) {
        this.privilegeTitle = privilegeTitle;
    }

    public List<GuardianPrivilegeBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<GuardianPrivilegeBean> privileges) {
        this.privileges = privileges;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    /**
     * True only when both indices are non-negative, end is greater than start, end is no more than
     * tips.length(), and NullCheckUtils.isNullOrEmpty is false for both the color and tips. The
     * tips test runs before tips.length() is read. Example: tips of length 6 with start 2 and end
     * 6 passes, so end may equal the length, as an exclusive end does. End 7, or start 3 with end
     * 3, fails.
     */
    public boolean isNeedRichText() {
        return tipsHighlightStart>=0&&tipsHighlightEnd>=0&&!NullCheckUtils.isNullOrEmpty(tipsHighlightColor)&&tipsHighlightEnd>tipsHighlightStart&&!NullCheckUtils.isNullOrEmpty(tips)&&tipsHighlightEnd<=tips.length();
    }

    @Override
    public String toString() {
        return "\nGuardianMsgBean{" +
                "\nleftUser=" + leftUser +
                ", \nrightUser=" + rightUser +
                ", \ntitle='" + title + '\'' +
                ", \ntips='" + tips + '\'' +
                ", \ntipsHighlightStart=" + tipsHighlightStart +
                ", \ntipsHighlightEnd=" + tipsHighlightEnd +
                ", \ntipsHighlightColor='" + tipsHighlightColor + '\'' +
                ", \nprivilegeTitles='" + privilegeTitle + '\'' +
                ", \nprivileges=" + privileges +
                ", \nbutton='" + button + '\'' +
                '}';
    }
}
