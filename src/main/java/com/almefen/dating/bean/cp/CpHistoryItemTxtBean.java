/*
 * An immutable pair set once in the constructor; neither part can change after the row is built.
 */
package com.almefen.dating.bean.cp;

/**
 * The fixed text before and after the highlighted value of one CP history row.
 */
public class CpHistoryItemTxtBean {
    private final String prefix;
    private final String suffix;

    public CpHistoryItemTxtBean(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
