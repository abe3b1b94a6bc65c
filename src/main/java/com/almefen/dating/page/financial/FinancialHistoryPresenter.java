/*
 * Loads paged withdraw and income history for a history list view, through a model from
 * ModelFactory. Each of the three requests forwards the returned page to the view on success. On
 * failure it runs the base handler's failure handling and then tells the view, choosing between a
 * refresh failure and a load-more failure by whether the requested page index is 0.
 */
package com.almefen.dating.page.financial;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.financial.IncomeHistoryBean;
import com.almefen.dating.bean.financial.WithdrawHistoryBean;
import com.almefen.dating.financial2.FinancialHistoryModel;
import com.almefen.dating.financial2.FinancialHistoryView;

import java.util.List;

public class FinancialHistoryPresenter extends BasePresenterImpl<FinancialHistoryView, FinancialHistoryModel> implements com.almefen.dating.financial2.FinancialHistoryPresenter {
    public FinancialHistoryPresenter(FinancialHistoryView view) {
        super(view);
        model = ModelFactory.getFinancialHistoryInterface();
    }

    @Override
    public void getWithdrawHistory(int pageSize, int pageIndex) {
        // The presenter receives (pageSize, pageIndex), but the model call takes pageIndex first.
        // Both are ints, so swapping them would still compile and would silently request the wrong
        // page.
        model.getWithdrawHistory(pageIndex, pageSize, new BaseDataHandler<List<WithdrawHistoryBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<WithdrawHistoryBean> withdrawHistoryBeans) {
                view.showWithdrawHistory(withdrawHistoryBeans);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // Page index 0 is the first page, so a failure there is a failed refresh. For
                // example, pageIndex 0 goes to onListRefreshFailed and pageIndex 2 goes to
                // onListLoadMoreFailed. Both branches pass the same -1 as the first argument.
                if (pageIndex == 0) {
                    //第一页
                    view.onListRefreshFailed(-1, message);
                } else {
                    view.onListLoadMoreFailed(-1, message);
                }
            }
        });
    }

    @Override
    public void getIncomeHistoryByType(int pageSize, int pageIndex, int type) {
        // Works like getIncomeHistory, with the type filter passed after the paging values.
        // Results go to the same showIncomeHistory view method.
        model.getIncomeHistoryByType(pageIndex, pageSize, type, new BaseDataHandler<List<IncomeHistoryBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<IncomeHistoryBean> incomeHistoryBeans) {
                view.showIncomeHistory(incomeHistoryBeans);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                if (pageIndex == 0) {
                    //第一页
                    view.onListRefreshFailed(-1, message);
                } else {
                    view.onListLoadMoreFailed(-1, message);
                }
            }
        });
    }

    @Override
    public void getIncomeHistory(int pageSize, int pageIndex) {
        model.getIncomeHistory(pageIndex, pageSize, new BaseDataHandler<List<IncomeHistoryBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<IncomeHistoryBean> incomeHistoryBeans) {
                view.showIncomeHistory(incomeHistoryBeans);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                if (pageIndex == 0) {
                    //第一页
                    view.onListRefreshFailed(-1, message);
                } else {
                    view.onListLoadMoreFailed(-1, message);
                }
            }
        });
    }
}
