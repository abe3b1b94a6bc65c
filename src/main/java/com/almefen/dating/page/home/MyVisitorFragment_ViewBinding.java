/*
 * Connects MyVisitorFragment's VIP button as both the tvMyVisitorBtn field and the click source
 * for onViewClicked, and clears both in unbind.
 */
package com.almefen.dating.page.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class MyVisitorFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
    private MyVisitorFragment target;

    private View visitorBtnView;

    @UiThread
    public MyVisitorFragment_ViewBinding(MyVisitorFragment target, View source) {
        super(target, source);

        this.target = target;

        // One lookup serves both the field and the click. castView fails if the view is not a
        // TextView.
        View view = Utils.findRequiredView(source, R.id.tv_my_visitor_btn, "field 'tvMyVisitorBtn' and method 'onViewClicked'");
        target.tvMyVisitorBtn = Utils.castView(view, R.id.tv_my_visitor_btn, "field 'tvMyVisitorBtn'", TextView.class);
        visitorBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyVisitorFragment target = this.target;
        // Calling unbind twice throws because target is nulled on the first call. The click
        // listener is removed before the base class unbinds.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMyVisitorBtn = null;

        visitorBtnView.setOnClickListener(null);
        visitorBtnView = null;
        super.unbind();
    }
}
