/*
 * Shows the home tab pager, whose pages come from a presenter. init binds a HomePresenter and
 * requests home data. showHomeData answers with a HomeDataBean; each of its tags becomes one
 * HomeViewPagerFragment and one title in a MagicIndicator strip with a line indicator.
 * onSaveInstanceState writes the selected page under a key that initParams reads from the
 * arguments; initParams then sets restorePending, so setupTabs and initIndicator reselect that
 * page once instead of page 0. Selecting pages raises the offscreen limit so visited pages stay
 * alive.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.HomeDataBean;
import com.almefen.dating.bean.home.HomeTagBean;
import com.almefen.dating.contract.HomePresenter;
import com.almefen.dating.contract.HomeView;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.gift.UserInfoManager;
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

/**
 * 首页 碎片
 */
public class TabHomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    private FragmentTabAdapter adapter;
    private CommonNavigator navigator;
    private final List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.mic_home_fragment)
    MagicIndicator micHomeFragment;
    @BindView(R.id.viewPager_home_fragment)
    ViewPager viewPagerHomeFragment;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.iv_random_match)
    ImageView ivRandomMatch;

    /**
     * 1 when the stored user sex is male, else 0; initParams may overwrite it, and
     * onSaveInstanceState saves it.
     */
    private int userRole = UserInfoManager.getInstance().getSex() == EUserGender.SEX_MALE.getValue() ? 1 : 0;
    /**
     * Replaced with the bean's tag list on each showHomeData call.
     */
    private List<HomeTagBean> tags = new ArrayList<>();
    @BindView(R.id.cl_home_root)
    ConstraintLayout clHomeRoot;
    /**
     * Index of the selected page, kept by the page listener; while restorePending is true, it is
     * the page to reselect.
     */
    private int currentPosition = 0;
    /**
     * Starts at 1 and only grows, to the highest page index selected so far.
     */
    private int offscreenPageLimit = 1;
    /**
     * Set by initParams when arguments arrive, and cleared once initIndicator has reselected the
     * saved page.
     */
    private boolean restorePending = false;

    private void initIndicator(List<String> tabs) {
        final int count = tabs.size();
        final int padding = (int) getDim(R.dimen.dp_5);
        CommonNavigatorAdapter temp = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getContext());
                // Exact mode draws the line at the fixed 15dp width below, whatever the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(3.0f));
                indicator.setLineWidth(DensityUtils.dp2px(15.0f));
                indicator.setRoundRadius(DensityUtils.dp2px(2.0f));
                // The two ends of the line ease differently, so the line stretches and then
                // shrinks as it slides between titles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(R.color.colorIndicatorMark));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setShadow(getDim(R.dimen.dp_6), 0, getDim(R.dimen.dp_1_5),
                        getColor(R.color.colorNeonShadow));
                titleView.setText(tabs.get(index));
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setNormalColor(getColor(R.color.colorIndicatorUnSelect));
                //设置选中时的字体颜色
                titleView.setSelectedColor(getColor(R.color.colorIndicatorSelected));
                titleView.getPaint().setFakeBoldText(true);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_20));
                titleView.setOnClickListener(v -> viewPagerHomeFragment.setCurrentItem(index));
                return titleView;
            }
        };
        navigator.setAdapter(temp);
        micHomeFragment.setNavigator(navigator);
        ViewPagerHelper.bind(micHomeFragment, viewPagerHomeFragment);
        // The restore runs after ViewPagerHelper.bind, so the indicator already follows the pager.
        // setCurrentItem also fires onPageSelected, which raises the offscreen limit; restoring
        // page 3 lifts it from 1 to 3.
        if (restorePending) {
            viewPagerHomeFragment.setCurrentItem(currentPosition);
            micHomeFragment.c(currentPosition);
            // Cleared so a later setupTabs resets to the first page instead of restoring again.
            restorePending = false;
        }
    }

    /**
     * 初始化 viewPager
     */
    private void setupTabs(HomeDataBean data) {
        // Without a pending restore, every rebuild of the tabs starts at page 0.
        if (!restorePending) {
            currentPosition = 0;
        }
        adapter = new FragmentTabAdapter(getChildFragmentManager(), 1);
        List<String> title = new ArrayList<>();
        for (int i = 0; i < data.getTags().size(); i++) {
            // A fragment that findFragment returns for the pager id and position is reused instead
            // of creating a new page.
            Fragment fragment = adapter.findFragment(viewPagerHomeFragment.getId(), i);
            if (fragment == null) {
                HomeTagBean bean = data.getTags().get(i);
                // Only the tag at index 0 is flagged as first; all others get false.
                bean.setFirstOne(i == 0);
                fragments.add(HomeViewPagerFragment.newInstance(bean));
            } else {
                fragments.add(fragment);
            }
            // Titles are added in the same loop as pages, so title i always labels page i.
            title.add(data.getTags().get(i).getTitle());
        }
        adapter.setFragments(fragments);
        viewPagerHomeFragment.setAdapter(adapter);
        // Reapplies the limit, which earlier page selections may already have raised.
        viewPagerHomeFragment.setOffscreenPageLimit(offscreenPageLimit);
        navigator = new CommonNavigator(activity);
        navigator.setScrollPivotX(0.5f);
        initIndicator(title);
    }

    /**
     * Raises the limit only when the new page lies further than the current limit. With the limit
     * at 1, selecting page 3 sets it to 3, and selecting page 2 afterwards leaves it at 3.
     */
    private void updateOffscreenPageLimit() {
        if (currentPosition > offscreenPageLimit) {
            offscreenPageLimit = currentPosition;
            viewPagerHomeFragment.setOffscreenPageLimit(offscreenPageLimit);
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_tab_home;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The presenter is bound before getHomeData is called, so mPresenter is set when the
        // request is made.
        bindPresenter(new com.almefen.dating.page.home.HomePresenter(this));
        setTopMargin(clHomeRoot, tvHomeSearch, getDim(R.dimen.dp_10));
        mPresenter.getHomeData(null, null, 0, 1);
        // Only selections matter here; the scroll callbacks are left empty.
        viewPagerHomeFragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateOffscreenPageLimit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The random-match button is visible only for male users, using the same check as
        // userRole.
        ivRandomMatch.setVisibility(
                UserInfoManager.getInstance().getSex() == EUserGender.SEX_MALE.getValue() ? View.VISIBLE : View.GONE
        );
    }

    @Override
    protected void initParams(Bundle arguments) {
        super.initParams(arguments);
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so absent values give role 0 and page 0.
            userRole = arguments.getInt(EArgsKey.KEY_ROLE.getKey());
            currentPosition = arguments.getInt(EArgsKey.KEY_VIEWPAGER_POS.getKey());
            restorePending = true;
            // Clearing the arguments stops a later initParams call from finding the same values
            // and restoring again.
            arguments.clear();
        }
    }

    @Override
    public void onRecommendNoticeClosed(boolean recommendOn) {

    }

    @Override
    public void onAnimPause() {
        SvgaAnimHelper.pauseAll(fragments);
    }

    @Override
    public void onAnimResume() {
        SvgaAnimHelper.resumeAll(fragments);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragments != null && !fragments.isEmpty()) {
            fragments.clear();
        }
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written once the pager field has been cleared.
        if (viewPagerHomeFragment != null) {
            outState.putInt(EArgsKey.KEY_VIEWPAGER_POS.getKey(), viewPagerHomeFragment.getCurrentItem());
            outState.putInt(EArgsKey.KEY_ROLE.getKey(), userRole);
        }
    }

    @OnClick({R.id.tv_home_search, R.id.iv_random_match})
    public void onViewClicked(View view) {
        // One handler serves both bound views and picks the action by view id.
        switch (view.getId()) {
            case R.id.tv_home_search:
                Jumper.openSearchActivity(activity);
                break;
            case R.id.iv_random_match:
                Jumper.matchUser(activity, "kkvoice://voice/random");
                break;
        }
    }

    @Override
    public void showHomeData(HomeDataBean bean) {
        // A null bean is logged and leaves the tabs untouched.
        if (bean == null) {
            OldLogHelper.logUnexpected(TabHomeFragment.class, "bean", String.valueOf(bean));
            return;
        }
        try {
            if (tags == null) {
                tags = new ArrayList<>();
            }
            tags = bean.getTags();
            // The tags are stored first, so they are kept even when the fragment is detached and
            // no tabs are built.
            if (!isAdded()) {
                return;
            }
            setupTabs(bean);
        } catch (Exception e) {
            Logger.attention("TabHomeFragment", "e.getMsg = " + e.getMessage());
        }
    }

    /**
     * Forwards a scroll-to-top request to the visible page if it is a HomeViewPagerFragment, and
     * logs otherwise. An empty list or a null pager ends the call early.
     */
    public void scroll2Top() {
        if (NullCheckUtils.isNullOrEmpty(fragments))
            return;
        if (viewPagerHomeFragment == null)
            return;
        Fragment fragment = fragments.get(viewPagerHomeFragment.getCurrentItem());
        if (fragment instanceof HomeViewPagerFragment) {
            HomeViewPagerFragment homeViewPagerFragment = (HomeViewPagerFragment) fragment;
            homeViewPagerFragment.scroll2Top();
        } else {
            Logger.wtf(TAG, "scroll2Top", "fragment is not instanceof HomeFragment");
        }
    }
}
