package com.almefen.dating.financial;

import com.almefen.dating.api.WalletApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.financial2.ExchangeModel;

public class ExchangeLogic extends BaseLogic implements ExchangeModel {

    /**
     * Singleton through a holder class: the instance is created on the first call, and JVM class
     * initialization makes that creation happen only once across threads.
     */
    public static ExchangeLogic getInstance() {
        return ExchangeLogicHolder.instance;
    }

    static class ExchangeLogicHolder {
        static ExchangeLogic instance = new ExchangeLogic();
    }

    @Override
    public void getExchangeTip(int journagic, String money, BaseDataHandler<ExchangeTipBean, ?> dataHandler) {
        // journagic and money are forwarded unchanged, in the same order.
        WalletApi.getExchangeTips(journagic, money, new DataResultCallback<ExchangeTipBean>(dataHandler, "数据获取失败") {
        });
    }

    @Override
    public void exchange(int method, String currency, BaseDataHandler<Object, ?> dataHandler) {
        WalletApi.applyExchange(method, currency, new DataResultCallback<Object>(dataHandler, "提交失败") {
        });
    }
}
