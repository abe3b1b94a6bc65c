/*
 * Requests for intentions, their comments and gifts. Each method builds a GET or POST on a fixed
 * path, adds its arguments and hands the callback to request. Several methods read the current
 * user id from UserInfoManager at call time and send it as userId or senderId. Those methods
 * depend on that singleton holding the logged-in user when they are called; the others send only
 * the ids passed in.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.intention.IntentionListBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

/**
 * 意向接口
 */
public class IntentionApi {

    /**
     * Sends the same two parameters as wish, intentionId and the current userId, so the two calls
     * differ only in their endpoint.
     */
    public static void cancelWish(long intentionId, final DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/intention/unwish");
        builder.addParam("intentionId", intentionId);
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    public static void wish(long intentionId, final DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/intention/wish");
        builder.addParam("intentionId", intentionId);
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    /**
     * commentId is a String here, while intentionId is a long everywhere else in this class.
     */
    public static void deleteComment(String commentId, final DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/intention/comment/delete");
        builder.addParam("commentId", commentId);
        builder.request(callback);
    }

    /**
     * 删除意向
     *
     * @param intentionId 要删除的意向ID
     * @param callback 回调
     */
    public static void deleteIntention(long intentionId, DataResultCallback callback) {
        // Only the intention id is sent; no userId is added, unlike wish and cancelWish.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/intention/delete");
        builder.addParam("intentionId", intentionId);
        builder.request(callback);
    }

    /**
     * 回复评论
     */
    public static void postComment(long intentionId, String replyUserId, String content, final DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/intention/comment");
        builder.addParam("intentionId", intentionId);
        // The author of the comment is always the current user and is never passed in.
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("content", content);
        // replyUserId is optional. A null or empty value leaves it out, so the request carries
        // only intentionId, userId and content. Any other value is added as a parameter.
        if (!NullCheckUtils.isNullOrEmpty(replyUserId)) {
            builder.addParam("replyUserId", replyUserId);
        }
        builder.request(callback);
    }

    /**
     * The signature takes page then count, while getCommentList takes count then page. Callers
     * must match each signature, because both ints are plain positional arguments.
     */
    public static void getIntentionList(int page, int count, final DataResultCallback<IntentionListBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/intention/list");
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("count", count);
        builder.addParam("page", page);
        builder.request(callback);
    }

    /**
     * Pages through the comments of one intention; count, page and intentionId are sent unchanged.
     */
    public static void getCommentList(int count, int page, long intentionId, final DataResultCallback<List<CommentBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/intention/comment/list");
        builder.addParam("count", count);
        builder.addParam("page", page);
        builder.addParam("intentionId", intentionId);
        builder.request(callback);
    }

    public static void getIntentionDetail(long intentionId, final DataResultCallback<IntentionBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/intention/detail");
        builder.addParam("intentionId", intentionId);
        // The viewer's id is sent along with the intention id, so the request depends on
        // UserInfoManager holding a user.
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    /**
     * senderId always comes from UserInfoManager and cannot be chosen by the caller. fromPack and
     * count are sent as given. message is added unconditionally, unlike replyUserId in
     * postComment.
     */
    public static void sendGift(String receiverId, long giftId, String message, int fromPack, int count, final DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/intention/gift/send");
        builder.addParam("senderId", UserInfoManager.getInstance().getUserId());
        builder.addParam("receiverId", receiverId);
        builder.addParam("giftId", giftId);
        builder.addParam("message", message);
        builder.addParam("fromPack", fromPack);
        builder.addParam("count", count);
        builder.request(callback);
    }

}
