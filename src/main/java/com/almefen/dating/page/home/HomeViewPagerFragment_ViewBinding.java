/*
 * Connects HomeViewPagerFragment's indicator and pager fields to its layout and routes clicks on
 * the filter view to onViewClicked. The constructor finds each view by id and fails if one is
 * missing. unbind nulls the fields, removes the click listener and drops the stored references,
 * and it may run only once.
 */
package com.almefen.dating.page.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeViewPagerFragment_ViewBinding implements Unbinder {
    private HomeViewPagerFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View filterView;

    @UiThread
    public HomeViewPagerFragment_ViewBinding(final HomeViewPagerFragment target, View source) {
        this.target = target;

        target.miHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mi_home_view_pager, "field 'miHomeViewPager'", MagicIndicator.class);
        target.vpHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_view_pager, "field 'vpHomeViewPager'", ViewPager.class);
        filterView = Utils.findRequiredView(source, R.id.iv_home_view_pager_filter, "method 'onViewClicked'");
        // Clicks go through ButterKnife's DebouncingOnClickListener, whose doClick calls
        // onViewClicked on the target.
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeViewPagerFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miHomeViewPager = null;
        target.vpHomeViewPager = null;

        // Removing the listener stops the view from holding the fragment through the anonymous
        // class after unbind.
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
