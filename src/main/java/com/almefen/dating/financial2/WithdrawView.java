/*
 * Declares a withdraw tip callback plus success and failure signals for a submission, neither of
 * which carries data.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.financial.WithdrawTipBean;

public interface WithdrawView extends BaseView<WithdrawPresenter> {
    void showWithdrawTip(WithdrawTipBean tipBean);
    void onWithdrawSuccess();
    void onWithdrawFailed();
}
