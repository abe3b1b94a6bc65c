/*
 * Hosts a one-page pager for the discover tab. On lazy init it pushes the "my room" button below
 * the status bar. It then fills the fragments list with one DiscoverFragment, reusing one the
 * adapter already finds, and hands the list to a FragmentTabAdapter on the ViewPager. Last it
 * attaches a MagicIndicator navigator whose title taps switch pages. initViewPager must create the
 * navigator before initIndicator configures it. The fragments list is shared by
 * refreshCurrentFragment, scroll2Top and the animation hooks, and it is emptied when the view is
 * destroyed.
 */
package com.almefen.dating.page.home;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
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

/**
 * 发现 碎片
 */
public class TabDiscoverFragment extends BaseFragment {

    private FragmentTabAdapter adapter;
    private CommonNavigator navigator;
    /**
     * Pages in pager order, so a list index equals a ViewPager position; refreshCurrentFragment
     * and scroll2Top look pages up by getCurrentItem() on that rule.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.mic_home_fragment)
    MagicIndicator micHomeFragment;
    @BindView(R.id.viewPager_home_fragment)
    ViewPager viewPagerHomeFragment;
    @BindView(R.id.cl_home_root)
    ConstraintLayout clHomeRoot;
    @BindView(R.id.tv_home_my_room)
    TextView tvHomeMyRoom;

    /**
     * Builds the title strip from the given titles. The count is fixed when this runs. navigator
     * must already be created, which initViewPager does just before calling this.
     */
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
                // No indicator object is supplied here, unlike the home tab; only the styled
                // titles mark the selected page.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // Shadow of 6dp radius, no horizontal offset and a 1.5dp vertical offset; getDim
                // gives the sizes already converted to pixels.
                titleView.setShadow(getDim(R.dimen.dp_6), 0, getDim(R.dimen.dp_1_5), getColor(R.color.colorNeonShadow));
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setText(tabs.get(index));
                titleView.setNormalColor(getColor(R.color.colorIndicatorUnSelect));
                titleView.setSelectedColor(getColor(R.color.colorIndicatorSelected));
                titleView.getPaint().setFakeBoldText(true);
                // Pixel units are used because getDim already returns pixels; passing the value as
                // sp would scale it a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_20));
                // Each title captures its own index, so tapping the second title calls
                // setCurrentItem(1).
                titleView.setOnClickListener(v -> viewPagerHomeFragment.setCurrentItem(index));
                return titleView;
            }
        };
        navigator.setAdapter(temp);
        micHomeFragment.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted title follows swipes as well as taps.
        ViewPagerHelper.bind(micHomeFragment, viewPagerHomeFragment);
    }

    /**
     * 初始化 viewPager
     */
    private void initViewPager() {
        adapter = new FragmentTabAdapter(getChildFragmentManager(), 1);
        List<String> title = new ArrayList<>();
        title.add("发现");
        // Fills only position 0. A fragment that findFragment returns for the pager id and that
        // position is reused instead of adding a second DiscoverFragment.
        for (int i = 0; i < 1; i++) {
            Fragment fragment = adapter.findFragment(viewPagerHomeFragment.getId(), i);
            if (fragment == null) {
                if (i == 0) {
                    fragment = new DiscoverFragment();
                    fragments.add(fragment);
                }
            } else {
                fragments.add(fragment);
            }
        }
        // The adapter gets its pages before it is attached, so the pager's first layout already
        // has the single page.
        adapter.setFragments(fragments);
        viewPagerHomeFragment.setAdapter(adapter);
        // Created here because initIndicator uses navigator straight away.
        navigator = new CommonNavigator(activity);
        // A pivot of 0.5 keeps the selected title toward the middle when the strip scrolls.
        navigator.setScrollPivotX(0.5f);
        initIndicator(title);
    }

    private void initHomeRootConstraints() {
        ConstraintSet set = new ConstraintSet();
        set.clone(clHomeRoot);
        // Margin is the status bar height plus 10dp; for example, a 72px status bar plus 30px
        // (10dp at 3x density) gives 102px.
        int top = (int) (BreadCrumb.getStatusBarHeight(activity) + getDim(R.dimen.dp_10));
        set.setMargin(tvHomeMyRoom.getId(), ConstraintSet.TOP, top);
        // The cloned set differs from the layout only in this margin, so applying it moves just
        // the "my room" view.
        set.applyTo(clHomeRoot);
    }

    /**
     * Refreshes the visible page. It does nothing when the list is empty or the pager field is
     * null, and it calls onVisibleRefresh only if that page is a DiscoverFragment.
     */
    public void refreshCurrentFragment() {
        if (NullCheckUtils.isNullOrEmpty(fragments)) {
            return;
        }
        if (viewPagerHomeFragment == null) {
            return;
        }
        int currentItem = viewPagerHomeFragment.getCurrentItem();
        if (fragments.get(currentItem) instanceof DiscoverFragment) {
            DiscoverFragment discoverFragment = (DiscoverFragment) fragments.get(currentItem);
            discoverFragment.onVisibleRefresh();
        }
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Constraints are set before the pager is built; both steps run after super.init.
        initHomeRootConstraints();
        initViewPager();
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
            // Emptied so the next init starts from an empty list; otherwise initViewPager would
            // append a new page after the old one and indexes would no longer match pager
            // positions.
            fragments.clear();
        }
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_tab_discover;
    }

    @OnClick(R.id.tv_home_my_room)
    public void onViewClicked() {
        Jumper.openMyRoomActivity(activity);
    }

    /**
     * Forwards a scroll-to-top request to the current page if it is a DiscoverFragment, and logs
     * otherwise. As in refreshCurrentFragment, an empty list or a null pager ends the call early.
     */
    public void scroll2Top() {
        if (NullCheckUtils.isNullOrEmpty(fragments))
            return;
        if (viewPagerHomeFragment == null)
            return;
        Fragment fragment = fragments.get(viewPagerHomeFragment.getCurrentItem());
        if (fragment instanceof DiscoverFragment) {
            ((DiscoverFragment) fragment).scroll2Top();
        } else {
            Logger.wtf(TAG, "scroll2Top", "fragment is not instanceof HomeFragment");
        }
    }
}
