/*
 * Loads paged wallet history for FinancialHistoryModel callers: withdrawals, income filtered by
 * type, and the full earnings list. Each is one WalletApi call whose DataResultCallback wraps the
 * caller's dataHandler with a fixed failure text.
 */
package com.almefen.dating.financial;

import com.almefen.dating.api.WalletApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.financial.IncomeHistoryBean;
import com.almefen.dating.bean.financial.WithdrawHistoryBean;
import com.almefen.dating.financial2.FinancialHistoryModel;

import java.util.List;

public class WithdrawHistoryLogic extends BaseLogic implements FinancialHistoryModel {

    /**
     * Returns the one shared instance, which is created when the holder class first initializes.
     */
    public static WithdrawHistoryLogic getInstance() {
        return WithdrawHistoryLogicHolder.instance;
    }

    static class WithdrawHistoryLogicHolder {
        static WithdrawHistoryLogic instance = new WithdrawHistoryLogic();
    }

    @Override
    public void getWithdrawHistory(int page, int pageSize, BaseDataHandler<List<WithdrawHistoryBean>, ?> dataHandler) {
        WalletApi.getWithdrawHistory(page, pageSize, new DataResultCallback<List<WithdrawHistoryBean>>(dataHandler, "数据获取失败") {
        });
    }

    @Override
    public void getIncomeHistoryByType(int page, int pageSize, int type, BaseDataHandler<List<IncomeHistoryBean>, ?> dataHandler) {
        // WalletApi.getIncomeHistory takes type first, so the interface order page, pageSize, type
        // is rearranged here; for example, page 2, size 20, type 1 is sent as 1, 2, 20.
        WalletApi.getIncomeHistory(type, page, pageSize, new DataResultCallback<List<IncomeHistoryBean>>(dataHandler, "数据获取失败") {
        });
    }

    @Override
    public void getIncomeHistory(int page, int pageSize, BaseDataHandler<List<IncomeHistoryBean>, ?> dataHandler) {
        WalletApi.getEarningsList(page, pageSize, new DataResultCallback<List<IncomeHistoryBean>>(dataHandler, "数据获取失败") {
        });
    }
}
