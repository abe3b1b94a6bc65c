/*
 * Each constant is stored under its lower-cased name, as getName returns it.
 */
package com.almefen.dating.base.enumeration;

/**
 * Keys of the app-wide AppSpCache store.
 */
public enum EAppSpCacheKey {
    FETCH_CAPTCHA_TS,
    ROOM_FLOAT_WINDOW_POS,
    KEY_TIMESTAMP_DIFF_WITH_SERVER,
    KEY_READ_PHONE_STATE_PERMISSION_REMIND,
    KEY_FLOAT_PERMISSION_REMIND,
    KEY_DOZE_WHITELIST_REMIND,
    KEY_AUTO_STARTUP_PERMISSION_REMIND,
    IS_READ_AGREEMENT_WHEN_UPLOADING_MV,
    DEVICE_IS_NOTCH_SCREEN,
    UPDATE_IGNORE_VERSION;

    /**
     * For example, FETCH_CAPTCHA_TS becomes fetch_captcha_ts.
     */
    public String getName() {
        return name().toLowerCase();
    }
}
