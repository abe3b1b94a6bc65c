/*
 * Paged, refreshable list of financial records. The history type comes from the fragment
 * arguments, and that type picks both the toolbar title and the presenter call that loads each
 * page. Presenter results come back through showIncomeHistory or showWithdrawHistory, which tag
 * the rows with a view-holder code and append them to the list. count and page come from
 * BaseMvpListFragment.
 */
package com.almefen.dating.page.financial;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.FinancialHistoryAdapter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.financial.IncomeHistoryBean;
import com.almefen.dating.bean.financial.WithdrawHistoryBean;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.EFinancialHistoryType;
import com.almefen.dating.financial2.FinancialHistoryView;

import java.util.List;

/**
 * 资金明细界面 -- 带列表
 */
public class FinancialHistoryFragment
        extends BaseMvpListFragment<FastScrollLinearLayoutManager,
        FinancialHistoryAdapter,
        com.almefen.dating.financial2.FinancialHistoryPresenter>
        implements FinancialHistoryView {

    /**
     * Index into EFinancialHistoryType.values(). An out-of-range value throws
     * ArrayIndexOutOfBoundsException at values()[historyType] before either switch reaches its
     * default branch.
     */
    private int historyType = 0;

    /**
     * The type is stored under KEY_TYPE, and getArgumentData reads it back into historyType.
     */
    public static FinancialHistoryFragment newInstance(int type) {
        FinancialHistoryFragment fragment = new FinancialHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(EArgsKey.KEY_TYPE.getKey(), type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showIncomeHistory(List<IncomeHistoryBean> data) {
        // Rows are paired with the VH_CODE_INCOME_HISTORY ordinal before simpleLoadList adds them.
        // Withdraw rows differ only by their own code.
        simpleLoadList(simpleProcessData(ViewHolderDictionary.VH_CODE_INCOME_HISTORY.ordinal(),
                data));
    }

    @Override
    public void showWithdrawHistory(List<WithdrawHistoryBean> data) {
        simpleLoadList(simpleProcessData(ViewHolderDictionary.VH_CODE_WITHDRAW_HISTORY.ordinal(),
                data));
    }

    @Override
    protected void getArgumentData(Bundle args) {
        historyType = args.getInt(EArgsKey.KEY_TYPE.getKey());
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // This call sets mPresenter, which onDataRequest depends on.
        bindPresenter(new FinancialHistoryPresenter(this));
        showTransBackground();
        baseListToolbar.setVisibility(View.VISIBLE);
        baseListToolbar.setBackgroundColor(getColor(R.color.transparent));
        baseListToolbar.setToolbarBackground(R.drawable.trans_bg);
        baseListRecyclerView.setBackgroundColor(getColor(R.color.transparent));
        // The title stays empty when the type reaches the default branch, which only logs the
        // value.
        String title = "";
        switch (EFinancialHistoryType.values()[historyType]) {
            case TYPE_INCOME_DIAMOND:
                title = "收入明细";
                break;
            case TYPE_INCOME_GOLD_COINS:
                title = "金币明细";
                break;
            case TYPE_WITHDRAW:
                title = "提现记录";
                break;
            case TYPE_INVITE_INCOME:
                title = "收益明细";
                break;
            default:
                Logger.attention(FinancialHistoryFragment.class.getSimpleName(),
                        "historyType非法 historyType = " + historyType);
                break;
        }
        baseListToolbar.setTitle(title);
    }

    @Override
    protected void doYourJobsAfterInitList() {
    }

    @Override
    protected void setListenerOnAdapter() {
    }

    @Override
    protected FinancialHistoryAdapter requestAdapter() {
        return adapter = new FinancialHistoryAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return layoutManager = new FastScrollLinearLayoutManager(activity, RecyclerView.VERTICAL);
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void onDataRequest(Callback ignore) {
        // Withdraw and invite income have their own presenter calls. The diamond and gold coin
        // types share getIncomeHistoryByType and pass historyType so the two can be told apart;
        // for example, TYPE_INCOME_GOLD_COINS passes its own ordinal.
        super.onDataRequest(ignore);
        switch (EFinancialHistoryType.values()[historyType]) {
            case TYPE_WITHDRAW:
                mPresenter.getWithdrawHistory(count, page);
                break;
            case TYPE_INVITE_INCOME:
                mPresenter.getIncomeHistory(count, page);
                break;
            case TYPE_INCOME_DIAMOND:
            case TYPE_INCOME_GOLD_COINS:
                mPresenter.getIncomeHistoryByType(count, page, historyType);
                break;
            default:
                Logger.attention(FinancialHistoryFragment.class.getSimpleName(),
                        "类型值不合法 historyType = " + historyType);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // refreshLayoutHelper can be null, so it is released only if it exists, after the base
        // teardown.
        if (refreshLayoutHelper != null) {
            refreshLayoutHelper.release();
        }
    }
}
