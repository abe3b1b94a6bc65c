package com.almefen.dating.enumeration.room;

/**
 * 麦位信息方面状态
 */
public class SudMGPAPPState {

    /** 自己是否在麦位 */
    public static final String APP_COMMON_SELF_IN = "app_common_self_in";
    /** 自己麦位位置 */
    public static final String APP_COMMON_SELF_SEAT = "app_common_self_seat";
    /** 自己房间超管/房主/自己是否有权限命中公屏 */
    public static final String APP_COMMON_SELF_ROOM = "app_common_self_room";
    /** 自己麦位是否关闭了麦克风 */
    public static final String APP_COMMON_SELF_MICROPHONE = "app_common_self_microphone";
    /** 自己是否拥有文字命中权限 */
    public static final String APP_COMMON_SELF_TEXT_HIT = "app_common_self_text_hit";


}
