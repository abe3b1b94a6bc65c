/*
 * Shows the square tab: a ViewPager of TweetListFragment pages, one per discover category, with a
 * MagicIndicator title strip. init binds a SquarePresenterImpl and asks it for categories. When
 * the result comes back through showDiscoverCategories, initPagerAndIndicator builds the pages,
 * titles and indicator, then restores savedPosition. The headline image is shown or hidden through
 * its alpha from two sources: each page's intention callback, and a page listener that asks the
 * selected page isHeadlineShown. The fragments list stays null until categories arrive, which that
 * page listener guards against.
 */
package com.almefen.dating.page.home;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ScreenUtil;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.tweet.DiscoverCategoryBean;
import com.almefen.dating.contract.DiscoverCategoryPresenter;
import com.almefen.dating.contract.DiscoverCategoryView;
import com.almefen.dating.dialog.HomePublishDialog;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.ETweetListType;
import com.almefen.dating.page.tweet.TweetListFragment;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * init:广场界面
 */
public class TabSquareFragment extends BaseFragment<DiscoverCategoryPresenter> implements DiscoverCategoryView, HomeActivity.ChildIndexHandler {

    @BindView(R.id.mi_discover)
    MagicIndicator miDiscover;
    @BindView(R.id.vp_discover)
    ViewPager vpDiscover;
    @BindView(R.id.tv_discover_btn)
    TextView tvDiscoverBtn;
    @BindView(R.id.cl_discover_root)
    ConstraintLayout clDiscoverRoot;
    @BindView(R.id.iv_discover_bg)
    ImageView ivDiscoverBg;
    @BindView(R.id.iv_discover_headline)
    ImageView ivDiscoverHeadline;
    /**
     * pagerAdapter and navigator stay null until categories arrive. A savedPosition of -1 means
     * there is no page to restore. offscreenPageLimit only ever grows, as pages further out are
     * selected.
     */
    private FragmentTabAdapter pagerAdapter = null;
    private CommonNavigator navigator = null;
    private int savedPosition = -1;
    private List<Fragment> fragments;
    private int offscreenPageLimit = 1;

    /**
     * Only logs when the list is null or empty. Otherwise each call builds a new adapter, title
     * list and navigator.
     */
    private void initPagerAndIndicator(List<DiscoverCategoryBean> categoryBeanList) {
        if (NullCheckUtils.isNullOrEmpty(categoryBeanList)) {
            Logger.wtf("TabSquareFragment", "initVpAndMi", "categoryBeanList is invalid");
            return;
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches the resumed
        // state, and the other pages stop at started.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        List<String> categoryTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < categoryBeanList.size(); i++) {
            DiscoverCategoryBean category = categoryBeanList.get(i);
            categoryTitles.add(category.getTitle());
            // An existing page found for this pager id and index is reused. Only when none is
            // found is a new TweetListFragment made for the category key.
            Fragment fragment = pagerAdapter.findFragment(vpDiscover.getId(), i);
            if (fragment == null) {
                fragment = TweetListFragment.newInstance(ETweetListType.TWEET_DECIDED_BY_SERVER.ordinal(), category.getKey(), "");
            }
            // The callback is set on reused and new pages alike. It ignores results that arrive
            // after this fragment is detached or unbound. It only makes the headline fully visible
            // and never hides it.
            if (fragment instanceof TweetListFragment) {
                ((TweetListFragment) fragment).setIntentionCallback(new TweetListFragment.IntentionCallback() {
                    @Override
                    public void onResult(boolean hasImage) {
                        if (!isAdded() || vpDiscover == null) {
                            return;
                        }
                        if (hasImage) {
                            // indexOf uses equals, so among equal beans the first match's index is
                            // compared with the current page.
                            if (categoryBeanList.indexOf(category) == vpDiscover.getCurrentItem()) {
                                TabSquareFragment.this.ivDiscoverHeadline.setAlpha(1 + 0f);
                            }
                        }
                    }
                });
            }
            fragments.add(fragment);
        }
        pagerAdapter.setFragments(fragments);
        vpDiscover.setAdapter(pagerAdapter);
        // The limit starts at 1 and is raised by the page listener below.
        vpDiscover.setOffscreenPageLimit(offscreenPageLimit);
        navigator = new CommonNavigator(getActivity());

        navigator.setScrollPivotX(0.5f);
        int dp5 = (int) getDim(R.dimen.dp_5);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoryTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(TabSquareFragment.this.getContext());
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(ScreenUtil.dp2px(3));
                linePagerIndicator.setLineWidth(ScreenUtil.dp2px(15));
                linePagerIndicator.setRoundRadius(ScreenUtil.dp2px(2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getColor(R.color.colorIndicatorMark));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setShadow(getDim(R.dimen.dp_6), 0f, getDim(R.dimen.dp_1_5), getColor(R.color.colorNeonShadow));
                titleView.setPadding(dp5, 0, dp5, 0);
                titleView.setText(categoryTitles.get(index));
                titleView.setNormalColor(getColor(R.color.colorIndicatorUnSelect));
                titleView.setSelectedColor(getColor(R.color.colorIndicatorSelected));
                titleView.getPaint().setFakeBoldText(true);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_20));
                // Tapping a title selects that page. index matches the order of categoryTitles and
                // fragments, since all three are built in the same loop.
                titleView.setOnClickListener(v -> vpDiscover.setCurrentItem(index));
                return titleView;
            }
        };
        navigator.setAdapter(adapter);
        miDiscover.setNavigator(navigator);
        /*设置最大的左右缓存范围*/
        vpDiscover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                miDiscover.a(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                miDiscover.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                miDiscover.c(position);
                /*当position比offscreenPageLimit大时*/
                if (position > offscreenPageLimit) {
                    // Example: the limit is 1 and page 4 is selected, so the limit becomes 4 and
                    // pages within four of the current one stay alive. Selecting page 2 later
                    // leaves it at 4.
                    offscreenPageLimit = position;
                }
                vpDiscover.setOffscreenPageLimit(offscreenPageLimit);
            }
        });
        // Restores the page read in initParams on both the pager and the indicator.
        if (savedPosition != -1) {
            vpDiscover.setCurrentItem(savedPosition);
            miDiscover.c(savedPosition);
        }
    }

    @Override
    public void showDiscoverCategories(List<DiscoverCategoryBean> categories) {
        initPagerAndIndicator(categories);
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The presenter must be bound before the request is made. Its result comes back through
        // showDiscoverCategories.
        bindPresenter(new SquarePresenterImpl(this));
        mPresenter.getDiscoverCategories();
        setTopMargin(clDiscoverRoot, tvDiscoverBtn, getDim(R.dimen.dp_10));
        // Added before any adapter exists, so it also serves the pages built later. It ignores
        // positions outside fragments and pages that are not a TweetListFragment. It sets the
        // headline alpha to 1 or 0 from the selected page's isHeadlineShown, and skips the call
        // when the alpha already matches.
        vpDiscover.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (NullCheckUtils.isNullOrEmpty(fragments)) {
                    return;
                }
                if (position < 0 || position >= fragments.size()) {
                    return;
                }
                Fragment fragment = fragments.get(position);
                if (!(fragment instanceof TweetListFragment)) {
                    return;
                }
                if (((TweetListFragment) fragment).isHeadlineShown()) {
                    if (ivDiscoverHeadline.getAlpha() != 1) {
                        ivDiscoverHeadline.setAlpha(1 + 0f);
                    }
                } else {
                    if (ivDiscoverHeadline.getAlpha() != 0) {
                        ivDiscoverHeadline.setAlpha(0 + 0f);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_tab_square;
    }

    @Override
    protected void initParams(Bundle args) {
        super.initParams(args);
        // savedPosition is overwritten only when arguments exist. getInt yields 0 for a missing
        // key, so any non-null arguments give a position of at least 0, which then gets restored.
        if (args != null) {
            savedPosition = args.getInt(EArgsKey.KEY_VIEWPAGER_POS.getKey());
        }
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        // Pauses and resumes the child pages' animations through SvgaAnimHelper, using the list
        // built in initPagerAndIndicator.
        SvgaAnimHelper.pauseAll(fragments);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAll(fragments);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the tab stops every Jzvd video. The orientation values are Jzvd static fields,
        // so they apply to every player in the process until onResume writes its own pair.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = 6;
        Jzvd.NORMAL_ORIENTATION = 1;

    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
    }

    /**
     * Stores the current page under the same key that initParams reads.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (vpDiscover != null) {
            outState.putInt(EArgsKey.KEY_VIEWPAGER_POS.getKey(), vpDiscover.getCurrentItem());
        }
    }

    @OnClick(R.id.tv_discover_btn)
    public void onViewClicked() {
        // Opens HomePublishDialog as a popup anchored on tvDiscoverBtn.
        new HomePublishDialog(activity).showPopupWindow(tvDiscoverBtn);
    }

    @Override
    public void setChildIndex(int index) {
        // Called through HomeActivity.ChildIndexHandler, so vpDiscover must be bound. Before an
        // adapter is set, ViewPager ignores the call.
        vpDiscover.setCurrentItem(index);
    }

    /**
     * 滚动至顶部
     */
    public void scroll2Top() {
        // Does nothing before the adapter exists. Otherwise it asks the adapter for the current
        // page and hands scrolling to it when it is a TweetListFragment.
        if (pagerAdapter != null && vpDiscover != null) {
            Fragment fragment = pagerAdapter.getItem(vpDiscover.getCurrentItem());
            if (fragment instanceof TweetListFragment) {
                ((TweetListFragment) fragment).scroll2Top();
            } else {
                Logger.wtf("TabSquareFragment", "scroll2Top", "fragment is not instanceof TabTweetFragment");
            }
        }
    }
}
