/*
 * Connects TabHomeFragment to its view. The constructor fills the five view fields by id, failing
 * on a missing view or a wrong type. It attaches debouncing click listeners to the search text and
 * the random-match image, and both call the one onViewClicked(View) with the tapped view. unbind
 * clears the fields and listeners, and a second call throws.
 */
package com.almefen.dating.page.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TabHomeFragment_ViewBinding implements Unbinder {
    private TabHomeFragment target;

    /**
     * Held so unbind can remove the search listener.
     */
    private View viewSearch;

    /**
     * Held so unbind can remove the random-match listener.
     */
    private View viewRandomMatch;

    @UiThread
    public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
        this.target = target;

        View view;
        target.micHomeFragment = Utils.findRequiredViewAsType(source, R.id.mic_home_fragment, "field 'micHomeFragment'", MagicIndicator.class);
        target.viewPagerHomeFragment = Utils.findRequiredViewAsType(source, R.id.viewPager_home_fragment, "field 'viewPagerHomeFragment'", ViewPager.class);
        target.clHomeRoot = Utils.findRequiredViewAsType(source, R.id.cl_home_root, "field 'clHomeRoot'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch' and method 'onViewClicked'");
        target.tvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
        viewSearch = view;
        // The tapped view is passed on so onViewClicked can choose the action by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_random_match, "field 'ivRandomMatch' and method 'onViewClicked'");
        target.ivRandomMatch = Utils.castView(view, R.id.iv_random_match, "field 'ivRandomMatch'", ImageView.class);
        viewRandomMatch = view;
        // The debouncing listener skips a tap while an earlier one is still being handled, so a
        // fast double tap starts one match request.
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
        TabHomeFragment target = this.target;
        // target being null means bindings were already cleared; the guard makes a repeated unbind
        // fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.micHomeFragment = null;
        target.viewPagerHomeFragment = null;
        target.clHomeRoot = null;
        target.tvHomeSearch = null;
        target.ivRandomMatch = null;

        // Listeners are removed from the views so neither can call back into the fragment after
        // unbind.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewRandomMatch.setOnClickListener(null);
        viewRandomMatch = null;
    }
}
