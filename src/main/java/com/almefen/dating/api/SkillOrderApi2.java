/*
 * Requests covering the skill-order lifecycle: create, list, detail, cancel, reject, advance and
 * comment. Most methods send fixed parameters to a fixed path. advanceOrderStatus picks its
 * endpoint from the order's current status, so callers pass the status the order is in now, not
 * the status they want it to reach. Every call reports through the callback, including a local
 * error when the status has no matching action.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.order.NewOrderBean;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.bean.order.OrderListBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;
import com.almefen.dating.util.OldLogHelper;

import java.util.List;

public class SkillOrderApi2 {

    /**
     * 新建订单
     */
    public static void createOrder(String skillId, String time, int count, String remark, DataResultCallback<NewOrderBean> callback) {
        // time and remark are strings passed through as given; nothing here checks their format.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/skill/order/create");
        builder.addParam("skillId", skillId);
        builder.addParam("time", time);
        builder.addParam("count", count);
        builder.addParam("remark", remark);
        builder.request(callback);
    }

    /**
     * 获取订单列表
     */
    public static void getOrderList(int count, int page, DataResultCallback<OrderListBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/skill/order/list");
        builder.addParam("count", count);
        builder.addParam("page", page);
        builder.request(callback);
    }

    /**
     * 获取订单详情
     */
    public static void getOrderDetail(String orderId, DataResultCallback<OrderDetailBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/skill/order/detail");
        builder.addParam("orderId", orderId);
        builder.request(callback);
    }

    /**
     * reason is an int code sent unchanged. Cancel and reject take the same parameters and differ
     * only in their path.
     */
    public static void cancelOrder(String orderId, int reason, DataResultCallback<OrderDetailBean> callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/skill/order/cancel");
        builder.addParam("orderId", orderId);
        builder.addParam("reason", reason);
        builder.request(callback);
    }

    /**
     * 拒绝订单
     */
    public static void rejectOrder(String orderId, int reason, DataResultCallback<OrderDetailBean> callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/skill/order/reject");
        builder.addParam("orderId", orderId);
        builder.addParam("reason", reason);
        builder.request(callback);
    }

    /**
     * 推进订单状态 (比如接受订单, 支付, 确认都属于推进订单状态的操作)
     */
    public static void advanceOrderStatus(String orderId, ESkillOrderStatus status, DataResultCallback<OrderDetailBean> callback) {
        // Maps the current status to the action that moves the order on. WAIT_PAY maps to pay,
        // WAIT_ACCEPT to accept, WAIT_START to start, and WAIT_COMPLETE to complete. For example,
        // an order in WAIT_CONFIRM_START posts its orderId to confirm/start.
        String url = null;
        // A null status throws NullPointerException at this switch before the callback is reached.
        switch (status) {
            case WAIT_PAY:
                url = "/api/skill/order/pay";
                break;
            case WAIT_ACCEPT:
                url = "/api/skill/order/accept";
                break;
            case WAIT_START:
                url = "/api/skill/order/start";
                break;
            case WAIT_CONFIRM_START:
                url = "/api/skill/order/confirm/start";
                break;
            case WAIT_COMPLETE:
                url = "/api/skill/order/complete";
                break;
            case WAIT_CONFIRM_COMPLETE:
                url = "/api/skill/order/confirm/complete";
                break;
            // Any other status is logged, reported through onError with code -1, and returns
            // without sending. This guarantees url is non-null whenever the request is built.
            default:
                OldLogHelper.logAttention("Class:OrderService -> currentStatus is unexpected.it = " + status);
                callback.onError(-1, new Throwable("status错误"));
                return;
        }
        MyPostRequestBuilder builder = HttpHelper.newPostRequest(url);
        builder.addParam("orderId", orderId);
        builder.request(callback);
    }

    /**
     * 订单评论
     */
    public static void commentOrder(String orderId, int score, List<Integer> tagIds, String comment, DataResultCallback<OrderDetailBean> callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/skill/order/comment");
        builder.addParam("orderId", orderId);
        // The tag id list is passed as one parameter named tags; how it is encoded is left to the
        // builder.
        builder.addParam("tags", tagIds);
        builder.addParam("score", score);
        builder.addParam("comment", comment);
        builder.request(callback);
    }

}
