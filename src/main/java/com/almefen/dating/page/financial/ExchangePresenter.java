/*
 * Presenter for currency exchange: it takes the ExchangeModel from ModelFactory and forwards its
 * results to the ExchangeView through BaseDataHandler callbacks bound to this presenter.
 * getExchangeTip fetches a tip for a type and amount, and exchange performs the exchange.
 */
package com.almefen.dating.page.financial;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.ExchangeTipBean;
import com.almefen.dating.financial2.ExchangeModel;
import com.almefen.dating.financial2.ExchangeView;

public class ExchangePresenter extends BasePresenterImpl<ExchangeView, ExchangeModel> implements com.almefen.dating.financial2.ExchangePresenter {
    public ExchangePresenter(ExchangeView view) {
        super(view);
        model = ModelFactory.getExchangeInterface();
    }

    @Override
    public void exchange(int type, String amount) {
        // The success payload is ignored, so the view learns only that the exchange succeeded.
        model.exchange(type, amount, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object bean) {
                view.onExchangeSuccess();
            }
        });
    }

    @Override
    public void getExchangeTip(int type, String amount) {
        // The type and amount strings reach the model exactly as the view supplied them.
        model.getExchangeTip(type, amount, new BaseDataHandler<ExchangeTipBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(ExchangeTipBean bean) {
                view.showExchangeTip(bean);
            }
        });
    }
}
