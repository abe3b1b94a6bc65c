package com.almefen.dating.tweet.interaction;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.bean.common.CommentBean;

public interface CommentPresenter extends BasePresenter {
    void sendComment(String tweetId, String replyUserId, String content);
    void loadTweetDetail(String tweetId);
    void deleteTweet(String tweetId);
    void setTweetPrivate(String tweetId, boolean isPrivate, DataCallback<Boolean> callback);
    /**
     * Loads a page of the tweet's comments. The tweet id comes last here but first in sendComment.
     */
    void loadCommentPage(int pageIndex, int pageSize, String tweetId);
    /**
     * Takes the whole bean and its list position rather than an id.
     */
    void deleteComment(CommentBean commentBean, int position);
    void likeTweet(String tweetId, DataCallback<Boolean> callback);
    void unlikeTweet(String tweetId, DataCallback<Boolean> callback);
}
