/*
 * Declares the same two withdrawal requests as WithdrawModel, in the same parameter order, minus
 * the handler.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BasePresenter;

public interface WithdrawPresenter extends BasePresenter {
    void getWithdrawTip(int type);
    void submitWithdraw(String account, String name, String amount, int type);
}
