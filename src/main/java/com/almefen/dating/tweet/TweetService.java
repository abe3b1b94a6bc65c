package com.almefen.dating.tweet;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.tweet.DiscoverListBean;
import com.almefen.dating.bean.tweet.TweetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementations bind to these methods by parameter position only. TweetLogic names several
 * parameters differently; for example, publishTweet's path and tweet arrive there as cover and
 * videoWidth.
 */
public interface TweetService extends BaseModelInterface {

    void publishTweet(String topicId, String path, String tweet, int type, BaseDataHandler<Object, ?> dataHandler);

    /**
     * In every paged method here, pageSize comes before pageIndex. Implementations reorder them
     * where their APIs need it.
     */
    void loadDiscoverList(int pageSize, int pageIndex, String key, BaseDataHandler<DiscoverListBean, ?> dataHandler);

    void loadTweetList(int pageSize, int pageIndex, String recword,  BaseDataHandler<List<TweetBean>, ?> dataHandler);

    void publishTweetImages(ArrayList<String> imgList, String url, int type, BaseDataHandler<Object, ?> dataHandler);

    void loadUserTweets(int pageSize, int pageIndex, String id, BaseDataHandler<List<TweetBean>, ?> dataHandler);

    void likeTweet(String likeKey, BaseDataHandler<Object, ?> dataHandler);

    void publishTweetWithMedia(String content, int i, String imgUrl, int type, BaseDataHandler<Object, ?> dataHandler);

    void postComment(String dynamicId, String str, String id, BaseDataHandler<Object, ?> dataHandler);

    void deleteTweet(String id, BaseDataHandler<Object, ?> dataHandler);

    void loadComments(int pageSize, int pageIndex, String userId, BaseDataHandler<List<CommentBean>, ?> dataHandler);

    void setTweetVisibility(String content, boolean b, BaseDataHandler<Object, ?> dataHandler);

    void loadTweetDetail(String id, BaseDataHandler<TweetBean, ?> dataHandler);

    void unlikeTweet(String id, BaseDataHandler<Object, ?> dataHandler);

    /**
     * TweetLogic calls getCommentId on bean, so it must not be null.
     */
    void deleteComment(CommentBean bean, BaseDataHandler<Object, ?> dataHandler);
}
