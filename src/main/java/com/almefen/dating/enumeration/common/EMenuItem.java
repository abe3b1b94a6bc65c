/*
 * Defines menu entries, each bound to a fixed Chinese title that getMenuTitle returns. The profile
 * actions come first, then the recorded-work actions, so ordinal order follows that grouping.
 */
package com.almefen.dating.enumeration.common;

public enum EMenuItem{
    /**
     * 主页
     */
    MENU_ITEM_HOME("主页"),
    /**
     * 备注信息
     */
    MENU_ITEM_REMARK("备注"),


    /**
     * Share entry, label 分享.
     */
    MENU_ITEM_SHARE("分享"),
    /**
     * 举报该用户
     */
    MENU_ITEM_REPORT("举报"),
    /**
     * 拉入黑名单
     */
    MENU_ITEM_ADD_TO_BLACKLIST("拉黑"),
    /**
     * 移除黑名单
     */
    MENU_ITEM_REMOVE_FROM_BLACKLIST("取消拉黑"),
    /**
     * 语音录制管理中使用，作品删除
     */
    MENU_ITEM_DELETE("删除"),
    /**
     * 语音录制管理中使用，作品可见性设定：仅自己可见
     */
    MENU_ITEM_VISIBLE2SELF("仅自己可见"),
    /**
     * 语音录制管理中使用，作品可见性设定：所有人可见
     */
    MENU_ITEM_VISIBLE2EVERYONE("所有人可见"),

    /**
     * 语音录制管理，重新录制
     */
    MENU_ITEM_RECORD_AGAIN("重新录制"),
    /**
     * 语音录制管理，设置为头像
     */
    MENU_ITEM_SET_AS_AVATAR("设为头像");

    /**
     * Final, so each constant's label is set once by its constructor and never changes.
     */
    private final String menuTitle;
    EMenuItem(String menuTitle) {
        this.menuTitle=menuTitle;
    }

    public String getMenuTitle() {
        return menuTitle;
    }
}
