/*
 * Binds the dialog's view fields by id from the inflated content view and routes the button's
 * clicks to onViewClicked(). unbind() reverses this: it clears every bound field and removes the
 * button's click listener.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.ShadowTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CallingResultDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being filled. It is set to null on unbind, which is how a second unbind is
     * detected.
     */
    private CallingResultDialog target;

    /**
     * The button is kept here so unbind() can remove its click listener.
     */
    private View viewStvCallingResultBtn;

    @UiThread
    public CallingResultDialog_ViewBinding(final CallingResultDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain every id bound here.
        target.tvCallingResultTime = Utils.findRequiredViewAsType(source, R.id.tv_calling_result_time, "field 'tvCallingResultTime'", TextView.class);
        target.tvCallingResultIntimate = Utils.findRequiredViewAsType(source, R.id.tv_calling_result_intimate, "field 'tvCallingResultIntimate'", TextView.class);
        target.tvCallingResultCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_calling_result_cost_title, "field 'tvCallingResultCostTitle'", TextView.class);
        target.tvCallingResultCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_result_cost, "field 'tvCallingResultCost'", TextView.class);
        target.tflCallingResultPositive = Utils.findRequiredViewAsType(source, R.id.tfl_calling_result_positive, "field 'tflCallingResultPositive'", TagFlowLayout.class);
        target.tflCallingResultNegative = Utils.findRequiredViewAsType(source, R.id.tfl_calling_result_negative, "field 'tflCallingResultNegative'", TagFlowLayout.class);
        target.groupCallingResultComment = Utils.findRequiredViewAsType(source, R.id.group_calling_result_comment, "field 'groupCallingResultComment'", Group.class);
        target.avCallingResultCallee = Utils.findRequiredViewAsType(source, R.id.av_calling_result_callee, "field 'avCallingResultCallee'", AvatarView.class);
        target.avCallingResultCaller = Utils.findRequiredViewAsType(source, R.id.av_calling_result_caller, "field 'avCallingResultCaller'", AvatarView.class);
        View view;
        // The button is looked up once and serves both as the field and as the click target.
        target.stvCallingResultBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.stv_calling_result_btn, "field 'stvCallingResultBtn' and method 'onViewClicked'"), R.id.stv_calling_result_btn, "field 'stvCallingResultBtn'", ShadowTextView.class);
        viewStvCallingResultBtn = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not
        // submit tags twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.pbCallingResult = Utils.findRequiredViewAsType(source, R.id.pb_calling_result, "field 'pbCallingResult'", ProgressBar.class);
        target.groupCallingResultResult = Utils.findRequiredViewAsType(source, R.id.group_calling_result_result, "field 'groupCallingResultResult'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final CallingResultDialog target = this.target;
        // A second unbind throws here, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the dialog no longer holds its views after unbinding.
        target.tvCallingResultTime = null;
        target.tvCallingResultIntimate = null;
        target.tvCallingResultCostTitle = null;
        target.tvCallingResultCost = null;
        target.tflCallingResultPositive = null;
        target.tflCallingResultNegative = null;
        target.groupCallingResultComment = null;
        target.avCallingResultCallee = null;
        target.avCallingResultCaller = null;
        target.stvCallingResultBtn = null;
        target.pbCallingResult = null;
        target.groupCallingResultResult = null;

        // Removing the listener drops the button's reference to the dialog, which the anonymous
        // listener captured.
        viewStvCallingResultBtn.setOnClickListener(null);
        viewStvCallingResultBtn = null;
    }
}
