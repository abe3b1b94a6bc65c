package com.almefen.dating.tweet.interaction;

import com.almefen.dating.base.BasePresenter;

import java.util.ArrayList;

public interface IntentionPresenter extends BasePresenter {
    /**发布意向单*/
    void publishIntention(ArrayList<String> images, String intentionTime, int typeId);
    /**获取意向单*/
    void loadIntentionDetail(String userId, int pageIndex, String token, int pageSize);
    /**
     * Unlike loadIntentionDetail, this takes no page size and adds an intention id.
     */
    void loadIntentionList(String userId, String token, String intentionId, int pageIndex);
}
