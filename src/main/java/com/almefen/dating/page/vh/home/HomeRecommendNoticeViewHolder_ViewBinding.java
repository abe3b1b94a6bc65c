/*
 * Attaches debounced click listeners to the notice's two buttons; both forward to onViewClicked,
 * which tells them apart by view id. The holder has no view fields, so unbind only has to clear
 * the target and detach the two listeners.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class HomeRecommendNoticeViewHolder_ViewBinding implements Unbinder {
    private HomeRecommendNoticeViewHolder target;

    /**
     * Kept so unbind can remove the listeners later.
     */
    private View negativeClickView;
    private View positiveClickView;

    @UiThread
    public HomeRecommendNoticeViewHolder_ViewBinding(HomeRecommendNoticeViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the negative button, naming the click method that needs it.
        view = Utils.findRequiredView(source, R.id.tv_home_notice_negative, "method 'onViewClicked'");
        negativeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the captured constructor parameter, which stays valid even after unbind
                // sets the field to null.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_notice_positive, "method 'onViewClicked'");
        positiveClickView = view;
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
        // Works on the field directly, because there are no holder fields to clear first; a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the buttons' references to the holder.
        negativeClickView.setOnClickListener(null);
        negativeClickView = null;
        positiveClickView.setOnClickListener(null);
        positiveClickView = null;
    }
}
