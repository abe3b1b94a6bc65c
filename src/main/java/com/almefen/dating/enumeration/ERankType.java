/*
 * Leaderboard periods plus a lover board, each carrying the lowercase string returned by getType.
 */
package com.almefen.dating.enumeration;

/**
 * 排行榜榜单类型
 */
public enum ERankType {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    ALL("all"),
    LOVER("lover"),
    ;

    private String type;

    private ERankType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
