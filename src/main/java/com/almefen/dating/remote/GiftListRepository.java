/*
 * Pages through gift lists from the server: one query reads the gifts on a tweet through TweetApi,
 * and the other reads a user's gifts through UserApi, filtered by a list type. Both hand the
 * handler to a DataResultCallback with the same failure message.
 */
package com.almefen.dating.remote;

import com.almefen.dating.api.TweetApi;
import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.GiftListBean;
import com.almefen.dating.contract.user.GiftModel;
import com.almefen.dating.enumeration.EGiftListType;

public class GiftListRepository extends BaseLogic implements GiftModel {

    public static GiftListRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        static GiftListRepository INSTANCE = new GiftListRepository();
    }


    @Override
    public void queryTweetGifts(int pageNum, int pageSize, String tweetId, final BaseDataHandler<GiftListBean, ?> handler) {
        TweetApi.getTweetGifts(pageNum, pageSize, tweetId, new DataResultCallback<GiftListBean>(handler, "数据获取失败") {
        });
    }

    @Override
    public void queryGiftsByType(int pageNum, int count, String userId, EGiftListType listType, final BaseDataHandler<GiftListBean, ?> handler) {
        // getGiftList takes userId first and takes listType's code rather than the enum, so a null
        // listType throws here before any request is made.
        UserApi.getGiftList(userId, pageNum, count, listType.getTypeCode(), new DataResultCallback<GiftListBean>(handler, "数据获取失败") {
        });
    }
}
