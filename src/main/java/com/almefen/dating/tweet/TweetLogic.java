/*
 * Implements TweetService by forwarding each tweet operation to one TweetApi method. These
 * operations are publishing, paging lists and comments, liking, commenting, deleting and setting
 * visibility. Each call wraps the caller's handler in a DataResultCallback with its own failure
 * message, and no result is changed on the way. Several methods reorder their arguments for the
 * API, and some neighbouring parameters share a type, so a wrong order would still compile. One
 * shared instance is reached through getInstance.
 */
package com.almefen.dating.tweet;

import com.almefen.dating.api.TweetApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.tweet.DiscoverListBean;
import com.almefen.dating.bean.tweet.TweetBean;

import java.util.ArrayList;
import java.util.List;

public class TweetLogic extends BaseLogic implements TweetService {

    private static class TweetLogicHolder {
        static TweetLogic INSTANCE = new TweetLogic();
    }

    public static TweetLogic getInstance() {
        return TweetLogicHolder.INSTANCE;
    }

    @Override
    public void publishVideoTweet(String videoUrl, String videoCover, String content, int topicId, BaseDataHandler<Object, ?> dataHandler) {
        // postVideoTweet takes content and topicId first, then videoCover before videoUrl.
        TweetApi.postVideoTweet(content, topicId, videoCover, videoUrl, new DataResultCallback<Object>(dataHandler, "动态发布失败") {});
    }

    @Override
    public void loadDiscoverList(int page, int count, String category, BaseDataHandler<DiscoverListBean, ?> dataHandler) {
        // getDiscoverList keeps this method's order: page, count, category.
        TweetApi.getDiscoverList(page, count, category, new DataResultCallback<DiscoverListBean>(dataHandler, "动态列表获取失败") {});
    }

    @Override
    public void loadFavoredTweets(int page, int count, String userId, BaseDataHandler<List<TweetBean>, ?> dataHandler) {
        // getFavoredTweets takes userId first, then count before page.
        TweetApi.getFavoredTweets(userId, count, page, new DataResultCallback<List<TweetBean>>(dataHandler, "动态获取失败") {});
    }

    @Override
    public void publishImageTweet(ArrayList<String> picUrls, String content, int topicId, BaseDataHandler<Object, ?> dataHandler) {
        // postImageTweet takes content, topicId, picUrls, not this method's order.
        TweetApi.postImageTweet(content, topicId, picUrls, new DataResultCallback<Object>(dataHandler, "动态发布失败") {});
    }

    @Override
    public void loadPostedTweets(int page, int count, String userId, BaseDataHandler<List<TweetBean>, ?> dataHandler) {
        // getPostedTweets takes userId first, then count before page.
        TweetApi.getPostedTweets(userId, count, page, new DataResultCallback<List<TweetBean>>(dataHandler, "用户动态获取失败") {});
    }

    @Override
    public void likeTweet(String tweetId, BaseDataHandler<Object, ?> dataHandler) {
        // Liking maps to favorTweet; unlikeTweet below maps to unfavorTweet.
        TweetApi.favorTweet(tweetId, new DataResultCallback<Object>(dataHandler, "动态点赞失败") {});
    }

    @Override
    public void publishAudioTweet(String audioUrl, int audioTime, String content, int topicId, BaseDataHandler<Object, ?> dataHandler) {
        // postAudioTweet takes content and topicId first, then audioUrl and audioTime.
        TweetApi.postAudioTweet(content, topicId, audioUrl, audioTime, new DataResultCallback<Object>(dataHandler, "动态发布失败") {});
    }

    @Override
    public void postComment(String tweetId, String replyUserId, String content, BaseDataHandler<Object, ?> dataHandler) {
        // commentTweet takes tweetId, replyUserId and content in the same order as this method.
        TweetApi.commentTweet(tweetId, replyUserId, content, new DataResultCallback<Object>(dataHandler, "评论失败") {});
    }

    @Override
    public void deleteTweet(String tweetId, BaseDataHandler<Object, ?> dataHandler) {
        TweetApi.deleteTweet(tweetId, new DataResultCallback<Object>(dataHandler, "动态删除失败") {});
    }

    @Override
    public void loadComments(int page, int count, String tweetId, BaseDataHandler<List<CommentBean>, ?> dataHandler) {
        // Unlike getFavoredTweets and getPostedTweets, getTweetComments takes page before count.
        TweetApi.getTweetComments(tweetId, page, count, new DataResultCallback<List<CommentBean>>(dataHandler, "评论列表获取失败") {});
    }

    @Override
    public void setTweetVisibility(String tweetId, boolean isPrivate, BaseDataHandler<Object, ?> dataHandler) {
        // isPrivate goes to setTweetPrivate unchanged; no inversion happens here.
        TweetApi.setTweetPrivate(tweetId, isPrivate, new DataResultCallback<Object>(dataHandler, "操作失败") {});
    }

    @Override
    public void loadTweetDetail(String tweetId, BaseDataHandler<TweetBean, ?> dataHandler) {
        // The single TweetBean from the API is handed to the handler as it arrives.
        TweetApi.getTweetDetail(tweetId, new DataResultCallback<TweetBean>(dataHandler, "动态详情获取失败") {});
    }

    @Override
    public void unlikeTweet(String tweetId, BaseDataHandler<Object, ?> dataHandler) {
        TweetApi.unfavorTweet(tweetId, new DataResultCallback<Object>(dataHandler, "取消点赞失败") {});
    }

    @Override
    public void deleteComment(CommentBean comment, BaseDataHandler<Object, ?> dataHandler) {
        // Only the comment's id is sent, and comment must be non-null, or getCommentId throws a
        // NullPointerException.
        TweetApi.deleteComment(comment.getCommentId(), new DataResultCallback<Object>(dataHandler, "评论删除失败") {});
    }
}
