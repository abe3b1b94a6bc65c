/*
 * Receives tweet lists paired with an IntentionBean, a refreshed intention, per-id wish failure
 * notices and per-position deletion notices.
 */
package com.almefen.dating.tweet.interaction;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.tweet.TweetBean;

import java.util.List;

public interface TweetActionView extends BaseView<TweetActionPresenter> {
    void showTweetList(List<TweetBean> tweetBeans, IntentionBean intentionBean);
    /**
     * Receives a long id, matching TweetActionPresenter.cancelWish.
     */
    void onCancelWishFailed(long intentionId);
    /**
     * Takes the long intention id, as TweetActionPresenter.sendWish does.
     */
    void onWishFailed(long intentionId);
    void showIntention(IntentionBean intentionBean);
    void onTweetDeleted(int position);
}
