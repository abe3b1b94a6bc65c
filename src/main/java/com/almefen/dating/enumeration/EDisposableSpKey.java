/*
 * Holds key strings for values used only once, each returned by getName; two of them,
 * setting_data_ and mine_data_, end in an underscore.
 */
package com.almefen.dating.enumeration;

/**
 * 只需一次性使用
 *
 * */
public enum EDisposableSpKey {
    KEY_VISITOR_NUMBER("visitor_number"),
    SETTING_PAGE_DATA("setting_data_"),
    PERSONAL_CENTER_PAGE_DATA("mine_data_"),
    SEARCH_HISTORY("search_history"),
    USER_CHARGE_AGREEMENT("read_user_charge_agreement"),
    RECOMMEND_SWITCH_NOTICE("recommend_switch_notice");

    private final String name;

    EDisposableSpKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
