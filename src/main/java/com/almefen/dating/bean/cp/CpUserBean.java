/*
 * Adds the couple id and the days together to the partner's basic user fields; both are read-only,
 * and days is 0 when unset.
 */
package com.almefen.dating.bean.cp;

import com.almefen.dating.bean.user.BasicUserBean;

/**
 * The CP (couple) partner shown on a user's page: the partner, the couple id and days together.
 */
public class CpUserBean extends BasicUserBean {
    private String coupleId;
    private int days;

    public String getCoupleId() {
        return coupleId;
    }

    public int getDays() {
        return days;
    }
}
