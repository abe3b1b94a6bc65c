/*
 * Wires FastReplyViewHolder to its inflated layout. It finds the question, answer, link and root
 * views by id, casts each to its declared type and stores them in the holder's fields. It routes
 * clicks on the link view and on the root layout to the holder's onViewClicked, which uses the
 * view id to tell them apart. It keeps separate references to those two clickable views so that
 * unbind can remove their listeners once the holder's fields have been set to null. The
 * constructor must run before any binding or click handling in the holder. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.almefen.dating.page.vh.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class FastReplyViewHolder_ViewBinding implements Unbinder {
    private FastReplyViewHolder target;

    private View tvFastReplyLinkView;
    private View clFastReplyRootView;

    @UiThread
    public FastReplyViewHolder_ViewBinding(final FastReplyViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvFastReplyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_fast_reply_question, "field 'tvFastReplyQuestion'", TextView.class);
        target.tvFastReplyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_fast_reply_answer, "field 'tvFastReplyAnswer'", TextView.class);

        // Fails with a descriptive error if the layout lacks this id, naming both the field and
        // the click method that need it.
        view = Utils.findRequiredView(source, R.id.tv_fast_reply_link, "field 'tvFastReplyLink' and method 'onViewClicked'");
        target.tvFastReplyLink = Utils.castView(view, R.id.tv_fast_reply_link, "field 'tvFastReplyLink'", TextView.class);
        tvFastReplyLinkView = view;
        // Filters rapid repeated taps, so a double tap on the link opens it once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_fast_reply_root, "field 'clFastReplyRoot' and method 'onViewClicked'");
        target.clFastReplyRoot = Utils.castView(view, R.id.cl_fast_reply_root, "field 'clFastReplyRoot'", ConstraintLayout.class);
        clFastReplyRootView = view;
        // Both listeners share onViewClicked; the root's id selects the row-selection branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FastReplyViewHolder target = this.target;
        // Guards against a double unbind, which would otherwise dereference link and root
        // references that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFastReplyQuestion = null;
        target.tvFastReplyAnswer = null;
        target.tvFastReplyLink = null;
        target.clFastReplyRoot = null;

        // Removes the listeners so these views no longer keep the holder reachable through them.
        tvFastReplyLinkView.setOnClickListener(null);
        tvFastReplyLinkView = null;
        clFastReplyRootView.setOnClickListener(null);
        clFastReplyRootView = null;
    }
}
