/*
 * Shows a ranking board as swipeable pages, one page per category that the presenter delivers,
 * with a tab strip above the pages and a background that follows the selected category.
 * onCreateView reads the starting page index from the arguments and asks the presenter to refresh.
 * The presenter answers through showRankCategories, which builds the titles and page fragments,
 * installs the pager adapter and page listener, and then calls initNavigator to build the tab
 * strip on top of the filled lists. selectedIndex is shared by all of these steps: it sets the
 * first background, positions the pager, and marks the page whose animation is paused when the
 * user switches pages.
 */
package com.almefen.dating.page.rank;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.MainApplication;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.rank.RankCategoryBean;
import com.almefen.dating.rank2.RankView;
import com.almefen.dating.enumeration.ERankCategory;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class RankBoardFragment extends BaseFragment<com.almefen.dating.rank2.RankPresenter> implements RankView {
    @BindView(R.id.bc_rank_board)
    BreadCrumb bcRankBoard;
    @BindView(R.id.mi_rank_board)
    MagicIndicator miRankBoard;
    @BindView(R.id.vp_rank_board)
    ViewPager vpRankBoard;
    @BindView(R.id.iv_rank_board_bg)
    ImageView ivRankBoardBg;
    @BindView(R.id.cl_rank_board_root)
    ConstraintLayout clRankBoardRoot;
    /**
     * Parallel lists indexed by page: titles.get(i) labels the tab for fragments.get(i). Both are
     * cleared and refilled together in showRankCategories.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    /**
     * Starts as the "param" argument, or 0 without one, and is then set to each newly selected
     * page. The page listener reads it as the previous page before overwriting it.
     */
    private int selectedIndex = 0;
    /**
     * Holds the presenter's category list in page order, so updateBoardBackground can map a page
     * index to its category key.
     */
    private List<RankCategoryBean> categoryBeans = new ArrayList<>();

    /**
     * Must run after titles is filled and the pager has its adapter, because getCount reads titles
     * and ViewPagerHelper.bind ties tab scrolling to the pager's page events. showRankCategories
     * calls it as its last step.
     */
    private void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(MainApplication.getAppContext());
        navigator.setScrollPivotX(2.65F);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list gives an empty tab strip instead of a crash.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the line keeps the fixed 15dp width set below, rather than
                // stretching to the width of the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(MainApplication.getAppContext(), R.color.white));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(titles.get(index));
                scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MainApplication.getAppContext(),
                        R.color.whiteTrans70));
                scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MainApplication.getAppContext(),
                        R.color.white));
                // COMPLEX_UNIT_PX applies the value as raw pixels, so getDim must already return a
                // converted pixel size.
                scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_19));
                // A tab tap only moves the pager. The page listener then updates the background
                // and the animations, just as it does for a swipe.
                scaleTransitionPagerTitleView.setOnClickListener(v -> vpRankBoard.setCurrentItem(index));
                return scaleTransitionPagerTitleView;
            }
        });
        miRankBoard.setNavigator(navigator);
        ViewPagerHelper.bind(miRankBoard, vpRankBoard);
        miRankBoard.c(selectedIndex);
        // ViewPager reports a selection only when the page actually changes, so starting on page 0
        // fires no onPageSelected. This is why showRankCategories sets the background itself
        // beforehand.
        vpRankBoard.setCurrentItem(selectedIndex);
    }

    /**
     * Ignores any index outside the category list; for example, a "param" of 5 with three
     * categories leaves the current background in place. Otherwise it scans the enum for a key
     * equal to the bean's key, skipping UNKNOWN, and falls back to UNKNOWN's image and color when
     * nothing matches.
     */
    private void updateBoardBackground(int index) {
        if (index < 0 || index >= categoryBeans.size()) return;

        ERankCategory category = ERankCategory.UNKNOWN;
        for (ERankCategory item : ERankCategory.values()) {
            if (item != ERankCategory.UNKNOWN && item.getKey() == categoryBeans.get(index).getKey()) {
                category = item;
                break;
            }
        }

        ivRankBoardBg.setImageResource(category.getBoardBackground());
        clRankBoardRoot.setBackgroundColor(category.getBackgroundColor());
    }

    /**
     * A null or empty string creates no arguments, so the board opens on page 0. A non-numeric
     * string makes Integer.parseInt throw NumberFormatException here.
     */
    public static RankBoardFragment newInstance(String params) {
        RankBoardFragment fragment = new RankBoardFragment();
        if (!NullCheckUtils.isNullOrEmpty(params)) {
            Bundle args = new Bundle();
            args.putInt("param",
                    Integer.parseInt(params));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void showRankCategories(List<RankCategoryBean> rankCategoryBeans) {
        // On a null or empty list the pager is left without an adapter and the tab strip is not
        // built; only a log entry and a toast result.
        if (NullCheckUtils.isNullOrEmpty(rankCategoryBeans)) {
            Logger.wtf(TAG, "loadRankCategory", "categoryBeanList is invalid");
            toast("数据错误");
            return;
        }

        categoryBeans = rankCategoryBeans;
        // Set here as well as in the listener, because positioning the pager later fires no
        // selection event when it stays on page 0.
        updateBoardBackground(selectedIndex);

        titles.clear();
        fragments.clear();
        for (RankCategoryBean bean : rankCategoryBeans) {
            titles.add(bean.getTitle());
            // Every page is a RankPagerFragment created with 0 and the category key, so each page
            // loads only its own category.
            fragments.add(RankPagerFragment.newInstance(0, bean.getKey()));
        }

        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(),
                1);
        pagerAdapter.setFragments(fragments);
        vpRankBoard.setAdapter(pagerAdapter);
        // Starts at 1; onPageSelected raises it as the user moves further right, and it never
        // lowers it.
        vpRankBoard.setOffscreenPageLimit(1);
        vpRankBoard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // keep every page visited so far alive
                int limit = index + 1;
                if (limit > vpRankBoard.getOffscreenPageLimit()) {
                    vpRankBoard.setOffscreenPageLimit(limit);
                }
                updateBoardBackground(index);
                // The old page has to be paused before selectedIndex is overwritten on the next
                // line. If the order were swapped, the pause would hit the newly selected page.
                SvgaAnimHelper.pauseIfAnimatable(selectedIndex);
                SvgaAnimHelper.resumeIfAnimatable(index);
                selectedIndex = index;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initNavigator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The starting index is read before refreshRank is called, so it is already set when the
        // categories arrive. The unbinder is kept in the base class's field so the bindings can be
        // released later.
        View rootView = inflater.inflate(R.layout.fragment_rank_board, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (null != bundle) {
            selectedIndex = bundle.getInt("param", 0);
        }
        bindPresenter(new RankBoardPresenter(this));
        mPresenter.refreshRank();
        return rootView;
    }
}
