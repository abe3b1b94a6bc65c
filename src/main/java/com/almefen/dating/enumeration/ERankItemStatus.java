/*
 * Online state of a ranking entry's user: OFFLINE is 0 and ONLINE is 1 through getStatusCode,
 * matching declaration order.
 */
package com.almefen.dating.enumeration;

/**
 * 排行榜item对应用户的状态
 */
public enum ERankItemStatus {

    /**
     * 下线
     */
    OFFLINE(0),

    /**
     * 上线
     */
    ONLINE(1);

    private int statusCode;

    private ERankItemStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
