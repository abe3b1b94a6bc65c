/*
 * Shows one income record as title, time and an amount whose text colour comes from the bean. The
 * constructor binds the views itself, and onViewRecycled clears them so a reused row does not show
 * stale values.
 */
package com.almefen.dating.page.vh.financial;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.financial.IncomeHistoryBean;

public class IncomeHistoryViewHolder extends BaseViewHolder<IncomeHistoryBean> {

    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;
    @BindView(R.id.tv_income_time)
    TextView tvIncomeTime;
    @BindView(R.id.tv_income_count)
    TextView tvIncomeCount;

    public IncomeHistoryViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_income_history);
        // Here the context comes from the caller rather than from the parent, and it is set before
        // the views are bound.
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setViewData(IncomeHistoryBean dataBean) {
        super.setViewData(dataBean);
        if(dataIsNull()) {
            return;
        }
        tvIncomeTitle.setText(dataBean.getMemo());
        tvIncomeTime.setText(dataBean.getDate());
        tvIncomeCount.setText(dataBean.getValue());
        // Color.parseColor throws for a null or malformed colour string, so every bean needs a
        // parsable valueColor.
        tvIncomeCount.setTextColor(Color.parseColor(dataBean.getValueColor()));
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvIncomeTitle.setText("");
        tvIncomeCount.setText("");
        tvIncomeTime.setText("");
        // The main colour is restored so a reused row does not keep the previous record's amount
        // colour.
        tvIncomeCount.setTextColor(getColor(R.color.colorMainColor));
    }
}
