/*
 * Implements FinanceService as a lazily created singleton. Each request is forwarded to WalletApi
 * or DictApi with a DataResultCallback that reports to the caller's handler under a fixed failure
 * message. After notifying the handler, the two wallet reads copy the returned balance into
 * UserInfoManager. Creating a recharge order instead reads the server result itself and either
 * passes it to PayManager or returns a payment URL.
 */
package com.almefen.dating.service;

import com.alibaba.fastjson.JSONObject;
import com.almefen.dating.MainApplication;
import com.almefen.dating.api.DictApi;
import com.almefen.dating.api.WalletApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.financial.ChargeConfig;
import com.almefen.dating.bean.financial.DiamondWalletBean;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.bean.financial.GoldCoinDataBean;
import com.almefen.dating.enumeration.EExchangeType;
import com.almefen.dating.enumeration.common.EChargeChannel;
import com.almefen.dating.util.PayManager;
import com.almefen.dating.util.gift.UserInfoManager;

import java.util.Map;

public class FinanceLogic extends BaseLogic implements FinanceService {


    public static FinanceService getInstance() {
        return FinanceLogic.InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is created the first time getInstance runs, and the JVM's class
     * initialisation makes that thread-safe without locks.
     */
    private static class InstanceHolder {
        static FinanceLogic instance = new FinanceLogic();
    }

    @Override
    public void submitExchange(EExchangeType exchangeType, String amount, BaseDataHandler<Object, ?> handler) {
        // The exchange type is sent as the enum ordinal, as in getExchangeTip, so reordering
        // EExchangeType constants changes the value the server receives.
        WalletApi.applyExchange(exchangeType.ordinal(), amount, new DataResultCallback<Object>(handler, "提交失败") {
        });
    }

    @Override
    public void getDiamondWallet(BaseDataHandler<DiamondWalletBean, ?> handler) {
        WalletApi.getDiamondWallet(new DataResultCallback<DiamondWalletBean>(handler, "数据获取失败") {
            @Override
            public void onSuccess(DiamondWalletBean bean) {
                // The handler is notified first. The diamond balance is cached only when both the
                // bean and its diamond entry are non-null; otherwise the cached value is left
                // unchanged.
                super.onSuccess(bean);
                if (bean != null && bean.getDiamond() != null) {
                    UserInfoManager.getInstance().setDiamondBalance(bean.getDiamond().getCount());
                }
            }
        });
    }

    @Override
    public void getGoldCoinData(BaseDataHandler<GoldCoinDataBean, ?> handler) {
        WalletApi.getGoldCoinData(new DataResultCallback<GoldCoinDataBean>(handler, "数据获取失败") {
            @Override
            public void onSuccess(GoldCoinDataBean bean) {
                super.onSuccess(bean);
                if(bean!=null) {
                    UserInfoManager.getInstance().setGoldCoinBalance(bean.getCount());
                }
            }
        });
    }

    @Override
    public void getChargeConfig(EChargeChannel channel, BaseDataHandler<ChargeConfig, ?> handler) {
        // The server gets the channel's code, not its ordinal.
        DictApi.getRechargeConfig(channel.getCode(), new DataResultCallback<ChargeConfig>(handler, "数据获取失败") {
        });
    }

    @Override
    public void getExchangeTip(EExchangeType exchangeType, String amount, BaseDataHandler<ExchangeTipBean, ?> handler) {
        WalletApi.getExchangeTips(exchangeType.ordinal(), amount, new DataResultCallback<ExchangeTipBean>(handler, "数据获取失败") {
        });
    }

    @Override
    public void createChargeOrder(int amount, EChargeChannel channel, BaseDataHandler<String, ?> handler) {
        // This callback is built without the caller's handler, so the handler hears back only
        // through the explicit onSuccess below. The ALIPAY path and any other channel never call
        // it.
        WalletApi.createChargeGoldOrder(getMyUserId(), channel.getCode(), amount, new DataResultCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> stringObjectMap) {
                super.onSuccess(stringObjectMap);
                Map<String, Object> map = stringObjectMap;
                // The payment parameters sit under the response map's "result" key and are read
                // through a fastjson JSONObject.
                JSONObject result = new JSONObject(map).getJSONObject("result");
                switch (channel) {
                    case ALIPAY:
                        PayManager.getInstance().payWithAlipay(MainApplication.getAppContext(), result);
                        break;
                    case WECHAT:
                        // A non-empty mweb_url goes to the handler as the result string for the
                        // caller to open.
                        String url = result.getString("mweb_url");
                        // 如果URL为空, 则调用微信接口发起支付
                        if (!NullCheckUtils.isNullOrEmpty(url)) {
                            handler.onSuccess(url);
                        } else {
                            PayManager.getInstance().payWithWechat(MainApplication.getAppContext(), result);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
