package com.almefen.dating.financial2;

import com.almefen.dating.base.BasePresenter;

/**
 * Mirrors FinancialHistoryModel's calls, minus the handler, but takes the page size before the
 * page.
 */
public interface FinancialHistoryPresenter extends BasePresenter {
    void getWithdrawHistory(int pageSize, int page);
    void getIncomeHistoryByType(int pageSize, int page, int type);
    void getIncomeHistory(int pageSize, int page);
}
