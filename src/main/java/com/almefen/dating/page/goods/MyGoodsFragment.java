/*
 * Builds the user's own goods screen as a tabbed pager with one MyGoodsItemFragment per
 * EGoodsType, in enum order. init keeps fragments and titles aligned by index and reuses any
 * fragment already held for a position. It then attaches a navigator that draws the titles and an
 * indicator line bound to the pager. Unlike MallFragment, it passes the enum value itself to each
 * page.
 */
package com.almefen.dating.page.goods;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.enumeration.goods.EGoodsType;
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

public class MyGoodsFragment extends BaseFragment {

    @BindView(R.id.vp_my_goods)
    ViewPager vpMyGoods;
    @BindView(R.id.mi_my_goods)
    MagicIndicator miMyGoods;
    //tabs
    private FragmentTabAdapter pagerAdapter;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_my_goods;
    }

    @Override
    protected void init(View view) {
        // Runs the base class's init before the tabs are built.
        super.init(view);

        //viewpager and tabs
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        // Clearing both lists keeps tabs from doubling if init runs again.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < EGoodsType.values().length; i++) {
            // A fragment already held for this pager id and position is reused. Otherwise a new
            // page is created.
            Fragment fragment = pagerAdapter.findFragment(vpMyGoods.getId(), i);
            if (fragment == null) {
                // Receives the EGoodsType itself, and newInstance stores its code.
                fragments.add(MyGoodsItemFragment.newInstance(EGoodsType.values()[i]));
            } else {
                fragments.add(fragment);
            }
            // The title is added at the same index as the fragment, so tab i shows page i.
            titles.add(EGoodsType.values()[i].getTitle());
        }
        pagerAdapter.setFragments(fragments);
        vpMyGoods.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(MainApplication.getAppContext());
        commonNavigator.setScrollPivotX(0.5f);
        int padding = (int) getDim(R.dimen.dp_5);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns one tab per title, which is one per goods type.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getContext());
                // A fixed-width indicator line: 15 dp wide, 3 dp high, with 2 dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(3.0f));
                indicator.setLineWidth(DensityUtils.dp2px(15.0f));
                indicator.setRoundRadius(DensityUtils.dp2px(2.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(R.color.colorIndicatorMark));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setShadow(getDim(R.dimen.dp_6), 0.0f, getDim(R.dimen.dp_1_5), getColor(R.color.colorNeonShadow));
                titleView.setNormalColor(getColor(R.color.colorIndicatorUnSelect));
                titleView.setSelectedColor(getColor(R.color.colorIndicatorSelected));
                titleView.getPaint().setFakeBoldText(true);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_20));
                // The padding is converted to pixels once before the adapter and shared by every
                // title.
                titleView.setPadding(padding, 0, padding, 0);
                // Tab index and page index match because both lists were filled in the same loop.
                titleView.setOnClickListener(view -> vpMyGoods.setCurrentItem(index));
                return titleView;
            }
        });
        miMyGoods.setNavigator(commonNavigator);
        // Keeps the indicator's selection in step with pager swipes.
        ViewPagerHelper.bind(miMyGoods, vpMyGoods);
    }
}
