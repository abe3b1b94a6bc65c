/*
 * Butterknife-style binder for WithdrawFragment. The constructor finds each view in the root view,
 * assigns it to the fragment's field and attaches a debounced click listener to the submit button
 * that calls onViewClicked. unbind nulls those fields and detaches the listener, and calling it
 * twice throws IllegalStateException.
 */
package com.almefen.dating.page.financial;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawFragment_ViewBinding implements Unbinder {

    private WithdrawFragment target;
    /**
     * Kept so unbind can remove the click listener after the fragment field has been cleared.
     */
    private View submitClickView;

    @UiThread
    public WithdrawFragment_ViewBinding(WithdrawFragment target, View source) {
        this.target = target;

        target.bcWithdraw = Utils.findRequiredViewAsType(source, R.id.bc_withdraw, "field 'bcWithdraw'", BreadCrumb.class);
        target.tvWithdrawRemind = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_remind, "field 'tvWithdrawRemind'", TextView.class);
        target.etWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_account, "field 'etWithdrawAccount'", EditText.class);
        target.etWithdrawName = Utils.findRequiredViewAsType(source, R.id.et_withdraw_name, "field 'etWithdrawName'", EditText.class);
        target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
        target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
        // The view is found untyped and then cast, because the same view serves both as the
        // tvWithdrawSubmit field and as the click target. The description names both uses for the
        // error message.
        View view = Utils.findRequiredView(source, R.id.tv_withdraw_submit, "field 'tvWithdrawSubmit' and method 'onViewClicked'");
        target.tvWithdrawSubmit = Utils.castView(view, R.id.tv_withdraw_submit, "field 'tvWithdrawSubmit'", TextView.class);
        submitClickView = view;
        // DebouncingOnClickListener drops further clicks until its posted reset runs, which guards
        // against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WithdrawFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated unbind fails here.
        this.target = null;

        target.bcWithdraw = null;
        target.tvWithdrawRemind = null;
        target.etWithdrawAccount = null;
        target.etWithdrawName = null;
        target.etWithdrawMoney = null;
        target.tvWithdrawTip = null;
        target.tvWithdrawSubmit = null;

        // Removing the listener drops the button's reference to this binding and its target.
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}
