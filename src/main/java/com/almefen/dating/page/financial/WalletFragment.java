/*
 * Wallet screen with three tabs, gold coins, diamonds and backpack, shown in a ViewPager under a
 * MagicIndicator title bar. init builds the titles and a matching list of child fragments, hands
 * the fragments to FragmentTabAdapter, then wires a CommonNavigator whose count and labels come
 * from titles. The page selected first comes from the "previewPage" argument read in initParams,
 * which must run before init. titles and fragments must stay the same length and in the same
 * order.
 */
package com.almefen.dating.page.financial;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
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
import net.lucode.hackware.magicindicator.e.b_2;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.vp_wallet)
    ViewPager vpWallet;
    @BindView(R.id.bc_wallet)
    BreadCrumb bcWallet;

    @BindView(R.id.mi_wallet)
    MagicIndicator miWallet;

    private FragmentTabAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the first tab to show. It must be 0 to 2 to match the three titles.
     */
    private int pageIndex = 0;

    public static WalletFragment newInstance(Bundle args) {
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "previewPage" key gives 0, the gold coin tab.
            pageIndex = arguments.getInt("previewPage", 0);
        }
    }

    @Override
    protected void init(View root_view) {
        super.init(root_view);
        // A limit of 2 with three pages keeps every page within range of the current one, so none
        // is destroyed when switching tabs.
        vpWallet.setOffscreenPageLimit(2);
        // Clearing both lists keeps tabs from being added twice if init runs again on the same
        // instance.
        titles.clear();
        fragments.clear();
        titles.add("金币");
        titles.add("钻石");
        titles.add("背包");

        // 设置适配器
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        for (int i = 0; i < titles.size(); i++) {
            // A fragment that findFragment returns for this pager id and position is reused. Only
            // a null result creates a new one, in the order charge, diamond, backpack.
            Fragment fragment = pagerAdapter.findFragment(vpWallet.getId(), i);
            if (null == fragment) {
                switch (i) {
                    case 0:
                        fragments.add(new ChargeFragment());
                        break;
                    case 1:
                        fragments.add(new WalletDiamondFragment());
                        break;
                    case 2:
                        fragments.add(new WalletBackpackFragment());
                        break;
                    // This branch is unreachable with three titles. A new title without a case
                    // here would leave fragments shorter than titles.
                    default:
                        break;
                }
            } else {
                fragments.add(fragment);
            }
        }

        pagerAdapter.setFragments(fragments);
        vpWallet.setAdapter(pagerAdapter);

        //初始化导航器-CommonNavigator
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setScrollPivotX(0.5f); //设置中心轴偏移百分比
        //设置navigator的适配器
        navigator.setAdapter(new CommonNavigatorAdapter() {
            /**
             * 返回一共多少个页面
             */
            @Override
            public int getCount() {
                // The tab count follows titles, so every title needs a fragment at the same index.
                return titles == null ? 0 : titles.size();
            }

            /**
             * 返回指示器
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                //配置指示器
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width, 15 passed through b_2.a, rather
                // than stretching it to the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(b_2.a(context, 3.0));
                indicator.setLineWidth(b_2.a(context, 15.0));
                indicator.setRoundRadius(b_2.a(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(activity, R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //配置标题,自定义标题样式
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setBoldWhenEnter(true);
                // Both colours are white, so the selected tab stands out only through bold text
                // and the title view's scale transition.
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.white));  //设置未选中时颜色
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.white)); //设置选中时颜色
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_20));
                // Clicking a title selects its page, and the bound indicator then follows the
                // pager.
                titleView.setOnClickListener(v -> vpWallet.setCurrentItem(index));
                return titleView;
            }
        });

        //绑定导航器到指示器
        miWallet.setNavigator(navigator);
        // This keeps the indicator in step with pager scrolls and page selection.
        ViewPagerHelper.bind(miWallet, vpWallet);

        //默认选择tab
        vpWallet.setCurrentItem(pageIndex);
    }
}
