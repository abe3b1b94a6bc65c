/*
 * Fetches discover categories from TweetApi through one shared TweetLogic instance and returns the
 * category list to the caller's handler.
 */
package com.almefen.dating.logic.home;

import com.almefen.dating.api.TweetApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.tweet.DiscoverListBean;
import com.almefen.dating.contract.DiscoverCategoryModel;

/**
 * @description 推文-逻辑
 */

public class TweetLogic extends BaseLogic implements DiscoverCategoryModel {
    public static TweetLogic getInstance() {
        return TweetHolder.instance;
    }

    @Override
    public void getDiscoverCategories(BaseDataHandler<DiscoverListBean,?> handler) {
        // There is no paging and there are no arguments: the whole list arrives in one
        // DiscoverListBean, with a fixed failure message.
        TweetApi.getDiscover(new DataResultCallback<DiscoverListBean>(handler, "获取分类列表失败") {});
    }

    private static class TweetHolder {
        static TweetLogic instance = new TweetLogic();
    }
}
