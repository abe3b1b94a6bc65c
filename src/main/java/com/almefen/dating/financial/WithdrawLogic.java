/*
 * Submits withdrawals and fetches withdrawal tips for WithdrawModel callers. submitWithdraw adds
 * the current user id from BaseLogic and the channel code before calling WalletApi.
 */
package com.almefen.dating.financial;

import com.almefen.dating.api.WalletApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.financial.WithdrawTipBean;
import com.almefen.dating.enumeration.common.EChargeChannel;
import com.almefen.dating.financial2.WithdrawModel;

public class WithdrawLogic extends BaseLogic implements WithdrawModel {

    public static WithdrawLogic getInstance() {
        return WithdrawLogicHolder.instance;
    }

    static class WithdrawLogicHolder {
        static WithdrawLogic instance = new WithdrawLogic();
    }

    @Override
    public void submitWithdraw(String account, String name, String amount, int withdrawType, BaseDataHandler<Object, ?> dataHandler) {
        // amount is parsed before the request is made: "12.5" becomes 12.5, a non-numeric string
        // throws NumberFormatException and null throws NullPointerException, so in either failure
        // case no request is sent.
        WalletApi.applyWithdraw(getMyUserId(),
                EChargeChannel.ALIPAY.getCode(),  // 提现渠道统一为支付宝
                account,
                name,
                Double.valueOf(amount),
                withdrawType,
                new DataResultCallback<Object>(dataHandler, "提交失败") {
                });
    }

    @Override
    public void getWithdrawTip(int withdrawType, BaseDataHandler<WithdrawTipBean, ?> dataHandler) {
        // withdrawType is the only input, so tips are fetched per withdrawal type.
        WalletApi.getWithdrawTips(withdrawType, new DataResultCallback<WithdrawTipBean>(dataHandler, "数据获取失败") {
        });
    }

}
