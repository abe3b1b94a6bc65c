/*
 * Fetches the withdrawal tip for a withdrawal type and submits withdrawals, using a model from
 * ModelFactory and reporting to a withdraw view. getWithdrawTip handles only success.
 * submitWithdraw reports both outcomes: after the base handler's failure handling it calls
 * onWithdrawFailed, without passing the message on.
 */
package com.almefen.dating.page.financial;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.WithdrawTipBean;
import com.almefen.dating.financial2.WithdrawModel;
import com.almefen.dating.financial2.WithdrawView;

public class WithdrawPresenter extends BasePresenterImpl<WithdrawView, WithdrawModel> implements com.almefen.dating.financial2.WithdrawPresenter {
    public WithdrawPresenter(WithdrawView view) {
        super(view);
        model = ModelFactory.getWithdrawInterface();
    }

    @Override
    public void getWithdrawTip(int withdrawType) {
        model.getWithdrawTip(withdrawType, new BaseDataHandler<WithdrawTipBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(WithdrawTipBean withdrawTipBean) {
                view.showWithdrawTip(withdrawTipBean);
            }
        });
    }

    @Override
    public void submitWithdraw(String account, String name, String amount, int withdrawType) {
        // Account, name and amount go to the model as strings in this order, followed by the type.
        // The response body is not read; success alone triggers onWithdrawSuccess.
        model.submitWithdraw(account, name, amount, withdrawType,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        view.onWithdrawSuccess();
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        view.onWithdrawFailed();
                    }
                });
    }

}
