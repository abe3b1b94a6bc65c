/*
 * Declares the wallet requests; exchange and its tip take an EExchangeType and a String amount,
 * while ExchangeModel takes an int type instead.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.enumeration.EExchangeType;

public interface DiamondWalletPresenter extends BasePresenter {
    void getExchangeTip(EExchangeType exchangeType, String amount);
    void getDiamondWallet();
    void exchange(EExchangeType exchangeType, String amount);
}
