/*
 * Declares the tweet operations a caller can request. Each takes a BaseDataHandler typed to the
 * result it delivers. The publish, like, unlike, comment, delete and visibility methods use
 * Object. The loaders use a DiscoverListBean, a TweetBean or a list. TweetLogic implements it.
 */
package com.almefen.dating.tweet;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.tweet.DiscoverListBean;
import com.almefen.dating.bean.tweet.TweetBean;

import java.util.ArrayList;
import java.util.List;

public interface TweetService extends BaseModelInterface {

    /**
     * videoUrl comes before videoCover here; TweetLogic passes them to the API in reverse order.
     */
    void publishVideoTweet(String videoUrl, String videoCover, String content, int topicId, BaseDataHandler<Object, ?> dataHandler);

    /**
     * In every paged method here, the page comes before the count. Implementations reorder them
     * where their APIs need it.
     */
    void loadDiscoverList(int page, int count, String category, BaseDataHandler<DiscoverListBean, ?> dataHandler);

    /**
     * userId comes after page and count; TweetLogic moves it to the front for the API.
     */
    void loadFavoredTweets(int page, int count, String userId,  BaseDataHandler<List<TweetBean>, ?> dataHandler);

    /**
     * Declared with ArrayList rather than List, so callers must pass an ArrayList.
     */
    void publishImageTweet(ArrayList<String> picUrls, String content, int topicId, BaseDataHandler<Object, ?> dataHandler);

    void loadPostedTweets(int page, int count, String userId, BaseDataHandler<List<TweetBean>, ?> dataHandler);

    void likeTweet(String tweetId, BaseDataHandler<Object, ?> dataHandler);

    void publishAudioTweet(String audioUrl, int audioTime, String content, int topicId, BaseDataHandler<Object, ?> dataHandler);

    void postComment(String tweetId, String replyUserId, String content, BaseDataHandler<Object, ?> dataHandler);

    void deleteTweet(String tweetId, BaseDataHandler<Object, ?> dataHandler);

    /**
     * tweetId comes last here, after page and count; TweetLogic moves it first.
     */
    void loadComments(int page, int count, String tweetId, BaseDataHandler<List<CommentBean>, ?> dataHandler);

    void setTweetVisibility(String tweetId, boolean isPrivate, BaseDataHandler<Object, ?> dataHandler);

    void loadTweetDetail(String tweetId, BaseDataHandler<TweetBean, ?> dataHandler);

    void unlikeTweet(String tweetId, BaseDataHandler<Object, ?> dataHandler);

    /**
     * Takes the whole comment, but TweetLogic sends only its comment id.
     */
    void deleteComment(CommentBean bean, BaseDataHandler<Object, ?> dataHandler);
}
