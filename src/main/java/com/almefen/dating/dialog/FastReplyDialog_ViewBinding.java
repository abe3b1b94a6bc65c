/*
 * Binds FastReplyDialog's list, refresh layout, empty image and send button by id. It routes
 * clicks on four views to onViewClicked(View). unbind() clears every bound field and removes all
 * four click listeners.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FastReplyDialog_ViewBinding implements Unbinder {
    private FastReplyDialog target;

    /**
     * All four clickable views are kept so unbind() can detach their listeners. Only the send
     * button is also a field on the dialog.
     */
    private View viewTvFastReplySend;
    private View viewClFastReplyRootRoot;
    private View viewIvFinishService;
    private View viewIvFastReplyClose;

    @UiThread
    public FastReplyDialog_ViewBinding(final FastReplyDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so
        // the layout must provide each of these ids.
        target.ivFastReplyEmpty = Utils.findRequiredViewAsType(source, R.id.iv_fast_reply_empty, "field 'ivFastReplyEmpty'", ImageView.class);
        target.rvFastReply = Utils.findRequiredViewAsType(source, R.id.rv_fast_reply, "field 'rvFastReply'", RecyclerView.class);
        target.srlFastReply = Utils.findRequiredViewAsType(source, R.id.srl_fast_reply, "field 'srlFastReply'", SmartRefreshLayout.class);
        View view;
        // The send button is both a dialog field and a click target.
        target.tvFastReplySend = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_fast_reply_send, "field 'tvFastReplySend' and method 'onViewClicked'"), R.id.tv_fast_reply_send, "field 'tvFastReplySend'", TextView.class);
        viewTvFastReplySend = view;
        // Each of the four listeners forwards the clicked view, and the dialog switches on that
        // view's id. Debouncing suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The root container, the finish icon and the close icon only receive listeners; none of
        // them is assigned to a field.
        view = Utils.findRequiredView(source, R.id.cl_fast_reply_root_root, "method 'onViewClicked'");
        viewClFastReplyRootRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish_service, "method 'onViewClicked'");
        viewIvFinishService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fast_reply_close, "method 'onViewClicked'");
        viewIvFastReplyClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final FastReplyDialog target = this.target;
        // A second unbind throws here, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFastReplyEmpty = null;
        target.rvFastReply = null;
        target.srlFastReply = null;
        target.tvFastReplySend = null;

        // Detaching the listeners drops each view's captured reference to the dialog.
        viewTvFastReplySend.setOnClickListener(null);
        viewTvFastReplySend = null;
        viewClFastReplyRootRoot.setOnClickListener(null);
        viewClFastReplyRootRoot = null;
        viewIvFinishService.setOnClickListener(null);
        viewIvFinishService = null;
        viewIvFastReplyClose.setOnClickListener(null);
        viewIvFastReplyClose = null;
    }
}
