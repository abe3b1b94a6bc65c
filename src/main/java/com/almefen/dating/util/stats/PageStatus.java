/*
 * Load stages of a tracked H5 page; the numeric code is what gets reported.
 */
package com.almefen.dating.util.stats;

public enum PageStatus {

    OPENED(0),

    LOADED(1),

    CLOSED(2),

    ERROR(3);


    private int code;


    PageStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
