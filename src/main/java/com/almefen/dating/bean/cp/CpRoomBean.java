/*
 * Carries the state of a couple's room: both users, the couple id, intimacy, day count, check-in
 * and wish status, and a title and background that may be under review. Title and background each
 * have a plain value and an auth value. Reads go through getShowTitle and getShowBackground, which
 * prefer the auth value when it is set, and the two reviewing methods report whether one is set.
 */
package com.almefen.dating.bean.cp;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;

import java.io.Serializable;

public class CpRoomBean implements Serializable {

    private BaseUserBean user;
    private String coupleId;
    private BaseUserBean couple;
    private int intimate;
    private int days;
    private boolean isCheckIn;
    /**
     * Background and title have no plain getters; read them through getShowBackground and
     * getShowTitle.
     */
    private String background;
    private String title;
    private String authTitle;
    private String authBackground;
    private boolean isWished;
    private int wishCount;

    public BaseUserBean getUser() {
        return user;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    public String getCoupleId() {
        return coupleId;
    }

    public void setCoupleId(String coupleId) {
        this.coupleId = coupleId;
    }

    public BaseUserBean getCouple() {
        return couple;
    }

    public void setCouple(BaseUserBean couple) {
        this.couple = couple;
    }

    public int getIntimate() {
        return intimate;
    }

    public void setIntimate(int intimate) {
        this.intimate = intimate;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    public String getShowBackground() {
        // The auth background wins whenever it is non-empty: authBackground "b2" with background
        // "b1" gives "b2", while authBackground "" gives "b1".
        return !NullCheckUtils.isNullOrEmpty(authBackground) ? authBackground : background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getShowTitle() {
        return !NullCheckUtils.isNullOrEmpty(authTitle) ? authTitle : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reviewing means an auth title is present; setting authTitle to null or "" clears it, and
     * getShowTitle falls back to title.
     */
    public boolean isTitleReviewing() {
        return !NullCheckUtils.isNullOrEmpty(authTitle);
    }

    public boolean isBackgroundReviewing() {
        return !NullCheckUtils.isNullOrEmpty(authBackground);
    }

    public void setAuthTitle(String authTitle) {
        this.authTitle = authTitle;
    }

    public void setAuthBackground(String authBackground) {
        this.authBackground = authBackground;
    }

    public boolean isWished() {
        return isWished;
    }

    public void setWished(boolean wished) {
        isWished = wished;
    }

    public int getWishCount() {
        return wishCount;
    }

    public void setWishCount(int wishCount) {
        this.wishCount = wishCount;
    }
}
