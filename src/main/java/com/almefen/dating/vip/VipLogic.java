/*
 * Handles VIP purchases: it creates a payment order and starts the matching payment flow, checks
 * the purchase result, and loads the member's VIP details. loadPurchaseOrder and checkVipState
 * build their DataResultCallback without the caller's handler. Their outcomes reach the caller
 * through PayManager, a URL passed to the handler, or ChargeEvent posts on the default EventBus.
 * loadVipDetail follows the plain handler pattern.
 */
package com.almefen.dating.vip;

import com.alibaba.fastjson.JSONObject;
import com.almefen.dating.MainApplication;
import com.almefen.dating.api.VipApi;
import com.almefen.dating.api.WalletApi;
import com.almefen.dating.base.BaseBean;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.ChargeEvent;
import com.almefen.dating.bean.vip.VipDetailBean;
import com.almefen.dating.enumeration.common.EVipPurchaseChannel;
import com.almefen.dating.vip2.VipModel;
import com.almefen.dating.util.PayManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 会员订单下单、VIP 支付校验、会员详情等逻辑
 */
public class VipLogic extends BaseLogic implements VipModel {

    public static VipLogic getInstance() {
        return VipLogicHolder.INSTANCE;
    }

    @Override
    public void loadPurchaseOrder(long productId, short channel, final BaseDataHandler<String, ?> mHandler) {
        // The order is created for the current user from getMyUserId, with the channel code and
        // the product id.
        WalletApi.createVipOrder(getMyUserId(), channel, productId, new DataResultCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                JSONObject jsonObject = new JSONObject(data);
                // Example: when channel equals the ALIPAY_APP code, the "result" object goes to
                // PayManager's Alipay flow and mHandler is never called.
                if (channel == EVipPurchaseChannel.ALIPAY_APP.getCode()) {
                    PayManager.getInstance().payWithAlipay(MainApplication.getAppContext(), jsonObject.getJSONObject(
                            "result"));
                }else {
                    // Any other channel reads result.mweb_url. A non-empty URL is the only case in
                    // which mHandler gets a value; a null or empty one falls back to PayManager's
                    // WeChat flow with the whole "result" object.
                    String url = jsonObject.getJSONObject("result").getString("mweb_url");
                    if(!NullCheckUtils.isNullOrEmpty(url)){
                        mHandler.onSuccess(url);
                    }else {
                        PayManager.getInstance().payWithWechat(MainApplication.getAppContext(), jsonObject.getJSONObject(
                                "result"));
                    }
                }
            }
        });
    }

    @Override
    public void checkVipState(int channel, final BaseDataHandler<Boolean, ?> mHandler) {
        WalletApi.buyVip(channel, new DataResultCallback<Object>() {
            @Override
            public void onAlert(BaseBean.AlertBean data) {
                super.onAlert(data);
                // The base alert handling runs first, then listeners receive a ChargeEvent with
                // -2.
                EventBus.getDefault().post(new ChargeEvent(-2));
            }

            @Override
            public void onError(int code, Throwable throwable) {
                super.onError(code, throwable);
                // Errors post -1 after the base error handling, and success posts 0 without
                // calling the base onSuccess; mHandler is used on none of the three paths.
                EventBus.getDefault().post(new ChargeEvent(-1));
            }

            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new ChargeEvent(0));
            }
        });
    }

    @Override
    public void loadVipDetail(final BaseDataHandler<VipDetailBean, ?> mHandler) {
        VipApi.getVipDetail(new DataResultCallback<VipDetailBean>(mHandler, "获取会员数据失败") {
        });
    }

    static class VipLogicHolder {
        static VipLogic INSTANCE = new VipLogic();
    }
}
