/*
 * Loads leaderboards shown inside a room: per-room user rankings, which need an active room, and
 * ranking lists by type. Both go through RankApi with a DataResultCallback. The room id is taken
 * from RoomManager, not from the caller.
 */
package com.almefen.dating.rank;

import com.almefen.dating.api.RankApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.rank.RankBean;
import com.almefen.dating.bean.rank.RoomRankUserDataBean;
import com.almefen.dating.rank2.RoomRankModel;
import com.almefen.dating.util.gift.RoomManager;

/**
 * description：房间内排行榜
 */

public class RoomRankLogic extends BaseLogic implements RoomRankModel {

    public static RoomRankLogic getInstance() {
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        static RoomRankLogic instance = new RoomRankLogic();
    }

    @Override
    public void loadRoomRankUser(int page, int count, int category, String type, BaseDataHandler<RoomRankUserDataBean, ?> baseDataHandler) {
        // With no active room, this fails through the handler and sends no request, so getRoomId
        // is never read then.
        if (!RoomManager.getInstance().isInRoom()) {
            Logger.attention(TAG, "未在房间内 无法获取房间内排行榜数据");
            baseDataHandler.onFailed("未在房间内");
            return;
        }
        // The room id is read at call time, right after the isInRoom check.
        RankApi.getRoomRankUserData(RoomManager.getInstance().getRoomId(), page, count, category, type, new DataResultCallback<RoomRankUserDataBean>(baseDataHandler, "获取榜单数据失败") {
        });
    }

    @Override
    public void loadRankDetail(String type, int page, int count, int category, BaseDataHandler<RankBean, ?> baseDataHandler) {
        // Needs no room and passes every argument straight through, unlike loadRoomRankUser.
        RankApi.getRankList(type, page, count, category, new DataResultCallback<RankBean>(baseDataHandler, "获取榜单数据失败") {
        });
    }

}
