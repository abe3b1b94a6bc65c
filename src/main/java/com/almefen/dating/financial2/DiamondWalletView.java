/*
 * Declares the wallet view callbacks: an ExchangeTipBean, a success signal that carries no data,
 * and the DiamondWalletBean itself.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.financial.DiamondWalletBean;
import com.almefen.dating.bean.financial.ExchangeTipBean;

public interface DiamondWalletView extends BaseView<DiamondWalletPresenter> {
    void showExchangeTip(ExchangeTipBean tipBean);
    void onExchangeSuccess();
    void showDiamondWallet(DiamondWalletBean walletBean);
}
