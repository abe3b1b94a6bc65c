/*
 * Connects MyVisitorViewHolder to its inflated row. The constructor looks up each view by id and
 * stores it in the holder's fields. It also attaches a debounced click listener to the root layout
 * that calls onViewClicked. unbind reverses this once by nulling the holder's fields and detaching
 * the listener; a second call throws.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class MyVisitorViewHolder_ViewBinding implements Unbinder {
    private MyVisitorViewHolder target;

    /**
     * The root view is kept so unbind can remove the click listener from the same view it was set
     * on.
     */
    private View visitorRootView;

    @UiThread
    public MyVisitorViewHolder_ViewBinding(MyVisitorViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type, so the
        // layout must keep these ids and widget types.
        target.ivVisitorAvatar = Utils.findRequiredViewAsType(source, R.id.av_visitor, "field 'ivVisitorAvatar'", AvatarView.class);
        target.tvVisitorNick = Utils.findRequiredViewAsType(source, R.id.tv_visitor_nick, "field 'tvVisitorNick'", TextView.class);
        target.tvVisitorGenderAndAge = Utils.findRequiredViewAsType(source, R.id.tv_visitor_gender_and_age, "field 'tvVisitorGenderAndAge'", TextView.class);
        target.tvVisitorTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_visitor_timestamp, "field 'tvVisitorTimestamp'", TextView.class);
        target.ivVisitorLevel = Utils.findRequiredViewAsType(source, R.id.iv_visitor_level, "field 'ivVisitorLevel'", ImageView.class);
        target.tvVisitorMotto = Utils.findRequiredViewAsType(source, R.id.tv_visitor_motto, "field 'tvVisitorMotto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.constraintLayout_visitor_root, "method 'onViewClicked'");
        visitorRootView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a fast double tap triggers onViewClicked once.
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
        MyVisitorViewHolder target = this.target;
        // A null target means unbind has already run; clearing twice is treated as a programming
        // error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVisitorAvatar = null;
        target.tvVisitorNick = null;
        target.tvVisitorGenderAndAge = null;
        target.tvVisitorTimestamp = null;
        target.ivVisitorLevel = null;
        target.tvVisitorMotto = null;

        // Detaching the listener drops its anonymous-class reference to the holder.
        visitorRootView.setOnClickListener(null);
        visitorRootView = null;
    }
}
