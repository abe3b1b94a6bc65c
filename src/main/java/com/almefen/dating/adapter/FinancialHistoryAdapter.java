/*
 * Creates the rows of a financial history list. It maps the income and withdrawal history view
 * types to their holders, each given the adapter's context, and passes every other type to the
 * base adapter.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.page.vh.financial.IncomeHistoryViewHolder;
import com.almefen.dating.page.vh.financial.WithdrawHistoryViewHolder;

//财务历史适配器
public class FinancialHistoryAdapter extends BaseMultiListAdapter{

    public FinancialHistoryAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;

        // viewType is read as a ViewHolderDictionary ordinal. Values outside the enum's range
        // throw before the switch, while in-range values not listed fall to the default branch.
        ViewHolderDictionary enumByCode = ViewHolderDictionary.values()[viewType];
        switch (enumByCode){

            case VH_CODE_INCOME_HISTORY:
                result = new IncomeHistoryViewHolder(parent, context);
                break;

            case VH_CODE_WITHDRAW_HISTORY:
                result = new WithdrawHistoryViewHolder(parent, context);
                break;

           default:
                result = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return result;
    }
}
