/*
 * Builds the money-related requests: gold and VIP orders, exchange and withdrawal applications,
 * wallet and coin balances, income and earnings history, and the VIP dictionary. Order creation
 * funnels through one private method that turns the order kind into a number. Every other method
 * fills one GET or POST builder and passes the callback to it. Page sizes are accepted as size but
 * sent as count, matching the other API classes.
 */
package com.almefen.dating.api;

import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.financial.DiamondWalletBean;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.bean.financial.GoldCoinDataBean;
import com.almefen.dating.bean.financial.IncomeHistoryBean;
import com.almefen.dating.bean.financial.WithdrawHistoryBean;
import com.almefen.dating.bean.financial.WithdrawTipBean;
import com.almefen.dating.bean.vip.VipDictItemBean;
import com.almefen.dating.enumeration.EOrderType;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;
import com.almefen.dating.http.MyPostRequestBuilder;

import java.util.List;
import java.util.Map;

/**
 * 资金相关
 */
public class WalletApi {

    /**
     * 购买金币或者VIP都可以使用此接口
     *
     * @param orderType  订单类型
     * @param userId     用户 id
     * @param payChannel 支付方式
     * @param itemId     商品 id
     * @param callback   回调
     */
    private static void createOrder(EOrderType orderType, String userId, int payChannel, long itemId,
                                    DataResultCallback<Map<String, Object>> callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/order/create");
        builder.addParam("userId", userId);
        // category is the enum's ordinal, so reordering or inserting EOrderType constants changes
        // the number sent for every order type. For example, the constant declared first is sent
        // as 0.
        builder.addParam("category", orderType.ordinal());
        builder.addParam("itemId", itemId);
        builder.addParam("payChannel", payChannel);
        builder.request(callback);
    }

    /**
     * 购买金币
     *
     * @param userId     用户id
     * @param payChannel 支付渠道
     * @param amount     充值项 id
     * @param callback   回调
     */
    public static void createChargeGoldOrder(String userId, int payChannel, long amount, DataResultCallback<Map<String, Object>> callback) {
        // amount is forwarded as itemId, so it names the charge option, not a sum of money.
        createOrder(EOrderType.CHARGE_GOLD, userId, payChannel, amount, callback);
    }

    /**
     * 购买 VIP
     *
     * @param userId     用户id
     * @param payChannel 支付渠道
     * @param amount     充值项 id
     * @param callback   回调
     */
    public static void createVipOrder(String userId, int payChannel, long amount, DataResultCallback<Map<String, Object>> callback) {
        // Same path as createChargeGoldOrder, differing only in the PURCHASE_VIP category.
        createOrder(EOrderType.PURCHASE_VIP, userId, payChannel, amount, callback);
    }

    /**
     * 申请兑换
     *
     * @param type     兑换类型
     * @param amount   兑换数量
     * @param callback 回调
     */
    public static void applyExchange(int type, String amount, DataResultCallback callback) {
        // Takes the same type and amount arguments as getExchangeTips.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/payment/exchange/apply");
        builder.addParam("type", type);
        // amount is a String and is sent as given, with no emptiness check, unlike in
        // getExchangeTips.
        builder.addParam("amount", amount);
        builder.request(callback);
    }


    /**
     * 获取钻石钱包
     *
     * @param callback 回调
     */
    public static void getDiamondWallet(DataResultCallback<DiamondWalletBean> callback) {
        HttpHelper.newGetRequest("/api/self/diamond").request(callback);
    }

    /**
     * 兑换提示
     *
     * @param type     兑换类型
     * @param amount   兑换数量，为空时不传
     * @param callback 回调
     */
    public static void getExchangeTips(int type, String amount, DataResultCallback<ExchangeTipBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/payment/exchange/tips");
        builder.addParam("type", type);
        // A null or empty amount is left out, while type is always sent.
        if (!NullCheckUtils.isNullOrEmpty(amount)) {
            builder.addParam("amount", amount);
        }
        builder.request(callback);
    }

    /**
     * 秀币
     *
     * @param callback 回调
     */
    public static void getGoldCoinData(DataResultCallback<GoldCoinDataBean> callback) {
        // Gold coin data comes from a self path and takes no parameters, like the diamond wallet.
        HttpHelper.newGetRequest("/api/self/my/gold").request(callback);
    }

    /**
     * 收入账单历史
     *
     * @param type     类型
     * @param page     第几页
     * @param size     每页条数
     * @param callback 回调
     */
    public static void getIncomeHistory(int type, int page, int size, DataResultCallback<List<IncomeHistoryBean>> callback) {
        // Income history uses the v2 path, and type, page and count are always sent.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/payment/list/v2");
        builder.addParam("type", type);
        builder.addParam("page", page);
        builder.addParam("count", size);
        builder.request(callback);
    }

    /**
     * 经纪人收益
     */
    public static void getEarningsList(int page, int size, DataResultCallback<List<IncomeHistoryBean>> callback) {
        // Same paging parameters as income history, but with no type.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/partner/earnings/list");
        builder.addParam("page", page);
        builder.addParam("count", size);
        builder.request(callback);
    }

    /**
     * 获取vip字典
     */
    public static void getVipDict(int payChannel, DataResultCallback<List<VipDictItemBean>> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/dict/vip");
        // payChannel is sent under the key channel.
        builder.addParam("channel", payChannel);
        builder.request(callback);
    }

    /**
     * 提现记录
     */
    public static void getWithdrawHistory(int page, int size, DataResultCallback<List<WithdrawHistoryBean>> callback) {
        // Withdraw history sends only page and count, and the withdraw tips request below sends
        // only type.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/withdraw/list");
        builder.addParam("page", page);
        builder.addParam("count", size);
        builder.request(callback);
    }

    /**
     * 获取提现信息
     */
    public static void getWithdrawTips(int type, DataResultCallback<WithdrawTipBean> callback) {
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/withdraw/tips");
        builder.addParam("type", type);
        builder.request(callback);
    }

    public static void buyVip(int vipId, DataResultCallback callback) {
        // Posts an itemId directly to the VIP purchase path. This is separate from createVipOrder,
        // which goes through /api/order/create with a payChannel.
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/order/buy/vip");
        builder.addParam("itemId", vipId);
        builder.request(callback);
    }

    /**
     * Parameter names differ from the keys: type is sent as payChannel, name as realName, money as
     * amount, and empty as type.
     */
    public static void applyWithdraw(String userId,
                                     int type,
                                     String account,
                                     String name,
                                     double money,
                                     int empty,
                                     DataResultCallback callback) {
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/withdraw/apply");
        builder.addParam("userId", userId);
        builder.addParam("payChannel", type);
        builder.addParam("account", account);
        builder.addParam("realName", name);
        builder.addParam("amount", money);
        // The int named empty fills the type key, because the type argument was already sent as
        // payChannel.
        builder.addParam("type", empty);
        builder.request(callback);
    }
}
