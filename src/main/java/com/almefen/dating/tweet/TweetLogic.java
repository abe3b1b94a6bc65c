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

    /**
     * Lazily created singleton; the holder is loaded on the first getInstance call.
     */
    private static class TweetLogicHolder {
        static TweetLogic INSTANCE = new TweetLogic();
    }

    public static TweetLogic getInstance() {
        return TweetLogicHolder.INSTANCE;
    }

    @Override
    public void publishTweet(String topicId, String cover, String videoWidth, int videoHeight, BaseDataHandler<Object, ?> dataHandler) {
        // postVideoTweet takes the four values in reverse order: videoWidth, videoHeight, cover,
        // topicId. Note that videoWidth is a String here while videoHeight is an int.
        TweetApi.postVideoTweet(videoWidth, videoHeight, cover, topicId, new DataResultCallback<Object>(dataHandler, "动态发布失败") {});
    }

    @Override
    public void loadDiscoverList(int pageSize, int pageIndex, String content, BaseDataHandler<DiscoverListBean, ?> dataHandler) {
        // getDiscoverList keeps this method's order: pageSize, pageIndex, content.
        TweetApi.getDiscoverList(pageSize, pageIndex, content, new DataResultCallback<DiscoverListBean>(dataHandler, "动态列表获取失败") {});
    }

    @Override
    public void loadTweetList(int pageSize, int pageIndex, String userId, BaseDataHandler<List<TweetBean>, ?> dataHandler) {
        // getFavoredTweets takes userId first, then pageIndex before pageSize.
        TweetApi.getFavoredTweets(userId, pageIndex, pageSize, new DataResultCallback<List<TweetBean>>(dataHandler, "动态获取失败") {});
    }

    @Override
    public void publishTweetImages(ArrayList<String> imgList, String topicId, int type, BaseDataHandler<Object, ?> dataHandler) {
        // postImageTweet takes topicId, type, imgList, not this method's order.
        TweetApi.postImageTweet(topicId, type, imgList, new DataResultCallback<Object>(dataHandler, "动态发布失败") {});
    }

    @Override
    public void loadUserTweets(int pageSize, int pageIndex, String content, BaseDataHandler<List<TweetBean>, ?> dataHandler) {
        // getPostedTweets takes content first, then pageIndex before pageSize.
        TweetApi.getPostedTweets(content, pageIndex, pageSize, new DataResultCallback<List<TweetBean>>(dataHandler, "用户动态获取失败") {});
    }

    @Override
    public void likeTweet(String id, BaseDataHandler<Object, ?> dataHandler) {
        // Pairs with unlikeTweet below; both send only the tweet id.
        TweetApi.favorTweet(id, new DataResultCallback<Object>(dataHandler, "动态点赞失败") {});
    }

    @Override
    public void publishTweetWithMedia(String videoUrl, int videoDuration, String topic, int type, BaseDataHandler<Object, ?> dataHandler) {
        // postTextTweet takes topic and type first, then videoUrl and videoDuration.
        TweetApi.postTextTweet(topic, type, videoUrl, videoDuration, new DataResultCallback<Object>(dataHandler, "动态发布失败") {});
    }

    @Override
    public void postComment(String dynamicId, String coment, String categaryId, BaseDataHandler<Object, ?> dataHandler) {
        TweetApi.commentTweet(dynamicId, coment, categaryId, new DataResultCallback<Object>(dataHandler, "评论失败") {});
    }

    @Override
    public void deleteTweet(String id, BaseDataHandler<Object, ?> dataHandler) {
        TweetApi.deleteTweet(id, new DataResultCallback<Object>(dataHandler, "动态删除失败") {});
    }

    @Override
    public void loadComments(int pageSize, int pageIndex, String dynamicId, BaseDataHandler<List<CommentBean>, ?> dataHandler) {
        // Unlike the list calls above, getTweetComments takes pageSize before pageIndex, after
        // dynamicId.
        TweetApi.getTweetComments(dynamicId, pageSize, pageIndex, new DataResultCallback<List<CommentBean>>(dataHandler, "评论列表获取失败") {});
    }

    @Override
    public void setTweetVisibility(String id, boolean type, BaseDataHandler<Object, ?> dataHandler) {
        // The boolean goes straight to setTweetPrivate unchanged.
        TweetApi.setTweetPrivate(id, type, new DataResultCallback<Object>(dataHandler, "操作失败") {});
    }

    @Override
    public void loadTweetDetail(String id, BaseDataHandler<TweetBean, ?> dataHandler) {
        TweetApi.getTweetDetail(id, new DataResultCallback<TweetBean>(dataHandler, "动态详情获取失败") {});
    }

    @Override
    public void unlikeTweet(String id, BaseDataHandler<Object, ?> dataHandler) {
        TweetApi.unfavorTweet(id, new DataResultCallback<Object>(dataHandler, "取消点赞失败") {});
    }

    @Override
    public void deleteComment(CommentBean comment, BaseDataHandler<Object, ?> dataHandler) {
        // comment must not be null, because getCommentId is called on it. Only the comment id is
        // sent.
        TweetApi.deleteComment(comment.getCommentId(), new DataResultCallback<Object>(dataHandler, "评论删除失败") {});
    }
}
