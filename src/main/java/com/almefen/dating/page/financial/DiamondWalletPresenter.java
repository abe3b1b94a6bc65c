/*
 * Drives a diamond wallet screen by relaying three requests to the finance model from
 * ModelFactory: load the wallet, get a tip for a proposed exchange, and submit that exchange. Each
 * request passes a handler bound to this presenter whose success branch hands the result to the
 * matching view method. None of the three overrides the failure branch, so a failure gets only the
 * base handler's behavior and nothing reaches the view.
 */
package com.almefen.dating.page.financial;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.DiamondWalletBean;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.financial2.DiamondWalletView;
import com.almefen.dating.enumeration.EExchangeType;
import com.almefen.dating.service.FinanceService;

public class DiamondWalletPresenter extends BasePresenterImpl<DiamondWalletView, FinanceService> implements com.almefen.dating.financial2.DiamondWalletPresenter {
    public DiamondWalletPresenter(DiamondWalletView view) {
        super(view);
        model = ModelFactory.getFinancialLogicInterface();
    }

    @Override
    public void getExchangeTip(EExchangeType eExchangeType, String amount) {
        // The type and amount go to the model as given; amount stays a string and is not checked
        // here.
        model.getExchangeTip(eExchangeType, amount, new BaseDataHandler<ExchangeTipBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(ExchangeTipBean exchangeTipBean) {
                view.showExchangeTip(exchangeTipBean);
            }
        });
    }

    @Override
    public void exchange(EExchangeType eExchangeType, String amount) {
        // The response body is never read; success alone tells the view the exchange went through.
        model.submitExchange(eExchangeType, amount, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object o) {
                view.onExchangeSuccess();
            }
        });
    }

    @Override
    public void getDiamondWallet() {
        model.getDiamondWallet(new BaseDataHandler<DiamondWalletBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(DiamondWalletBean diamondWalletBean) {
                view.showDiamondWallet(diamondWalletBean);
            }
        });
    }
}
