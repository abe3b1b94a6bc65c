/*
 * Declares the withdrawal calls: a tip lookup by int type, and a submission with account, name,
 * String amount and type that reports an untyped Object.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.WithdrawTipBean;

public interface WithdrawModel extends BaseModelInterface {
    void getWithdrawTip(int type, BaseDataHandler<WithdrawTipBean, ?> dataHandler);
    void submitWithdraw(String account, String name, String amount, int type, BaseDataHandler<Object, ?> dataHandler);
}
