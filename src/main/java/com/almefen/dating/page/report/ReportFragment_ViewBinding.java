/*
 * Attaches ReportFragment's four view fields to the layout and sends clicks on the commit button
 * to its no-argument onViewClicked; unbind nulls those fields and removes the click listener.
 */
package com.almefen.dating.page.report;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.NinePicView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReportFragment_ViewBinding implements Unbinder {
    private ReportFragment target;
    private View commitView;

    @UiThread
    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;

        target.bcReport = Utils.findRequiredViewAsType(source, R.id.bc_report, "field 'bcReport'", BreadCrumb.class);
        target.tflReport = Utils.findRequiredViewAsType(source, R.id.tfl_report, "field 'tflReport'", TagFlowLayout.class);
        target.npvReport=Utils.findRequiredViewAsType(source,R.id.npv_report,"field 'npvReport'",NinePicView.class);
        target.etReportReason = Utils.findRequiredViewAsType(source, R.id.et_report_reason, "field 'etReportReason'", EditText.class);
        // The commit view has no field on the fragment and is looked up only for its listener, so
        // commitView keeps it for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_report_commit, "method 'onViewClicked'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportFragment fragment = target;
        // Calling unbind twice throws because target is cleared on the first call; nulling
        // npvReport here is what ReportFragment's upload callbacks check for before marking tasks.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.bcReport = null;
        fragment.tflReport = null;
        fragment.npvReport=null;
        fragment.etReportReason = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
