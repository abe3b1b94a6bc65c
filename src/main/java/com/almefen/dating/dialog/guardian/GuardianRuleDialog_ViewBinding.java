/*
 * Binds a GuardianRuleDialog to its layout, finding the title and content views and routing
 * back-button taps to onViewClicked; unbind clears these references and removes the handler.
 */
package com.almefen.dating.dialog.guardian;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class GuardianRuleDialog_ViewBinding implements Unbinder {
    private GuardianRuleDialog target;
    private View backView;

    @UiThread
    public GuardianRuleDialog_ViewBinding(GuardianRuleDialog target, View source) {
        this.target = target;

        target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
        target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
        // Only the back button's click is bound, so the view is found untyped and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_rule_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuardianRuleDialog target = this.target;
        // Rejects a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRuleTitle = null;
        target.tvRuleContent = null;

        // Removing the handler drops its reference to the dialog.
        backView.setOnClickListener(null);
        backView = null;
    }
}
