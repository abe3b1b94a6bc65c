/*
 * Shows one withdrawal record: a status word and colour chosen from the status code, the amount in
 * yuan, the creation time, and an optional tip line. The constructor binds the views itself and
 * stores the caller's context. onViewRecycled resets the status, texts and tip visibility so
 * reused rows start clean.
 */
package com.almefen.dating.page.vh.financial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.financial.WithdrawHistoryBean;
import com.almefen.dating.enumeration.EWithdrawStatus;

public class WithdrawHistoryViewHolder extends BaseViewHolder<WithdrawHistoryBean> {

    @BindView(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    @BindView(R.id.tv_withdraw_title)
    TextView tvWithdrawTitle;
    @BindView(R.id.tv_withdraw_time)
    TextView tvWithdrawTime;
    @BindView(R.id.tv_withdraw_memo)
    TextView tvWithdrawMemo;

    public WithdrawHistoryViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_withdraw_history);
        // Views are bound before the context is stored; the views do not depend on the context.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    @Override
    public void setViewData(WithdrawHistoryBean dataBean) {
        super.setViewData(dataBean);
        if(dataIsNull()) {
            return;
        }
        String statusValue;
        int statusColor;
        // Each status code is compared with the code of an EWithdrawStatus constant. The three
        // in-progress states (apply, processing, check passed) share the checking colour. Failures
        // use the failed colour, and a completed withdrawal uses the success colour.
        if(dataBean.getStatus() == EWithdrawStatus.APPLY.getStatus()) {
            statusValue = getString(R.string.applying);
            statusColor = getColor(R.color.colorWithdrawalChecking);
        } else if(dataBean.getStatus() == EWithdrawStatus.PROCESS_ON.getStatus()) {
            statusValue = getString(R.string.withdrawing);
            statusColor = getColor(R.color.colorWithdrawalChecking);
        } else if(dataBean.getStatus() == EWithdrawStatus.CHECK_SUCCESS.getStatus()) {
            statusValue = getString(R.string.pass_the_check);
            statusColor = getColor(R.color.colorWithdrawalChecking);
        } else if(dataBean.getStatus() == EWithdrawStatus.CHECK_FAILED.getStatus()) {
            statusValue = getString(R.string.not_pass_the_check);
            statusColor = getColor(R.color.colorWithdrawalFailed);
        } else if(dataBean.getStatus() == EWithdrawStatus.WITHDRAW_SUCCESS.getStatus()) {
            statusValue = getString(R.string.withdrawal_success);
            statusColor = getColor(R.color.colorWithdrawalSuccess);
        } else if(dataBean.getStatus() == EWithdrawStatus.WITHDRAW_FAILED.getStatus()) {
            statusValue = getString(R.string.withdrawal_failed);
            statusColor = getColor(R.color.colorWithdrawalFailed);
        } else {
            // An unknown code is logged, and the status is shown as empty text with colour 0,
            // which is fully transparent.
            Logger.attention(WithdrawHistoryViewHolder.class.getSimpleName(), "提现记录状态值不合法 data.getStatus() = " + dataBean.getStatus());
            statusValue = "";
            statusColor = 0;
        }
        tvWithdrawStatus.setTextColor(statusColor);
        tvWithdrawStatus.setText(statusValue);
        float money = dataBean.getMoney();
        // The cast drops the fraction, so comparing it with the float detects whole amounts. For
        // example, 100.0 gives "￥100" and 12.5 gives "￥12.5".
        int moneyIntValue = (int) money;
        String moneyStr;
        if(money == moneyIntValue) {
            moneyStr = "￥" + moneyIntValue;
        } else {
            moneyStr = "￥" + money;
        }
        tvWithdrawTitle.setText(moneyStr);
        tvWithdrawTime.setText(dataBean.getCreated());
        // The tip line is only made visible here and never hidden, so this relies on
        // onViewRecycled hiding it for rows without tips.
        if(!NullCheckUtils.isNullOrEmpty(dataBean.getTips())) {
            tvWithdrawMemo.setVisibility(View.VISIBLE);
            tvWithdrawMemo.setText(dataBean.getTips());
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvWithdrawStatus.setText("");
        // The checking colour is restored as the neutral default before the row is bound again.
        tvWithdrawStatus.setTextColor(getColor(R.color.colorWithdrawalChecking));
        tvWithdrawTitle.setText("");
        tvWithdrawTime.setText("");
        tvWithdrawMemo.setVisibility(View.GONE);
    }
}
