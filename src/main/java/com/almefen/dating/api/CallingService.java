/*
 * Wraps the voice-call HTTP endpoints as static methods. Each method builds one GET or POST
 * through HttpHelper, adds its parameters and hands the caller's callback to request, which
 * delivers the typed result. The class keeps no state of its own. The only shared input is the
 * signed-in user's id, read from UserInfoManager at call time by the comment, hang-up, create and
 * deny calls. Nothing here enforces an order between the calls, so sequencing such as creating a
 * channel before joining or querying it is left to the caller.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.calling.CallingCreateBean;
import com.almefen.dating.bean.calling.CallingResultBean;
import com.almefen.dating.bean.calling.CostQueryBean;
import com.almefen.dating.bean.calling.JoinCallingBean;
import com.almefen.dating.bean.calling.PriceCheckBean;
import com.almefen.dating.bean.calling.RandomCallBean;
import com.almefen.dating.bean.calling.RandomMatchConfigBean;
import com.almefen.dating.bean.calling.RandomMsgBean;
import com.almefen.dating.enumeration.ERandomCallGear;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.List;

import org.json.JSONArray;

import static com.almefen.dating.http.HttpHelper.newGetRequest;
import static com.almefen.dating.http.HttpHelper.newPostRequest;

public class CallingService {

    /**
     * Posts a rating of a channel participant: the signed-in user is sent as the author and
     * commentUserId as the one being rated. The tag ids are wrapped in a JSONArray so the whole
     * list goes out as one array-valued parameter rather than as separate values.
     */
    public static void sendChannelComment(String channelName, String commentUserId, List<Long> tagIds, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/voice/channel/comment");
        builder.addParam("channelName", channelName);
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("commentUserId", commentUserId);
        builder.addParam("tagIds", new JSONArray(tagIds));
        builder.request(callback);
    }

    public static void hangUpCall(String channelName, int type,DataResultCallback callback) {
        // The log line is written before the request is built, so a hang-up attempt is recorded
        // even when the request later fails.
        OldLogHelper.logMessage("通话挂断请求：channelName = " + channelName + " type = " + type);
        MyPostRequestBuilder builder = newPostRequest("/api/voice/close");
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("channelName", channelName);
        // type is passed through unchanged; this method does no range check on it.
        builder.addParam("type", type);
        builder.request(callback);
    }

    public static void queryCallCost(String channelName, DataResultCallback<CostQueryBean> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/voice/cost-query");
        builder.addParam("channelName", channelName);
        builder.request(callback);
    }

    /**
     * The caller side is always the signed-in user from UserInfoManager; only the callee is chosen
     * by whoever calls this method.
     */
    public static void createCall(String calleeId, DataResultCallback<CallingCreateBean> callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/voice/channel/create");
        builder.addParam("callerId", UserInfoManager.getInstance().getUserId());
        builder.addParam("calleeId", calleeId);
        builder.request(callback);
    }

    public static void getRandomMessage(DataResultCallback<RandomMsgBean> callback) {
        // Sends a POST with no parameters at all, unlike the GET used for the random-match config
        // below.
        newPostRequest("/api/im/random").request(callback);
    }

    public static void getRandomMatchConfig(DataResultCallback<RandomMatchConfigBean> callback) {
        newGetRequest("/api/voice/random/config").request(callback);
    }

    public static void getCallingChannel(String channelName, DataResultCallback<CallingResultBean> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/voice/channel");
        builder.addParam("channelName", channelName);
        builder.request(callback);
    }

    public static void joinCall(String channelName, float joinPosition, DataResultCallback<JoinCallingBean> callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/voice/channel/join");
        builder.addParam("channelName", channelName);
        // The float position is sent as given, with no rounding or range check here.
        builder.addParam("joinPosition", joinPosition);
        builder.request(callback);
    }

    public static void checkCallPrice(String calleeId, DataResultCallback<PriceCheckBean> callback) {
        MyGetRequestBuilder builder = newGetRequest("/api/voice/channel/check");
        // Only the callee id is sent; this method does not add the caller's identity as a
        // parameter.
        builder.addParam("calleeId", calleeId);
        builder.request(callback);
    }

    public static void denyCall(String channelName, DataResultCallback callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/voice/channel/deny");
        // Deny, hang-up and comment all add the signed-in user's id themselves, so callers pass
        // only the channel name.
        builder.addParam("userId", UserInfoManager.getInstance().getUserId());
        builder.addParam("channelName", channelName);
        builder.request(callback);
    }

    public static void randomCall(DataResultCallback<RandomCallBean> callback) {
        MyPostRequestBuilder builder = newPostRequest("/api/voice/channel/random");
        // The level is the ordinal of ERandomCallGear.FIRST, its position in that enum. Inserting
        // or reordering constants ahead of FIRST changes the number sent, and no other level can
        // be chosen through this method.
        builder.addParam("level", ERandomCallGear.FIRST.ordinal());
        builder.request(callback);
    }

}
