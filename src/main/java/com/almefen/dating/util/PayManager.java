/*
 * Starts a payment from the server's order data and reports the outcome on the default EventBus.
 * The Alipay path uses the result map that payV2 returns and posts the event itself. The WeChat
 * path copies the order fields into a PayReq and posts here only when the request cannot be sent.
 */
package com.almefen.dating.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.event.ChargeEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 拉起支付宝/微信支付; 结果以 ChargeEvent 发出 (0 成功, -2 取消, 其他失败).
 */
public class PayManager {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading makes
     * that creation thread-safe.
     */
    public static PayManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static PayManager instance = new PayManager();
    }

    /**
     * @param result 下单接口返回的 result, orderInfo 为支付宝订单串
     */
    public void payWithAlipay(Context context, JSONObject result) {
        Map<String, String> r = new PayTask(context).payV2(result.getString("orderInfo"), true);
        String status = r.get("resultStatus");
        Logger.logMsg("alipay", String.valueOf(r));
        // Maps resultStatus: "9000" posts 0, "6001" posts -2, and any other value, null included,
        // posts -1.
        EventBus.getDefault().post(new ChargeEvent("9000".equals(status) ? 0 : "6001".equals(status) ? -2 : -1));
    }

    /**
     * @param result 下单接口返回的 result, 含微信 App 支付的参数
     */
    public void payWithWechat(Context context, JSONObject result) {
        PayReq req = new PayReq();
        req.appId = result.getString("appid");
        req.partnerId = result.getString("partnerid");
        req.prepayId = result.getString("prepayid");
        req.nonceStr = result.getString("noncestr");
        req.timeStamp = result.getString("timestamp");
        req.packageValue = result.getString("package");
        req.sign = result.getString("sign");
        // The API is created and registered with the appid from this order, not a fixed one.
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        // 结果由微信回调; 未能拉起微信即为失败
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new ChargeEvent(-1));
        }
    }
}
