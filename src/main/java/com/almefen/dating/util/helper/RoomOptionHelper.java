/*
 * Builds the in-room option menu for the current user, or returns an empty list when the user is
 * not in a room. Entries are appended in a fixed order. Some depend on the room role, ownership,
 * seat and favorite state, while share, report and exit are added for everyone, and exit always
 * comes last.
 */
package com.almefen.dating.util.helper;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.room.RoomOptionBean;
import com.almefen.dating.enumeration.room.ERoomOption;
import com.almefen.dating.util.gift.RoomManager;

import java.util.ArrayList;
import java.util.List;

public class RoomOptionHelper
{
    public static List<RoomOptionBean> getRoomOptions()
    {
        if (!RoomManager.getInstance().isInRoom())
        {
            Logger.wtf("getRoomOptions:未在房间中");
            // The result is a fresh empty list, never null, so callers can iterate over it without
            // a check.
            return new ArrayList<>();
        }
        List<RoomOptionBean> options = new ArrayList<>();
        //        判断是否展示调整房间信息
        if (RoomManager.getInstance().getRoomRole().isCanModifyRoomMsg())
        {
            options.add(new RoomOptionBean(ERoomOption.MODIFY_INFO,R.mipmap.ic_room_option_modify,"修改房间"));
            options.add(new RoomOptionBean(ERoomOption.MODIFY_BACKGROUND,R.mipmap.ic_room_option_bg,"修改背景"));
        }
        //       判断是否展示管理员管理入口
        if (RoomManager.getInstance().isOwner())
        {
            // Only the owner sees the manager entry, whatever permissions the role grants.
            options.add(new RoomOptionBean(ERoomOption.MANAGER,R.mipmap.ic_room_option_manager,"管理员"));
        }
        //        判断展示房间黑名单
        if (RoomManager.getInstance().getRoomRole().isCanControlMember())
        {
            options.add(new RoomOptionBean(ERoomOption.BLACKLIST,R.mipmap.ic_room_option_black_list,"黑名单"));
        }
        //        判断是否展示麦序管理
        if (RoomManager.getInstance().getRoomRole().isCanControlMicrophone())
        {
            options.add(new RoomOptionBean(ERoomOption.MIC_CONTROL,R.mipmap.ic_room_option_mic_ctrl,"麦序管理"));
        }
        //        耳返
        if (RoomManager.getInstance().isUserOnSeat(null))
        {
            //                耳返相关展示
            boolean earOn = RoomManager.getInstance().isEarMonitorOn();
            // The icon and label name the action a tap would take: when monitoring is on, the
            // entry offers to turn it off, and the reverse.
            options.add(new RoomOptionBean(ERoomOption.EAR_MONITORING,
                    earOn ? R.mipmap.ic_room_option_ear_monitoring_disable : R.mipmap.ic_room_option_ear_monitoring_enable,
                    earOn ? "关闭耳返" : "开启耳返"));
        }

        //        分享房间
        options.add(new RoomOptionBean(ERoomOption.SHARE_ROOM,R.mipmap.ic_room_option_share,"分享房间"));
        //        举报房间
        options.add(new RoomOptionBean(ERoomOption.REPORT_ROOM,R.mipmap.ic_room_option_report,"举报房间"));
        //        取消收藏房间
        if (RoomManager.getInstance().isFavored())
        {
            // There is only an unfavor entry; a room that is not favored gets no favor option from
            // this list.
            options.add(new RoomOptionBean(ERoomOption.UN_FAVOR_ROOM,R.mipmap.ic_room_option_un_favor,"取消收藏"));
        }
        //        退出房间
        options.add(new RoomOptionBean(ERoomOption.EXIT,R.mipmap.ic_room_option_exit,"退出房间"));
        return options;
    }

}
