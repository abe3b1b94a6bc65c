/*
 * Declares paged history queries that deliver lists through the handler: withdrawals, income of
 * one int type, and all income.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.IncomeHistoryBean;
import com.almefen.dating.bean.financial.WithdrawHistoryBean;

import java.util.List;

public interface FinancialHistoryModel extends BaseModelInterface {
    /**
     * Each call takes page before pageSize, but FinancialHistoryPresenter declares pageSize first,
     * so forwarding calls must map the arguments by name, not by position.
     */
    void getWithdrawHistory(int page, int pageSize, BaseDataHandler<List<WithdrawHistoryBean>, ?> dataHandler);
    void getIncomeHistoryByType(int page, int pageSize, int type, BaseDataHandler<List<IncomeHistoryBean>, ?> dataHandler);
    void getIncomeHistory(int page, int pageSize, BaseDataHandler<List<IncomeHistoryBean>, ?> dataHandler);
}
