package com.almefen.dating.enumeration.room;

/**
 * 房间选项枚举类
 *
 * 房间选项的显示顺序应该和显示一致，故方面枚举的使用，这里列举选项
 */
public enum ERoomOption {
    /**
     * Declaration order is the display order of the room options, so reordering the constants
     * reorders the options.
     */
    MODIFY_INFO,                    // 修改房间信息（房主）
    MODIFY_BACKGROUND,              // 修改聊天房间背景图片
    MANAGER,                        // 房间管理员
    BLACKLIST,                      // 房间黑名单
    MIC_CONTROL,                    // 麦序
    EAR_MONITORING,                 // 耳返
    SHARE_ROOM,                     // 分享房间
    REPORT_ROOM,                    // 房间举报
    UN_FAVOR_ROOM,                  // 取消收藏房间
    EXIT                            // 退出房间
}
