/*
 * Assigns RemarkActivity's bread crumb, name label and remark field from the inflated view when
 * ButterKnife.bind constructs this binder. unbind reverses it. The field assignments and nulling
 * must stay in step with the @BindView fields in the activity.
 */
package com.almefen.dating.old.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class RemarkActivity_ViewBinding implements Unbinder {
    private RemarkActivity target;

    @UiThread
    public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
        this.target = target;

        // Lookup throws, naming the quoted field, if the id is absent from the layout or the view
        // is not of the requested class.
        target.breadCrumb = Utils.findRequiredViewAsType(source, R.id.breadCrumb, "field 'breadCrumb'", BreadCrumb.class);
        target.tvRemarksName = Utils.findRequiredViewAsType(source, R.id.tv_remarks_name, "field 'tvRemarksName'", TextView.class);
        target.etRemarksRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks_remarks, "field 'etRemarksRemarks'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RemarkActivity target = this.target;
        // A second unbind is rejected because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.breadCrumb = null;
        target.tvRemarksName = null;
        target.etRemarksRemarks = null;
    }
}
