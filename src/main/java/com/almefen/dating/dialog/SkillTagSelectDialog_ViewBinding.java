/*
 * Binds SkillTagSelectDialog's tag layout field and routes clicks on the cancel and confirm views
 * to its onViewClicked, which tells them apart by view id. Both clicked views are kept so that
 * unbind can detach their listeners and drop the target. A second unbind throws
 * IllegalStateException.
 */
package com.almefen.dating.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SkillTagSelectDialog_ViewBinding implements Unbinder {
    private SkillTagSelectDialog target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public SkillTagSelectDialog_ViewBinding(final SkillTagSelectDialog target, View source) {
        this.target = target;

        target.tflSkillTag = Utils.findRequiredViewAsType(source, R.id.tfl_skill_tag, "field 'tflSkillTag'", TagFlowLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_skill_tag_cancel, "method 'onViewClicked'");
        this.cancelView = view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skill_tag_confirm, "method 'onViewClicked'");
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillTagSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tflSkillTag = null;
        // Removing the listeners stops later taps from reaching a dialog whose bindings have been
        // cleared.
        cancelView.setOnClickListener(null);
        this.cancelView = null;
        confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
