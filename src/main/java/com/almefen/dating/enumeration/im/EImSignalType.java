package com.almefen.dating.enumeration.im;

/**
 * IM信令类型
 * 10 通话请求，11 取消通话，12 同意通话，13 拒绝通话，14 结束通话
 */
public enum EImSignalType {
    /**
     * 不支持的信令
     */
    NONSUPPORT(-10),
    /**
     * 提醒
     */
    ALERT(0),
    /**
     * 通话请求
     */
    CALL(10),
    /**
     * 请求者取消
     */
    CANCEL(11),
    /**
     * 接收者同意
     */
    AGREE(12),
    /**
     * 接收者拒绝
     */
    REFUSE(13),
    /**
     * 主动断开
     */
    CLOSE(14),
    /**
     * 赠送礼物
     */
    GIFT_BROADCAST(20),

    /**
     * 房间属性变化
     */
    ROOM_CHANGED(30),
    /**
     * 静音通知
     */
    ROOM_VOICE_MUTE(31),
    /**
     * 角色变化通知
     */
    ROOM_ROLE_CHANGE(32),
    /**
     * 邀请上麦通知
     */
    ROOM_INVITED2SEAT(33),
    /**
     * 移除座位通知
     */
    ROOM_REMOVE_FROM_SEAT(34),

    /**
     * KTV 信息变化
     */
    KTV_INFO_CHANGED(35),
    /**
     * KTV 预加载歌曲
     */
    KTV_MV_PRE_DOWNLOAD(36),
    /**
     * 管理员关闭麦位
     */
    ROOM_SEAT_LOCKED_BY_MANAGER(37),
    /**
     * 房间礼物历史记录刷新通知
     */
    ROOM_GIFT_HISTORY_NOTIFY(38),
    /**
     * 房间观众列表变化
     */
    ROOM_AUDIENCE_LIST_CHANGED(39);
    /**
     * Codes are grouped by tens: 0 for alerts, 10 to 14 for calls, 20 for gifts, and 30 to 39 for
     * room and KTV. NONSUPPORT uses -10, which overlaps none of these.
     */
    private int type;

    EImSignalType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
