package com.almefen.dating.tweet.interaction;

import com.almefen.dating.base.BasePresenter;

import java.util.ArrayList;

public interface IntentionPresenter extends BasePresenter {
    /**发布图片动态*/
    void publishImageTweet(ArrayList<String> picKeys, String content, int topicId);
    /**获取意向单*/
    void loadIntentionDetail(String userId, int pageIndex, String token, int pageSize);
    /**
     * Unlike loadIntentionDetail, this takes no page size and adds an intention id.
     */
    void loadIntentionList(String userId, String token, String intentionId, int pageIndex);
}
