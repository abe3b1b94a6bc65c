/*
 * Shows three rank pages for one category, in the order day, week, month, inside a ViewPager with
 * a matching row of three tab labels. onCreateView binds the views, then readArguments takes the
 * flag and category and builds the pages through initView, but only when arguments exist. Tab
 * clicks and page swipes both end in the same select methods. Each of these resets all three
 * labels, then bolds and highlights one with the category's indicator background. currentPosition
 * carries the last selected page so its animation can be paused when another page is selected.
 */
package com.almefen.dating.page.rank;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.ERankCategory;
import com.almefen.dating.enumeration.ERankType;
import com.almefen.dating.util.SvgaAnimHelper;

import java.util.ArrayList;
import java.util.List;

public class RankPagerFragment extends BaseFragment {
    @BindView(R.id.tv_rank_day)
    TextView tvRankDay;
    @BindView(R.id.tv_rank_week)
    TextView tvRankWeek;
    @BindView(R.id.tv_rank_month)
    TextView tvRankMonth;

    @BindView(R.id.vp_rank_pager)
    ViewPager vpRankPager;

    private int flag;
    private int category;

    /**
     * Falls back to the UNKNOWN category's indicator background when no category key matches the
     * argument.
     */
    private int selectedBackgroundRes = ERankCategory.UNKNOWN.getChildIndicatorBackground();
    /**
     * Index of the page selected last; starts at 0 because initView opens on the day page.
     */
    private int currentPosition = 0;


    /**
     * Clears bold and background from all three labels so that only the label a select method
     * styles afterwards stays highlighted.
     */
    private void resetTabStyles() {
        tvRankDay.setTypeface(Typeface.DEFAULT);
        tvRankWeek.setTypeface(Typeface.DEFAULT);
        tvRankMonth.setTypeface(Typeface.DEFAULT);

        tvRankDay.setBackground(null);
        tvRankWeek.setBackground(null);
        tvRankMonth.setBackground(null);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getInt(EArgsKey.KEY_FLAG.getKey());
            category = arguments.getInt(EArgsKey.KEY_CATEGORY.getKey());
            for (ERankCategory rankCategory : ERankCategory.values()) {
                if (rankCategory.getKey() == category) {
                    selectedBackgroundRes = rankCategory.getChildIndicatorBackground();
                    break;
                }
            }
            // Pages are built only here, so without arguments the ViewPager gets no adapter and no
            // tab is styled.
            initView();
        } else {
            Logger.attention("RankPagerFragment", "args is null");
        }
    }

    private void selectDayTab() {
        resetTabStyles();
        tvRankDay.setTypeface(Typeface.DEFAULT_BOLD);
        tvRankDay.setBackground(getDrawable(selectedBackgroundRes));
    }

    private void selectMonthTab() {
        resetTabStyles();
        tvRankMonth.setTypeface(Typeface.DEFAULT_BOLD);
        tvRankMonth.setBackground(getDrawable(selectedBackgroundRes));
    }

    private void selectWeekTab() {
        resetTabStyles();
        tvRankWeek.setTypeface(Typeface.DEFAULT_BOLD);
        tvRankWeek.setBackground(getDrawable(selectedBackgroundRes));
    }


    private void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order fixes the indices used in onPageSelected and onViewClicked: 0 day, 1 week, 2
        // month; reordering this list requires changing both switches.
        fragmentList.add(RankFragment.newInstance(category, ERankType.DAY.getType(), flag));
        fragmentList.add(RankFragment.newInstance(category, ERankType.WEEK.getType(), flag));
        fragmentList.add(RankFragment.newInstance(category, ERankType.MONTH.getType(), flag));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1);
        fragmentTabAdapter.setFragments(fragmentList);
        vpRankPager.setAdapter(fragmentTabAdapter);
        vpRankPager.setOffscreenPageLimit(1);
        // Styles the day tab directly, since the pager opens on page 0 and the page listener is
        // added only afterwards.
        selectDayTab();
        vpRankPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectDayTab();
                        break;
                    case 1:
                        selectWeekTab();
                        break;
                    case 2:
                        selectMonthTab();
                        break;
                }

                // Keep every page visited so far alive
                if (position + 1 > vpRankPager.getOffscreenPageLimit()) {
                    vpRankPager.setOffscreenPageLimit(position + 1);
                }
                // Pauses animation for the previous page before resuming it for the new one, then
                // records the new page for the next switch.
                SvgaAnimHelper.pauseIfAnimatable(currentPosition);
                SvgaAnimHelper.resumeIfAnimatable(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static RankPagerFragment newInstance(int flag, int category) {
        RankPagerFragment fragment = new RankPagerFragment();
        Bundle args = new Bundle();
        args.putInt(EArgsKey.KEY_FLAG.getKey(), flag);
        args.putInt(EArgsKey.KEY_CATEGORY.getKey(), category);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rank_pager, container, false);
        // Binding must come before readArguments because initView uses the bound vpRankPager and
        // tab labels.
        unbinder = ButterKnife.bind(this, rootView);
        readArguments();
        return rootView;
    }

    @OnClick({R.id.tv_rank_day, R.id.tv_rank_week, R.id.tv_rank_month})
    public void onViewClicked(View view) {
        // Styles the tab at once and moves the pager; if the page actually changes, onPageSelected
        // styles it again and updates currentPosition.
        switch (view.getId()) {
            case R.id.tv_rank_day:
                selectDayTab();
                vpRankPager.setCurrentItem(0);
                break;
            case R.id.tv_rank_week:
                selectWeekTab();
                vpRankPager.setCurrentItem(1);
                break;
            case R.id.tv_rank_month:
                selectMonthTab();
                vpRankPager.setCurrentItem(2);
                break;
        }
    }
}
