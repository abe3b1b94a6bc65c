/*
 * Declares the exchange tip callback and a success signal that carries no data.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.financial.ExchangeTipBean;

public interface ExchangeView extends BaseView<ExchangePresenter> {
    void showExchangeTip(ExchangeTipBean tipBean);
    void onExchangeSuccess();
}
