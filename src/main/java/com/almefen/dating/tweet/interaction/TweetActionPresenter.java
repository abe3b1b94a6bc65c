package com.almefen.dating.tweet.interaction;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.base.DataCallback;

/**
 * 动态操作 Presenter
 */
public interface TweetActionPresenter extends BasePresenter {
    void loadFavoredTweets(int page, int pageSize, String userId);
    void loadDiscoverList(int page, int pageSize, String categoryKey);
    void loadPostedTweets(int page, int pageSize, String userId);
    void unlikeTweet(String tweetId, DataCallback<Boolean> callback);
    void likeTweet(String tweetId, DataCallback<Boolean> callback);
    /**
     * Takes the intention id as a long, while the tweet calls take a String tweet id.
     */
    void cancelWish(long intentionId);
    void setTweetPrivate(String tweetId, boolean isPrivate, DataCallback<Boolean> callback);
    void sendWish(long intentionId);
    void refreshIntention(boolean isHeadline, long intentionId);
    void deleteTweet(String tweetId, int position);
}
