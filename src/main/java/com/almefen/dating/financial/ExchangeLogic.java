/*
 * Sends exchange requests to WalletApi for ExchangeModel callers: getExchangeTip fetches an
 * ExchangeTipBean and exchange submits the exchange. Each call wraps the caller's dataHandler in a
 * DataResultCallback with a fixed failure text.
 */
package com.almefen.dating.financial;

import com.almefen.dating.api.WalletApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.financial2.ExchangeModel;

public class ExchangeLogic extends BaseLogic implements ExchangeModel {

    /**
     * The instance is created lazily: the holder class initializes on the first call, and JVM
     * class initialization makes that happen once, even across threads.
     */
    public static ExchangeLogic getInstance() {
        return ExchangeLogicHolder.instance;
    }

    static class ExchangeLogicHolder {
        static ExchangeLogic instance = new ExchangeLogic();
    }

    @Override
    public void getExchangeTip(int type, String amount, BaseDataHandler<ExchangeTipBean, ?> dataHandler) {
        // type and amount are forwarded unchanged, in the same order.
        WalletApi.getExchangeTips(type, amount, new DataResultCallback<ExchangeTipBean>(dataHandler, "数据获取失败") {
        });
    }

    @Override
    public void exchange(int type, String amount, BaseDataHandler<Object, ?> dataHandler) {
        WalletApi.applyExchange(type, amount, new DataResultCallback<Object>(dataHandler, "提交失败") {
        });
    }
}
