/*
 * File names for the two SharedPreferences stores, the app-data and the developer-data store.
 */
package com.almefen.dating.base.enumeration;

/**
 * Names of the SharedPreferences files that SpUtil reads and writes.
 */
public enum ESpKey {
    APP_DATA("app_data"),
    DEVELOPER_DATA("developer_data");

    private final String key;

    ESpKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
