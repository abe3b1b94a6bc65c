/*
 * Connects IntentionListFragment's background image field and its express button click to the
 * inflated view, and undoes both in unbind.
 */
package com.almefen.dating.page.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class IntentionListFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
    private IntentionListFragment target;

    private View expressView;

    @UiThread
    public IntentionListFragment_ViewBinding(IntentionListFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups throw if the id is missing from the layout, so both views must exist in the
        // fragment layout.
        target.ivIntentionBg = Utils.findRequiredViewAsType(source, R.id.iv_intention_bg, "field 'ivIntentionBg'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_intention_list_express, "method 'onViewClicked'");
        expressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IntentionListFragment target = this.target;
        // A second unbind throws because target was set to null on the first call. The click
        // listener is removed before the base class unbinds.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivIntentionBg = null;

        expressView.setOnClickListener(null);
        expressView = null;
        super.unbind();
    }
}
