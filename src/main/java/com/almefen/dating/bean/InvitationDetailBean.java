/*
 * Holds the content of an invitation screen: background images, music, top and bottom text with
 * their colours, a left and a right InvitationUser, a countdown, a link, titles and button labels.
 * The two colour getters fall back to a fixed colour string when the stored value is null or
 * empty, so callers always get a non-empty colour. isCanJoin compares a time the caller supplies
 * against canJoinMaxTime; the bean reads no clock itself.
 */
package com.almefen.dating.bean;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.InvitationUser;

public class InvitationDetailBean {
    private String background;
    private String centerBackground;
    private String music;
    private String topContent;
    private String topContentColor;
    private String bottomContent;
    private String bottomContentColor;
    private InvitationUser leftUser;
    private InvitationUser rightUser;
    /**
     * Stored as given; nothing in this bean counts it down.
     */
    private int countdown;
    private String timeContent;
    private String link;
    private String navTitle;
    private String btnTitle;
    private String btnCanClickTitle;
    /**
     * Inclusive upper bound used by isCanJoin. It is compared with whatever time value the caller
     * passes, so both must share the same unit and origin.
     */
    private int canJoinMaxTime;

    public String getBackground() {
        return background;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    /**
     * Returns "#C824C9" when bottomContentColor is null or empty, and the stored string unchanged
     * otherwise.
     */
    public String getBottomContentColor() {
        if (NullCheckUtils.isNullOrEmpty(bottomContentColor)) {
            return "#C824C9";
        }
        return bottomContentColor;
    }

    public String getBtnCanClickTitle() {
        return btnCanClickTitle;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public int getCanJoinMaxTime() {
        return canJoinMaxTime;
    }

    public String getCenterBackground() {
        return centerBackground;
    }

    public int getCountdown() {
        return countdown;
    }

    public InvitationUser getLeftUser() {
        return leftUser;
    }

    public String getLink() {
        return link;
    }

    public String getMusic() {
        return music;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public InvitationUser getRightUser() {
        return rightUser;
    }

    public String getTimeContent() {
        return timeContent;
    }

    public String getTopContent() {
        return topContent;
    }

    /**
     * Same fallback as getBottomContentColor: a null or empty topContentColor yields "#C824C9".
     */
    public String getTopContentColor() {
        if (NullCheckUtils.isNullOrEmpty(topContentColor)) {
            return "#C824C9";
        }
        return topContentColor;
    }

    /**
     * Inclusive check. With canJoinMaxTime 100, nowTime 100 returns true and 101 returns false.
     * With the default of 0, any positive nowTime returns false.
     */
    public boolean isCanJoin(int nowTime) {
        return nowTime <= canJoinMaxTime;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public void setBottomContentColor(String bottomContentColor) {
        this.bottomContentColor = bottomContentColor;
    }

    public void setBtnCanClickTitle(String btnCanClickTitle) {
        this.btnCanClickTitle = btnCanClickTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setCanJoinMaxTime(int canJoinMaxTime) {
        this.canJoinMaxTime = canJoinMaxTime;
    }

    public void setCenterBackground(String centerBackground) {
        this.centerBackground = centerBackground;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setLeftUser(InvitationUser leftUser) {
        this.leftUser = leftUser;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }

    public void setRightUser(InvitationUser rightUser) {
        this.rightUser = rightUser;
    }

    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    public void setTopContent(String topContent) {
        this.topContent = topContent;
    }

    public void setTopContentColor(String topContentColor) {
        this.topContentColor = topContentColor;
    }

    /**
     * Prints the raw colour fields, not the fallback values the getters return.
     */
    @Override
    public String toString() {
        return "\nInvitationDetailBean{" +
                "\nbackground='" + background + '\'' +
                ", \ncenterBackground='" + centerBackground + '\'' +
                ", \nmusic='" + music + '\'' +
                ", \ntopContent='" + topContent + '\'' +
                ", \ntopContentColor='" + topContentColor + '\'' +
                ", \nbottomContent='" + bottomContent + '\'' +
                ", \nbottomContentColor='" + bottomContentColor + '\'' +
                ", \nleftUser=" + leftUser +
                ", \nrightUser=" + rightUser +
                ", \ncountdown=" + countdown +
                ", \ntimeContent='" + timeContent + '\'' +
                ", \nlink='" + link + '\'' +
                ", \nnavTitle='" + navTitle + '\'' +
                ", \nbtnTitle='" + btnTitle + '\'' +
                ", \nbtnCanClickTitle='" + btnCanClickTitle + '\'' +
                ", \ncanJoinMaxTime=" + canJoinMaxTime +
                '}';
    }
}
