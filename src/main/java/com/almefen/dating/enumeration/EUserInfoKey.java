package com.almefen.dating.enumeration;

/**
 * Encapsulate all keys used to read and write user information
 */
public enum EUserInfoKey {

    /**
     * SharedPreferences tag
     */
    SP_USER("userinfo_"),

    /**
     * User information
     */
    KEY_USER("userinfo"),
    
    /**
     * User's mobile number
     */
    KEY_MOBILE("mobile"),
    
    /**
     * User's signature
     */
    KEY_SIGNATURE("signature"),

    /**
     * User's TIM login sign
     */
    KEY_TIM_SIGN("timSign"),

    /**
     * The device ID needed in push processing
     */
    KEY_PUSH_DEVICE_ID("pushDeviceId"),

    /**
     * User number
     */
    KEY_USER_NUMBER("userNumber"),

    /**
     * User ID
     */
    KEY_USER_ID("userId"),

    /**
     * UserID of the room (this one, the current one)
     */
    KEY_ROOM_ID("roomId"),

    /**
     * The current channel ID background + room (owner ID)
     */
    KEY_CHANNEL_ID("channelId_from_"),

    /**
     * User gold coin balance
     */
    KEY_GOLD_COIN_BALANCE("goldCoinBalance"),

    /**
     * User diamond balance
     */
    KEY_DIAMOND_BALANCE("diamondBalance"),

    /**
     * This key is used to record the time the user clicks the button when showing the dialog box for requesting suspending window permission.
     * It is used for counting
     */
    KEY_FLOAT_PERMISSION_DIALOG_SHOW_TIME("floatPermissionDialogShowTime"),

    /**
     * This key is used to record the time the user clicks the button when the dialog box for requesting auto-start permission is displayed.
     * It is used for counting
     */
    KEY_AUTO_START_PERMISSION_DIALOG_SHOW_TIME("autoStartPermissionDialogShowTime"),
    ;

    /**
     * SP_USER and KEY_CHANNEL_ID end in an underscore. Per its comment, the channel key is
     * followed by an owner ID, e.g. channelId_from_ plus that ID.
     */
    private String key;

    private EUserInfoKey(String key) {
        this.key = key;
    }

    /**
     * Returns the raw key. KEY_USER (userinfo) and SP_USER (userinfo_) differ only by the trailing
     * underscore.
     */
    public String getKey() {
        return key;
    }

}
