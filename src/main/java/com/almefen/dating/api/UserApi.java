/*
 * Groups the user-facing requests: gifting, hiding gifts and medals, photo and avatar edits,
 * follow and blacklist changes, profile reads and the profile update. sendGift, getSimpleUserInfo
 * and modifyProfile carry the most logic. sendGift rejects from == -1 locally, getSimpleUserInfo
 * turns a one-item abstract lookup into a single result, and modifyProfile sends only filled
 * fields and skips the request when none are filled. Paging calls differ in argument order: some
 * take count before page, and others take page first.
 */
package com.almefen.dating.api;

import android.text.TextUtils;

import com.ralnonor.base.bean.SimpleUserInfo;
import com.quararen.ut.ListUtils;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.GiftListBean;
import com.almefen.dating.bean.ImpressionListBean;
import com.almefen.dating.bean.IntimateBoardBean;
import com.almefen.dating.bean.MedalListBean;
import com.almefen.dating.bean.RideListBean;
import com.almefen.dating.bean.data.PicIdBean;
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.EditUserBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.bean.user.RelationUserBean;
import com.almefen.dating.bean.user.UserHonorDataBean;
import com.almefen.dating.bean.user.UserInfoBean;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

/**
 * Static request helpers. Each method builds one HTTP request and passes the callback straight to
 * the builder. Many calls also send the current user's id from UserInfoManager.getUserId(), so
 * they act on behalf of the logged-in user.
 */
public class UserApi {

    /**
     * Posts a gift from the logged-in user to receivedUserId. from is sent as fromPack, and
     * isPrivate and count are forwarded as given.
     */
    public static void sendGift(long giftId, String receivedUserId, int isPrivate, int from, int count, DataResultCallback callback) {
        // A from of -1 is rejected before any request is built. It logs through Logger.wtf and
        // reports error code -1 to the callback, so callback must be non-null on this path.
        if (from == -1) {
            Logger.wtf("UserService", "sendGift", "error:from = -1");
            callback.onError(-1, new Throwable("error:from = -1"));
            return;
        }
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/gift/send");
        builder.addParam("giftId", giftId);
        // The sender is always the current user from UserInfoManager, never a parameter.
        builder.addParam("senderUserId", UserInfoManager.getInstance().getUserId());
        builder.addParam("receiverUserId", receivedUserId);
        builder.addParam("isPrivate", isPrivate);
        builder.addParam("fromPack", from);
        builder.addParam("count", count);
        builder.request(callback);
    }

    public static void hideGift(int giftId, boolean pack, boolean hidden, DataResultCallback<Object> callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/gift/hidden");
        builder.addParam("giftId", giftId);
        // pack true becomes type 2 and false becomes type 1. For example, hideGift(5, true, false,
        // cb) posts giftId=5, type=2, hidden=0.
        builder.addParam("type", pack ? 2 : 1);
        builder.addParam("hidden", hidden ? 1 : 0);   //"0显示，1隐藏"
        builder.request(callback);
    }

    public static void hideMedal(String medalId, boolean hidden, DataResultCallback<Object> callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/medal/hidden");
        // medalId is a String here, while hideGift takes an int giftId.
        builder.addParam("medalId", medalId);
        builder.addParam("hidden", hidden ? 1 : 0);   //"0显示，1隐藏"
        builder.request(callback);
    }

    /**
     * Posts the given userId and a numeric picId; no current-user id is added.
     */
    public static void setAvatar(String userId, long picId, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/info-detail/avatar/set");
        builder.addParam("userId", userId);
        builder.addParam("picId", picId);
        builder.request(callback);
    }

    /**
     * Pairs userId with the current user, sent as selfUserId. cancelCp below takes no target and
     * sends only the current user's id.
     */
    public static void setupCp(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/cp/setup");
        builder.addParam("userId", userId);
        builder.addParam("selfUserId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    /**
     * Shares the follow endpoint with follow(); only the type value "unfollow" tells the two
     * apart.
     */
    public static void unfollow(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/follow");
        builder.addParam("userId", userId);
        builder.addParam("selfUserId", UserInfoManager.getInstance().getUserId());
        builder.addParam("type", "unfollow");
        builder.request(callback);
    }

    /**
     * Records a visit to userId with the current user as visitorId.
     */
    public static void visit(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/visit");
        builder.addParam("userId", userId);
        builder.addParam("visitorId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    /**
     * Blacklist changes pair the target userId with selfUserId; removeFromBlacklist mirrors this
     * on the remove endpoint.
     */
    public static void addToBlacklist(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/blacklist/add");
        builder.addParam("userId", userId);
        builder.addParam("selfUserId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    /**
     * The two flags are added as booleans, not as the 1/0 integers used by the hide calls. The
     * reply is typed as PicIdBean.
     */
    public static void addPic(String userId, String picUrl, boolean isAvatar, boolean isGif, DataResultCallback<PicIdBean> callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/info-detail/pic/add");
        builder.addParam("userId", userId);
        builder.addParam("pic", picUrl);
        builder.addParam("isAvatar", isAvatar);
        builder.addParam("isGif", isGif);
        builder.request(callback);
    }

    public static void cancelCp(DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/cp/cancel");
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    /**
     * Reads the current user's blacklist. This method takes page before count, while getContacts,
     * getFans and getFollowings take count first.
     */
    public static void getBlacklist(int page, int count, DataResultCallback<List<RelationUserBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/blacklist/list");
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    /**
     * Contacts use the same count-then-page order as fans and followings.
     */
    public static void getContacts(int count, int page, DataResultCallback<List<RelationUserBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/contacts/list");
        builder.addParam("count", count);
        builder.addParam("page", page);
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    /**
     * Fans are read from the followee list path and followings from the followed list path, so
     * swapping these paths would swap the two lists.
     */
    public static void getFans(int count, int page, DataResultCallback<List<RelationUserBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/friend/followee/list");
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("count", count);
        builder.addParam("page", page);
        builder.request(callback);
    }

    public static void getFollowings(int count, int page, DataResultCallback<List<RelationUserBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/friend/followed/list");
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("count", count);
        builder.addParam("page", page);
        builder.request(callback);
    }

    /**
     * 获取用户印象
     */
    public static void getComments(String userId, DataResultCallback<ImpressionListBean> callback) {
        // Impressions are read from the comment list path for whatever userId is passed, not only
        // the current user.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/comment/list");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * 获取用户礼物
     */
    public static void getGiftList(String userId, int page, int count, int type,
                                   DataResultCallback<GiftListBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/gift/list");
        builder.addParam("userId", userId);
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.addParam("type", type);
        builder.request(callback);
    }

    /**
     * 亲密榜单
     */
    public static void getIntimateBoard(String pageId, DataResultCallback<IntimateBoardBean> callback) {
        // Pages by a String pageId rather than a page number, and sends no userId.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/intimate/list/v2");
        builder.addParam("pageId", pageId);
        builder.request(callback);
    }


    /**
     * 获取用户勋章
     */
    public static void getMedals(String userId, DataResultCallback<MedalListBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/medal/list");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * 获取用户座驾
     */
    public static void getRides(String userId, DataResultCallback<RideListBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/ride/list");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    public static void getUserHonor(String userId, DataResultCallback<UserHonorDataBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/user/honor");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * 获取用户详情
     */
    public static void getUserDetail(String userId, DataResultCallback<UserInfoBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/user/detail");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * 获取用户信息
     */
    public static void getSimpleUser(String userId, DataResultCallback<UserInfoBean> callback) {
        // Returns the same UserInfoBean type as getUserDetail, but from the simple endpoint.
        // getSimpleUserInfo below is a different lookup that yields SimpleUserInfo.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/user/simple");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    public static void getUserSkills(String userId, DataResultCallback<List<UserHomeSkillBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/voiceactor/user/skill");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * Sends type "follow"; the userId and selfUserId pair matches unfollow.
     */
    public static void follow(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/voiceactor/follow");
        builder.addParam("userId", userId);
        builder.addParam("selfUserId", UserInfoManager.getInstance().getUserId());
        builder.addParam("type", "follow");
        builder.request(callback);
    }

    /**
     * Resolves one user through the batch abstract lookup by wrapping userId in a one-element list
     * and unwrapping the first item.
     */
    public static void getSimpleUserInfo(String userId, final DataResultCallback<SimpleUserInfo> callback) {
        AppInitApi.getUserAbstracts(Collections.singletonList(userId), new DataResultCallback<List<SimpleUserInfo>>() {
            @Override
            public void onSuccess(List<SimpleUserInfo> data) {
                // A null callback is tolerated in all three overrides, and the result is then
                // dropped.
                if (callback == null) {
                    return;
                }
                // Only the first element is used. An empty or null list becomes onError with code
                // -1, so a reply of [] reaches the caller as onError(-1, ...), not as
                // onSuccess(null).
                if (data != null && !data.isEmpty()) {
                    callback.onSuccess(data.get(0));
                } else {
                    callback.onError(-1, new Throwable("用户资料查询结果为空"));
                }
            }

            @Override
            public void onError(int e, Throwable throwable) {
                // The base handler runs first, then the event is forwarded unchanged to the
                // caller's callback.
                super.onError(e, throwable);
                if (null != callback) {
                    callback.onError(e, throwable);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (null != callback) {
                    callback.onStart();
                }
            }
        });
    }

    public static void getSelfInfoDetail(String userId, DataResultCallback<EditUserBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/self/info-detail");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * userIds are joined with ListUtils.join using "," into one userIds query value.
     */
    public static void getAbstractUsers(List<String> userIds, DataResultCallback<List<BaseUserBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/user/abstract/list");
        builder.addParam("userIds", ListUtils.join(userIds, ","));
        builder.request(callback);
    }

    public static void getSelfSimple(String userId, DataResultCallback<LoginUserBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/self/simple");
        builder.addParam("userId", userId);
        builder.request(callback);
    }

    /**
     * Every field except userId is optional. Strings count as present when non-empty, lists when
     * non-null and non-empty, and price when it is zero or more.
     */
    public static void modifyProfile(String userId, String nick, String voiceIntro, String intro, String birth,
                                     String city, List<Long> skillIds, List<String> tags, String motto,
                                     Integer price, int voiceIntroLength, DataResultCallback<Object> callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/info-detail/modify");
        // userId is always sent but does not set hasPart, so it alone never triggers a request.
        builder.addParam("userId", userId);
        // hasPart records whether any editable field was added, and it decides between sending the
        // request and answering locally.
        boolean hasPart = false;
        if (!TextUtils.isEmpty(nick)) {
            builder.addParam("nick", nick);
            hasPart = true;
        }
        if (!TextUtils.isEmpty(voiceIntro)) {
            builder.addParam("voiceIntro", voiceIntro);
            hasPart = true;
        }
        // The voiceIntroLength is sent only when it is greater than zero.
        if (voiceIntroLength > 0) {
            builder.addParam("voiceIntroLength", voiceIntroLength);
            hasPart = true;
        }
        if (!TextUtils.isEmpty(intro)) {
            builder.addParam("intro", intro);
            hasPart = true;
        }
        if (!TextUtils.isEmpty(birth)) {
            builder.addParam("birthday", birth);
            hasPart = true;
        }
        if (!TextUtils.isEmpty(city)) {
            builder.addParam("city", city);
            hasPart = true;
        }
        if (skillIds != null && !skillIds.isEmpty()) {
            // List values are wrapped in an org.json JSONArray, whose text form for skillIds [3,
            // 8] is [3,8].
            builder.addParam("skillIds", new JSONArray(skillIds));
            hasPart = true;
        }
        if ((tags != null && !tags.isEmpty())) {
            builder.addParam("tags", new JSONArray(tags));
            hasPart = true;
        }
        if (!TextUtils.isEmpty(motto)) {
            builder.addParam("motto", motto);
            hasPart = true;
        }
        // A negative price, for example -1, is left out; 0 is a valid value and is sent.
        if (price >= 0) {
            builder.addParam("price", price);
            hasPart = true;
        }
        // With nothing to change, no request is made and the callback gets onSuccess(null) at
        // once, without onStart. callback must be non-null on this path.
        if (hasPart) {
            builder.request(callback);
        } else {
            callback.onSuccess(null);
        }
    }


    public static void orderPics(String picIds, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/info-detail/pic/order");
        // picIds is a single pre-formatted String, so the caller decides its order and format.
        builder.addParam("picIds", picIds);
        builder.request(callback);
    }

    public static void removeVoice(DataResultCallback callback) {
        // Posts with no parameters at all.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/info-detail/voice/remove");
        builder.request(callback);
    }

    public static void removeFromBlacklist(String userId, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/blacklist/remove");
        builder.addParam("userId", userId);
        builder.addParam("selfUserId", UserInfoManager.getInstance().getUserId());
        builder.request(callback);
    }

    public static void removePics(String userId, String[] photoIds, DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/self/info-detail/pic/remove");
        builder.addParam("userId", userId);
        // Arrays.toString formats the ids with brackets and comma-space separators, so {"3", "7"}
        // is sent as "[3, 7]". This differs from the plain "," join in getAbstractUsers.
        builder.addParam("picIds", Arrays.toString(photoIds));
        builder.request(callback);
    }
}
