/*
 * Report targets with values 1 to 6 from getValue; since values start at 1, each one is its
 * ordinal plus one.
 */
package com.almefen.dating.enumeration;

/**
 * Categories for reporting
 */
public enum EReportCategory {

    REPORT_INTENTION(1),

    REPORT_TWEET(2),

    REPORT_ROOM(3),

    REPORT_MUSIC(4),

    REPORT_USER(5),

    /**
     * Report on the MV
     */
    REPORT_MV(6);

    private int value;

    EReportCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
