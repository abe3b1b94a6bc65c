/*
 * Singleton model that loads the leaderboard through RankApi.getRankList with a fixed failure
 * message.
 */
package com.almefen.dating.rank;

import com.almefen.dating.api.RankApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.rank.RankBean;
import com.almefen.dating.rank2.RankModel;

/**
 * description：排行榜相关逻辑
 */

public class RankLogic extends BaseLogic implements RankModel {

    public static RankLogic getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static RankLogic instance = new RankLogic();
    }

    @Override
    public void loadRankList(BaseDataHandler<RankBean, ?> baseDataHandler) {
        // An empty type and -1 for page, count and category are always sent.
        // RoomRankLogic.loadRankDetail calls the same endpoint with values from its caller.
        RankApi.getRankList("", -1, -1, -1, new DataResultCallback<RankBean>(baseDataHandler, "获取榜单数据失败") {
        });
    }

}
