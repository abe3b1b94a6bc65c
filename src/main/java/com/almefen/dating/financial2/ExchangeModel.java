/*
 * Declares the exchange data source; type is a plain int and amount a String, so the signatures do
 * not check either value, and exchange reports an untyped Object.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.ExchangeTipBean;

public interface ExchangeModel extends BaseModelInterface {
    void getExchangeTip(int type, String amount, BaseDataHandler<ExchangeTipBean, ?> dataHandler);
    void exchange(int type, String amount, BaseDataHandler<Object, ?> dataHandler);
}
