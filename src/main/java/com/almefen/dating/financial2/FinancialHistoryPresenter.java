package com.almefen.dating.financial2;

import com.almefen.dating.base.BasePresenter;

/**
 * Mirrors FinancialHistoryModel's calls and argument order, minus the handler.
 */
public interface FinancialHistoryPresenter extends BasePresenter {
    void getWithdrawHistory(int page, int pageSize);
    void getIncomeHistoryByType(int type, int page, int pageSize);
    void getIncomeHistory(int page, int pageSize);
}
