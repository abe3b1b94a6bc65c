/*
 * Shows the sub-tags of one home tag as swipeable pages with a tab strip and a filter button.
 * newInstance stores the tag as JSON, initParams parses it back, and init builds one HomeFragment
 * per sub-tag only when the tag has sub-tags. The offscreen page limit grows to the farthest page
 * reached so that visited pages stay alive. The selected page is saved and later restored through
 * pendingIndex. The filter button opens a single reused dialog for the current page and hands the
 * chosen filters back to the page that is current.
 */
package com.almefen.dating.page.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.FilterGroupBean;
import com.almefen.dating.bean.home.HomeTagBean;
import com.almefen.dating.dialog.HomeFilterDialog;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.widget.component.view.SubTagPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeViewPagerFragment extends BaseFragment {

    @BindView(R.id.mi_home_view_pager)
    MagicIndicator miHomeViewPager;
    @BindView(R.id.vp_home_view_pager)
    ViewPager vpHomeViewPager;
    private CommonNavigator navigator;
    private HomeTagBean tagBean;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts at 1 and only grows; it is used directly as the offscreen page limit.
     */
    private int maxReachedIndex = 1;
    /**
     * Page to reopen after a restore; -1 means none is pending.
     */
    private int pendingIndex = -1;
    /**
     * Created on the first filter click and reused afterwards.
     */
    private HomeFilterDialog filterDialog;

    private FragmentTabAdapter pagerAdapter;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_home_view_pager;
    }

    @Override
    protected void init(View root) {
        super.init(root);
        // With no tag or no sub-tags the pager is never set up and fragments stays empty, which
        // the click and scroll methods check for.
        if (tagBean == null) return;
        if (NullCheckUtils.isNullOrEmpty(tagBean.getSub())) return;
        initPager();
    }

    private void initPager() {
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), 1);

        List<String> data = new ArrayList<>();
        for (int i = 0; i < tagBean.getSub().size(); i++) {

            // A fragment still held for this position is reused; otherwise one is created for the
            // sub-tag's key, with the second argument true only for the first tab.
            Fragment fragment = pagerAdapter.findFragment(vpHomeViewPager.getId(), i);
            if (fragment == null) {
                fragments.add(HomeFragment.newInstance(tagBean.getSub().get(i).getKey(), i == 0));
            } else {
                fragments.add(fragment);
            }
            // Titles are collected in the same order as fragments, so a tab index equals its page
            // index.
            data.add(tagBean.getSub().get(i).getTitle());
        }

        pagerAdapter.setFragments(fragments);
        vpHomeViewPager.setAdapter(pagerAdapter);
        vpHomeViewPager.setOffscreenPageLimit(maxReachedIndex);
        navigator = new CommonNavigator(activity);
        navigator.setScrollPivotX(0.5f);
        initIndicator(data);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) return;
        String json = args.getString("param");
        if (NullCheckUtils.isNullOrEmpty(json)) return;
        // Reverses the JSON written in newInstance; a missing or empty "param" leaves tagBean
        // null.
        tagBean = Json.fromJson(json, HomeTagBean.class);
    }

    public static HomeViewPagerFragment newInstance(HomeTagBean tagBean) {

        Bundle args = new Bundle();
        args.putString("param", Json.toJson(tagBean));

        HomeViewPagerFragment fragment = new HomeViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initIndicator(List<String> data) {
        final int count = data.size();

        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SubTagPagerTitleView titleView = new SubTagPagerTitleView(activity, data.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpHomeViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        miHomeViewPager.setNavigator(navigator);
        ViewPagerHelper.bind(miHomeViewPager, vpHomeViewPager);
        vpHomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keep every page visited so far alive
                if (position > maxReachedIndex) {
                    // Example: with the limit at 1, selecting page 3 raises it to 3, so pages up
                    // to three away from the current one are kept; going back to page 1 leaves it
                    // at 3.
                    maxReachedIndex = position;
                    vpHomeViewPager.setOffscreenPageLimit(maxReachedIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applied only after the listener and indicator exist, without animation, then reset so it
        // is used once.
        if (pendingIndex != -1) {
            vpHomeViewPager.setCurrentItem(pendingIndex, false);
            miHomeViewPager.c(pendingIndex);
            pendingIndex = -1;
        }
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    public void onAnimPause() {

        // Pause and resume go to every page, not just the current one.
        SvgaAnimHelper.pauseAll(fragments);
    }

    @Override
    public void onAnimResume() {
        SvgaAnimHelper.resumeAll(fragments);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (vpHomeViewPager != null) {
            // The index is saved only when the pager view exists.
            outState.putInt("currentIndex", vpHomeViewPager.getCurrentItem());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) return;
        // Only stored here; initIndicator applies it the next time it runs.
        pendingIndex = savedInstanceState.getInt("currentIndex", -1);
    }

    @OnClick(R.id.iv_home_view_pager_filter)
    public void onViewClicked() {
        List<FilterGroupBean> filters = new ArrayList<>();
        // Reads the current page's filter groups to hand to the dialog; a page of another type
        // leaves the list empty.
        if (!NullCheckUtils.isNullOrEmpty(fragments)) {
            Fragment fragment = fragments.get(vpHomeViewPager.getCurrentItem());
            if (fragment instanceof HomeFragment) {
                filters = ((HomeFragment) fragment).getFilterGroups();
            }
        }
        // No dialog is opened when no pages were built.
        if (NullCheckUtils.isNullOrEmpty(fragments)) return;
        if (filterDialog == null) {
            // The dialog is created with the sub-tag key of the page that is current at the first
            // click; later clicks pass the current key and filters through loadData instead.
            filterDialog = new HomeFilterDialog(activity,
                    tagBean.getSub().get(vpHomeViewPager.getCurrentItem()).getKey(), filters);
            filterDialog.setCallback(new DataCallback<List<FilterGroupBean>>() {
                @Override
                public void onSuccess(List<FilterGroupBean> data) {
                    // State is checked again when the callback runs, and the result goes to
                    // whichever page is current then, which may differ from the page that opened
                    // the dialog.
                    if (NullCheckUtils.isNullOrEmpty(fragments)) return;
                    if (vpHomeViewPager == null) return;
                    Fragment fragment = fragments.get(vpHomeViewPager.getCurrentItem());
                    if (fragment instanceof HomeFragment) {
                        ((HomeFragment) fragment).setFilterGroups(data);
                    }
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        } else {
            filterDialog.loadData(tagBean.getSub().get(vpHomeViewPager.getCurrentItem()).getKey(), filters);
        }
        filterDialog.showPopupWindow();
    }

    /**
     * Forwards to the current HomeFragment. It does nothing when there are no pages or no pager
     * view, and it logs when the current page is another type.
     */
    public void scroll2Top() {
        if (!NullCheckUtils.isNullOrEmpty(fragments)) {
            if (vpHomeViewPager != null) {
                Fragment fragment = fragments.get(vpHomeViewPager.getCurrentItem());
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).scroll2Top();
                } else {
                    Logger.wtf(TAG, "scroll2Top", "fragment is not instanceof HomeFragment");
                }
            }
        }
    }
}
