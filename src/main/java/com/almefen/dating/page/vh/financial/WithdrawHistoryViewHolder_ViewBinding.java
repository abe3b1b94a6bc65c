/*
 * Connects a WithdrawHistoryViewHolder to the four TextViews in its item view and releases them
 * later. The constructor looks up each id in the source view and assigns it to the holder's
 * matching field, throwing if an id is absent or the view has another type. unbind() reverses this
 * and nulls every field it set.
 */
package com.almefen.dating.page.vh.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class WithdrawHistoryViewHolder_ViewBinding implements Unbinder {
    private WithdrawHistoryViewHolder target;

    @UiThread
    public WithdrawHistoryViewHolder_ViewBinding(WithdrawHistoryViewHolder target, View source) {
        this.target = target;

        target.tvWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_title, "field 'tvWithdrawTitle'", TextView.class);
        target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
        target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
        target.tvWithdrawMemo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_memo, "field 'tvWithdrawMemo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawHistoryViewHolder target = this.target;
        // A second unbind() call finds target already null and throws, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithdrawTitle = null;
        target.tvWithdrawTime = null;
        target.tvWithdrawStatus = null;
        target.tvWithdrawMemo = null;
    }
}
