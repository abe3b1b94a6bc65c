/*
 * The constructor stores one title string per option and getOptionDialogTitle returns it as is, so
 * titles are fixed in code rather than loaded from string resources.
 */
package com.almefen.dating.enumeration.room;

/**
 * 房间所有用户选项（包括房主，房间管理员，普通成员）
 */
public enum ERoomUserOption {
    INVITE_FRIEND_JOIN_ROOM("邀请好友"),   // 邀请好友加入房间（包括房主）
    MANAGER_MANAGE("管理员"),            // 管理员设置（包括房主）
    INVITE_SEAT_DOWN("抱人上麦"),        // 邀请麦位上麦
    CHECK_ONLINE_MEMBER("在线成员"),     // 查看在线成员
    CHECK_BLACKLIST("黑名单");           // 查看本房间的黑名单

    private String optionDialogTitle;   // 选项点击之后的弹窗标题

    ERoomUserOption(String optionDialogTitle) {
        this.optionDialogTitle = optionDialogTitle;
    }

    public String getOptionDialogTitle() {
        return optionDialogTitle;
    }
}
