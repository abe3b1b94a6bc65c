/*
 * Hosts the guardian lists in a ViewPager with a tab indicator above it. init creates one
 * GuardianListFragment per EGuardianType, reusing any fragment the child fragment manager still
 * holds for that position, and passes the titles to initIndicator. initIndicator builds tab views
 * that select their page on click and binds the indicator to the pager. The starting page comes
 * from the "index" argument. On each page change the SVGA animation of the page being left is
 * paused and that of the new page resumed.
 */
package com.almefen.dating.page.guardian;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.enumeration.EGuardianType;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class GuardianPagerFragment extends BaseFragment {
    @BindView(R.id.bc_guardian)
    BreadCrumb bcGuardian;
    @BindView(R.id.mi_guardian)
    MagicIndicator miGuardian;
    @BindView(R.id.vp_guardian)
    ViewPager vpGuardian;

    private CommonNavigator navigator;
    private FragmentTabAdapter pagerAdapter;
    /**
     * fragments and titles are parallel lists indexed by pager position, which equals the type's
     * ordinal.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Position of the page whose animation is running; it starts from the index argument and is
     * updated on each page change.
     */
    private int currentIndex = 0;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_guardian_pager;
    }

    @Override
    protected void init(View root) {
        super.init(root);
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1);
        // Cleared so a repeated init does not append a second set of pages.
        fragments.clear();
        titles.clear();
        for (EGuardianType type : EGuardianType.values()) {
            // Looks up a fragment already held for this pager id and position, so a restored page
            // keeps its instance instead of getting a duplicate.
            Fragment fragment = pagerAdapter.findFragment(vpGuardian.getId(), type.ordinal());
            if (fragment == null) {
                fragment = GuardianListFragment.newInstance(type);
            }
            fragments.add(fragment);
            titles.add(type.getTitle());
        }

        pagerAdapter.setFragments(fragments);
        vpGuardian.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        vpGuardian.setOffscreenPageLimit(1);
        navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.5f);
        initIndicator(titles);
        // Opens the page given by the index argument, or page 0 by default.
        vpGuardian.setCurrentItem(currentIndex);
        vpGuardian.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reads currentIndex before it is overwritten, so the pause goes to the page being
                // left; swapping the order would pause the new page instead.
                SvgaAnimHelper.pauseIfAnimatable(fragments.get(currentIndex));
                SvgaAnimHelper.resumeIfAnimatable(fragments.get(position));
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // Without arguments currentIndex stays 0.
        if (getArguments() == null) return;
        currentIndex = getArguments().getInt("index", 0);
    }

    private void initIndicator(List<String> data) {
        // The count is captured once, so the number of tabs is fixed by the titles passed in.
        final int count = data.size();

        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(activity);
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtils.dp2px(3.0f));
                indicator.setLineWidth(DensityUtils.dp2px(15.0f));
                indicator.setRoundRadius(DensityUtils.dp2px(2.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(R.color.colorIndicatorMark));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);

                //设置阴影
                titleView.setShadow(getDim(R.dimen.dp_6),
                        0, getDim(R.dimen.dp_1_5), getColor(R.color.colorNeonShadow));

                titleView.setText(data.get(index));
                titleView.setNormalColor(getColor(R.color.colorIndicatorUnSelect));
                titleView.setSelectedColor(getColor(R.color.colorIndicatorSelected));
                titleView.getPaint().setFakeBoldText(true);
                titleView.setTextSize(18);
                // The cast applies to getDim's result before doubling, so a value of 4.5 becomes 4
                // and the padding 8.
                int padding = (int) getDim(R.dimen.dp_4) * 2;
                titleView.setPadding(padding, 0, padding, 0);
                // Tapping another tab selects its page, which fires onPageSelected and so the
                // animation switch.
                titleView.setOnClickListener(view -> vpGuardian.setCurrentItem(index));
                return titleView;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        miGuardian.setNavigator(navigator);
        // Binding makes swipes on the pager move the tab highlight.
        ViewPagerHelper.bind(miGuardian, vpGuardian);
    }

    /**
     * args may hold an int under "index" that chooses the first page shown; a null args leaves
     * that page at 0.
     */
    public static GuardianPagerFragment newInstance(Bundle args) {
        GuardianPagerFragment fragment = new GuardianPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
