/*
 * Declares a view callback for each list type; the single income callback matches the
 * IncomeHistoryBean lists that both income queries in FinancialHistoryModel deliver.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.financial.IncomeHistoryBean;
import com.almefen.dating.bean.financial.WithdrawHistoryBean;

import java.util.List;

public interface FinancialHistoryView extends BaseView<FinancialHistoryPresenter> {
    void showWithdrawHistory(List<WithdrawHistoryBean> data);
    void showIncomeHistory(List<IncomeHistoryBean> data);
}
