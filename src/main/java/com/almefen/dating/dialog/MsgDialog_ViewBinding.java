/*
 * Binds the message dialog's ViewPager into the target and makes taps on the root layout call
 * onViewClicked. The view parameter is reused: it is the source for both lookups, then it is
 * overwritten with the root layout. That layout is kept so unbind can remove its listener. unbind
 * clears the pager field and the listener once, and a repeat throws.
 */
package com.almefen.dating.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class MsgDialog_ViewBinding implements Unbinder {
    private MsgDialog target;
    private View rootView;

    @UiThread
    public MsgDialog_ViewBinding(final MsgDialog target, View view) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.nsvp_msg_dialog_container, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(view, R.id.cl_rank_board_root, "method 'onViewClicked'");
        this.rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgDialog msgDialog = this.target;
        if (msgDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        msgDialog.viewPager = null;
        this.rootView.setOnClickListener(null);
        this.rootView = null;
    }

}
