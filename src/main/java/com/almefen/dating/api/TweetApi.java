/*
 * Requests for the post feed: posting text with a video, images or audio, plus listing and reading
 * posts, comments, likes, privacy, gifts and topics. The three public post methods all call a
 * private postTweet, which picks the media kind in a fixed priority order. Every other method
 * builds one GET or POST through HttpHelper and passes the typed callback to request. The liked
 * and posted lists fall back to the current user's id from UserInfoManager when userId is null,
 * and nothing else reads shared state.
 */
package com.almefen.dating.api;

import com.ralnonor.base.bean.TopicCreateResponseBean;
import com.ralnonor.base.bean.TopicRecommendBean;
import com.ralnonor.base.bean.TopicSearchBean;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.GiftListBean;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.tweet.DiscoverListBean;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class TweetApi {

   /**
    * 发布语音动态
    *
    * @param content              文本内容
    * @param topicId              话题id
    * @param audioUrl             语音地址
    * @param audioTime            语音时长
    * @param dataResultCallback   请求回调
    */
   public static void postAudioTweet(final String content,
                                     int topicId,
                                     String audioUrl,
                                     int audioTime,
                                     final DataResultCallback<Object> dataResultCallback) {
      // The video and picture arguments are null, so postTweet can only take the audio branch. An
      // empty audioUrl or an audioTime of 0 ends in onError rather than a text-only post.
      postTweet(content, topicId, null, null, null, audioTime, audioUrl, dataResultCallback);
   }
   
   /**
    * 发布图片动态
    *
    * @param picUrls              图片地址数组
    * @param content              文本内容
    * @param topicId              话题id
    * @param dataResultCallback   请求回调
    */
   public static void postImageTweet(final String content,
                                     final int topicId,
                                     final ArrayList<String> picUrls,
                                     final DataResultCallback<Object> dataResultCallback) {
      // No video or audio is passed, so a null or empty picUrls falls through every branch and the
      // callback gets onError.
      postTweet(content, topicId, null, null, picUrls, 0, null, dataResultCallback);
   }
   
   /**
    * 发布视频动态
    *
    * @param content              文本内容
    * @param topicId              话题id
    * @param videoCover           封面
    * @param videoUrl             视频地址
    * @param dataResultCallback   请求回调
    */
   public static void postVideoTweet(final String content,
                                     final int topicId,
                                     final String videoCover,
                                     final String videoUrl,
                                     final DataResultCallback<Object> dataResultCallback) {
      // Both videoCover and videoUrl must be non-empty. If either is missing, pictures and audio
      // are null too, so the call ends in onError.
      postTweet(content, topicId, videoCover, videoUrl, null, 0, null, dataResultCallback);
   }
   
   /**
    * 发布动态的公共方法，依次按视频、图片、语音判断动态类型
    *
    * @param content            文本内容
    * @param topicId            话题id
    * @param videoCover         封面
    * @param videoUrl           视频地址
    * @param picUrls            图片地址数组
    * @param audioTime          语音时长
    * @param audioUrl           语音地址
    * @param dataResultCallback 请求回调
    */
   private static void postTweet(final String content,
                                 final int topicId,
                                 final String videoCover,
                                 final String videoUrl,
                                 final ArrayList<String> picUrls,
                                 final int audioTime,
                                 final String audioUrl,
                                 final DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/tweet/post/v2");
      // content is always added, even when null or empty. However, the request is sent only from
      // one of the three media branches below.
      postRequestBuilder.addParam("content", content);
      // A topicId of 0 or less means no topic, and the field is omitted.
      if (topicId > 0) {
         postRequestBuilder.addParam("topicId", topicId);
      }
      // Video is checked first, then pictures, then audio, so if several media are supplied only
      // the first usable kind is added. For example, a valid video plus pictures sends only cover
      // and video.
      if (!NullCheckUtils.isNullOrEmpty(videoCover) && !NullCheckUtils.isNullOrEmpty(videoUrl)) {
         postRequestBuilder.addParam("cover", videoCover);
         postRequestBuilder.addParam("video", videoUrl);
         postRequestBuilder.request(dataResultCallback);
      } else if (!NullCheckUtils.isNullOrEmpty(picUrls)) {
         postRequestBuilder.addParam("pics", picUrls);
         postRequestBuilder.request(dataResultCallback);
      } else if (!NullCheckUtils.isNullOrEmpty(audioUrl) && audioTime > 0) {
         postRequestBuilder.addParam("src", audioUrl);
         postRequestBuilder.addParam("length", audioTime);
         postRequestBuilder.request(dataResultCallback);
      }else {
         // With no usable media, nothing is sent and the callback gets onError with code -1.
         dataResultCallback.onError(-1, new Throwable("动态类型无法判断"));
      }
   }
   
   /**
    * 获取最新动态
    *
    * @param dataResultCallback 请求回调
    */
   public static void getDiscover(DataResultCallback<DiscoverListBean> dataResultCallback) {
      // Passes fixed values: page 0, count 1 and an empty category.
      getDiscoverList(0, 1, "",dataResultCallback);
   }
   
   /**
    * 获取动态
    *
    * @param page               页数
    * @param count              每页动态个数
    * @param category           动态分类
    * @param dataResultCallback 请求回调
    */
   public static void getDiscoverList(int page, int count, String category, DataResultCallback<DiscoverListBean> dataResultCallback) {
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/list");
      getRequestBuilderActivity.addParam("page", page);
      getRequestBuilderActivity.addParam("count", count);
      // category is sent even when empty, as getDiscover does with "".
      getRequestBuilderActivity.addParam("category", category);
      getRequestBuilderActivity.request(dataResultCallback);
   }
   
   /**
    * 获取指定动态下的评论列表
    *
    * @param tweetId            动态id
    * @param page               页数
    * @param count              每页评论个数
    * @param dataResultCallback 请求回调
    */
   public static void getTweetComments(String tweetId, int page, int count, DataResultCallback<List<CommentBean>> dataResultCallback) {
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/comment/list");
      // All three values are sent as given, with no range or null checks.
      getRequestBuilderActivity.addParam("tweetId", tweetId);
      getRequestBuilderActivity.addParam("count", count);
      getRequestBuilderActivity.addParam("page", page);
      getRequestBuilderActivity.request(dataResultCallback);
   }
   
   /**
    * 评论指定的动态
    *
    * @param tweetId            动态id
    * @param content            文本内容
    * @param replyUserId        回复的用户id
    * @param dataResultCallback 请求回调
    */
   public static void commentTweet(String tweetId, String replyUserId, String content, DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/tweet/comment");
      postRequestBuilder.addParam("tweetId", tweetId);
      postRequestBuilder.addParam("content", content);
      // replyUserId is optional: null or "" leaves it out, so the comment carries no reply target.
      if (replyUserId != null && !replyUserId.isEmpty()) {
         postRequestBuilder.addParam("replyUserId", replyUserId);
      }
      postRequestBuilder.request(dataResultCallback);
   }
   
   /**
    * 删除自己评论过的评论
    *
    * @param commentId          评论id
    * @param dataResultCallback 请求回调
    */
   public static void deleteComment(String commentId, DataResultCallback dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/tweet/comment/delete");
      // Only the comment id is sent; no tweet id goes with it.
      postRequestBuilder.addParam("commentId", commentId);
      postRequestBuilder.request(dataResultCallback);
   }
   
   /**
    * 删除自己发布的动态
    *
    * @param dataResultCallback 请求回调
    */
   public static void deleteTweet(String tweetId, DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/tweet/delete");
      postRequestBuilder.addParam("tweetId", tweetId);
      postRequestBuilder.request(dataResultCallback);
   }
   
   /**
    * 设置动态是否私密
    *
    * @param tweetId            动态id
    * @param isPrivate          是否私密
    * @param dataResultCallback 请求回调
    */
   public static void setTweetPrivate(String tweetId, boolean isPrivate, DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/tweet/setPrivate");
      postRequestBuilder.addParam("tweetId", tweetId);
      // The boolean is encoded as 1 for private and 0 otherwise.
      postRequestBuilder.addParam("isPrivate", isPrivate ? 1 : 0);
      postRequestBuilder.request(dataResultCallback);
   }
   
   public static void getTweetGifts(int page, int count, String tweetId, DataResultCallback<GiftListBean> dataResultCallback) {
      // A paged GET of gifts for one post; page and count are passed through unchecked.
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/gift/list");
      getRequestBuilderActivity.addParam("page", page);
      getRequestBuilderActivity.addParam("count", count);
      getRequestBuilderActivity.addParam("tweetId", tweetId);
      getRequestBuilderActivity.request(dataResultCallback);
   }
   
   public static void sendTweetGift(String tweetId, long giftId, int fromPack, int count, DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/tweet/gift/send");
      postRequestBuilder.addParam("tweetId", tweetId);
      postRequestBuilder.addParam("giftId", giftId);
      // fromPack and count are sent as raw ints; their allowed values are not checked here.
      postRequestBuilder.addParam("fromPack", fromPack);
      postRequestBuilder.addParam("count", count);
      postRequestBuilder.request(dataResultCallback);
   }

   public static void getFavoredTweets(String userId, int count, int page, DataResultCallback<List<TweetBean>> dataResultCallback) {
      // A null userId defaults to UserInfoManager.getInstance().getUserId(). An empty string is
      // not replaced.
      if (userId == null) {
         userId = UserInfoManager.getInstance().getUserId();
      }

      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/user/favored/list");
      getRequestBuilderActivity.addParam("userId", userId);
      getRequestBuilderActivity.addParam("count", count);
      getRequestBuilderActivity.addParam("page", page);
      getRequestBuilderActivity.request(dataResultCallback);
   }



   public static void getPostedTweets(String userId, int count, int page, DataResultCallback<List<TweetBean>> dataResultCallback) {
      // Same null-only fallback as getFavoredTweets: an empty string is sent as it is, not
      // replaced.
      if (userId == null) {
         userId = UserInfoManager.getInstance().getUserId();
      }

      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/user/posted/list");
      getRequestBuilderActivity.addParam("userId", userId);
      getRequestBuilderActivity.addParam("count", count);
      getRequestBuilderActivity.addParam("page", page);
      getRequestBuilderActivity.request(dataResultCallback);
   }


   public static void getTweetDetail(String tweetId, DataResultCallback<TweetBean> dataResultCallback) {
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/detail");
      // The id goes out under the key tid, unlike the tweetId key used by the other post calls.
      getRequestBuilderActivity.addParam("tid", tweetId);
      getRequestBuilderActivity.request(dataResultCallback);
   }

   
   /**
    * 点赞动态
    *
    * @param tweetId            动态id
    * @param dataResultCallback 请求回调
    */
   public static void favorTweet(String tweetId, DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/tweet/favor");
      // Liking and unliking use separate endpoints. Nothing here tracks whether a post is already
      // liked, so the caller decides which one to call.
      postRequestBuilder.addParam("tweetId", tweetId);
      postRequestBuilder.request(dataResultCallback);
   }
   
   /**
    * 取消动态点赞
    *
    * @param tweetId            动态id
    * @param dataResultCallback 请求回调
    */
   public static void unfavorTweet(String tweetId, DataResultCallback<Object> dataResultCallback) {
      MyPostRequestBuilder postRequestBuilder = HttpHelper.newPostRequest("/api/tweet/unfavor");
      // Mirror of favorTweet, sending only the tweetId.
      postRequestBuilder.addParam("tweetId", tweetId);
      postRequestBuilder.request(dataResultCallback);
   }
   
   /**
    * 话题分页查询
    *
    * @param page               分页码
    * @param count              每页数量
    * @param dataResultCallback 请求回调
    */
   public static void getTopicList(int page, int count, DataResultCallback<List<TopicRecommendBean>> dataResultCallback) {
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/topic/list");
      // page and count are sent as given; the result is a list of TopicRecommendBean.
      getRequestBuilderActivity.addParam("page", page);
      getRequestBuilderActivity.addParam("count", count);
      getRequestBuilderActivity.request(dataResultCallback);
   }
   
   /**
    * 创建话题
    *
    * @param title              话题标题
    * @param dataResultCallback 请求回调
    */
   public static void createTopic(String title, DataResultCallback<TopicCreateResponseBean> dataResultCallback) {
      // Topic creation is sent as a GET, with the title as a query parameter; the result arrives
      // as TopicCreateResponseBean.
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/topic/create");
      getRequestBuilderActivity.addParam("title", title);
      getRequestBuilderActivity.request(dataResultCallback);
   }
   
   /**
    * 搜索话题
    *
    * @param key                搜索关键字
    * @param dataResultCallback 请求回调
    */
   public static void searchTopics(String key, DataResultCallback<TopicSearchBean> dataResultCallback) {
      MyGetRequestBuilder getRequestBuilderActivity = HttpHelper.newGetRequest("/api/tweet/topic/search");
      // The search key is sent as given, so an empty or null key is not filtered out here.
      getRequestBuilderActivity.addParam("key", key);
      getRequestBuilderActivity.request(dataResultCallback);
   }
}
