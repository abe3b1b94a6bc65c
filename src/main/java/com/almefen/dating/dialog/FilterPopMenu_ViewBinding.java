/*
 * Binds FilterPopMenu's two option views by id and routes their clicks to onViewClicked(View).
 * unbind() clears both fields and removes both listeners.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class FilterPopMenu_ViewBinding implements Unbinder {
    private FilterPopMenu target;

    /**
     * Both views are kept so unbind() can detach their click listeners.
     */
    private View viewTvSwipe;
    private View viewTvFilter;

    @UiThread
    public FilterPopMenu_ViewBinding(final FilterPopMenu target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view is not
        // a TextView.
        target.tvSwipe = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_swipe, "field 'tvSwipe' and method 'onViewClicked'"), R.id.tv_swipe, "field 'tvSwipe'", TextView.class);
        viewTvSwipe = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to the menu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvFilter = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'"), R.id.tv_filter, "field 'tvFilter'", TextView.class);
        viewTvFilter = view;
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
        final FilterPopMenu target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSwipe = null;
        target.tvFilter = null;

        // Removing the listeners drops the views' references to the menu.
        viewTvSwipe.setOnClickListener(null);
        viewTvSwipe = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
    }
}
