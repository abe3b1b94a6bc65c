package com.almefen.dating.enumeration;

/**
 * Switch name in settings list
 */
public enum ESettingListSwitchName {

    /**
     * Toggle sound switch
     */
    SWITCH_LOCAL_SOUND("soundOn"),

    /**
     * Toggle vibration switch
     */
    SWITCH_LOCAL_VIBRATE("shakeOn"),

    /**
     * Recommendation switch
     */
    RECOMMEND_ON("recommendOn")
    ;

    /**
     * getName() differs from the final Enum.name(): getName() returns soundOn, while name()
     * returns SWITCH_LOCAL_SOUND.
     */
    private String name;

    private ESettingListSwitchName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
