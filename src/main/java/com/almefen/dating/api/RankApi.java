/*
 * Ranking requests: a per-room user ranking and a global ranking list. The room ranking sends
 * every argument unchanged. The list request drops an empty type and replaces negative paging
 * values with defaults before it sends.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.rank.RankBean;
import com.almefen.dating.bean.rank.RoomRankUserDataBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

/**
 * 排行榜接口
 */

public class RankApi {

    /**
     * 房间内的用户排行榜
     */
    public static void getRoomRankUserData(String roomId, int page, int count, int category, String type, final DataResultCallback<RoomRankUserDataBean> callback) {
        // All five parameters are always added, and nothing is clamped, unlike getRankList.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/chatroom/rank/user");
        builder.addParam("roomId", roomId);
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.addParam("category", category);
        builder.addParam("type", type);
        builder.request(callback);
    }

    public static void getRankList(String type, int page, int count, int category, final DataResultCallback<RankBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/intention/rank/list/v2");
        // A null or empty type is left out of the request entirely.
        if (!NullCheckUtils.isNullOrEmpty(type)) {
            builder.addParam("type", type);
        }
        // A negative page becomes 0, a negative count becomes 20, and a negative category becomes
        // 0. For example, getRankList(null, -1, -5, 3) sends page 0, count 20 and category 3, with
        // no type. A count of 0 is not negative, so it is sent as 0.
        page = page < 0 ? 0 : page;
        builder.addParam("page", page);
        count = count < 0 ? 20 : count;
        builder.addParam("count", count);
        category = category < 0 ? 0 : category;
        builder.addParam("category", category);
        builder.request(callback);
    }

}
