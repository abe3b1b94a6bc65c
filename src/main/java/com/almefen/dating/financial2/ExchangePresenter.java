/*
 * Declares the same two requests as ExchangeModel, with an int type and a String amount.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BasePresenter;

public interface ExchangePresenter extends BasePresenter {
    void getExchangeTip(int type, String amount);
    void exchange(int type, String amount);
}
