/*
 * Connects RankPagerFragment's view fields to the inflated layout and routes clicks on the day,
 * week and month labels to its onViewClicked; unbind undoes all of it. The three label views are
 * kept in their own fields so their click listeners can be removed when the binding is released.
 */
package com.almefen.dating.page.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class RankPagerFragment_ViewBinding implements Unbinder {
    private RankPagerFragment target;

    private View dayView;
    private View weekView;
    private View monthView;

    @UiThread
    public RankPagerFragment_ViewBinding(RankPagerFragment fragment, View source) {
        target = fragment;
        // The ButterKnife Utils lookups fail with the given field description when the id is
        // absent or the view has another type.
        fragment.vpRankPager = Utils.findRequiredViewAsType(source, R.id.vp_rank_pager, "field 'vpRankPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.tv_rank_day, "field 'tvRankDay' and method 'onViewClicked'");
        fragment.tvRankDay = Utils.castView(view, R.id.tv_rank_day, "field 'tvRankDay'", TextView.class);
        dayView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so fast taps on a label do
        // not switch the pager twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        View weekV = Utils.findRequiredView(source, R.id.tv_rank_week, "field 'tvRankWeek' and method 'onViewClicked'");
        fragment.tvRankWeek = Utils.castView(weekV, R.id.tv_rank_week, "field 'tvRankWeek'", TextView.class);
        weekView = weekV;
        weekV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        View tvMonth = Utils.findRequiredView(source, R.id.tv_rank_month, "field 'tvRankMonth' and method 'onViewClicked'");
        fragment.tvRankMonth = Utils.castView(tvMonth, R.id.tv_rank_month, "field 'tvRankMonth'", TextView.class);
        monthView = tvMonth;
        tvMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RankPagerFragment fragment = target;
        // A second unbind throws because target is cleared on the first call; the fragment's
        // fields are nulled so it holds no views once its layout is released.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        fragment.vpRankPager = null;
        fragment.tvRankDay = null;
        fragment.tvRankWeek = null;
        fragment.tvRankMonth = null;
        dayView.setOnClickListener(null);
        dayView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        monthView.setOnClickListener(null);
        monthView = null;
    }
}
