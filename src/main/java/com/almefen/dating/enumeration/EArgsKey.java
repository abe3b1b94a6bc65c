/*
 * Maps each argument name to the string key returned by getKey, so every caller uses one spelling
 * per value instead of repeating a literal.
 */
package com.almefen.dating.enumeration;

public enum EArgsKey {
    KEY_CID("cid"),
    KEY_TITLE("title"),
    KEY_TIP("tip"),
    KEY_COMMIT_BTN_TXT("commitBtnText"),
    KEY_OLD_AUDIO("oldAudio"),
    KEY_OLD_LENGTH("oldLength"),
    KEY_MIN_LENGTH("minLength"),
    KEY_VOICE_TEXT("voiceText"),
    KEY_TYPE("type"),
    KEY_PWD("password"),
    KEY_DATA("data"),
    KEY_CATEGORY("category"),
    KEY_FLAG("key_flag"),
    KEY_LINK("link"),
    KEY_USER_ID("userId"),
    KEY_USER_NUMBER("userNumber"),
    KEY_CHANNEL_ID("channelId"),
    KEY_GEAR_POS("gearPos"),
    KEY_USER_DATA("userData"),
    KEY_TID("tweetId"),
    KEY_TAG("tag"),
    KEY_VIEWPAGER_POS("viewPagerPos"),
    KEY_ROLE("role"),
    KEY_PRICE("price"),
    KEY_VIDEO("video"),
    KEY_AUDIO("audio"),
    KEY_COVER("cover");

    /**
     * Most keys are camelCase, but KEY_FLAG is stored as key_flag with an underscore, so always go
     * through getKey rather than retyping a key.
     */
    private String key;
    EArgsKey(String key){
        this.key = key;
    }

    /**
     * 作为key
     */
    public String getKey() {
        return key;
    }
}
