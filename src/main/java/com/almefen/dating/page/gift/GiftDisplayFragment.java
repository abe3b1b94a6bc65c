/*
 * Shows the gifts of one type as swipeable pages of up to 8 gifts, each page a GiftPageFragment
 * inside a ViewPager with a dot indicator. The type arrives in the arguments, and onCreateView
 * binds the views before loading. It draws GiftCacheManager's cached list at once and asks the
 * cache to refresh, redrawing all pages only when the refreshed list differs. Selecting a gift on
 * a page is passed to the page fragments, to the listener set by the enclosing screen, and to the
 * cache. The cache also supplies the page to open on.
 */
package com.almefen.dating.page.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.page.vh.gift.GiftItemViewHolder;
import com.quararen.ut.ListUtils;
import com.almefen.dating.util.gift.GiftCacheManager;
import com.almefen.dating.widget.component.view.SolidCircleNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class GiftDisplayFragment extends BaseFragment {
    /**
     * The gift type travels in the argument bundle, so the system can re-create the fragment with
     * it.
     */
    public static GiftDisplayFragment newInstance(int type) {
        GiftDisplayFragment fragment = new GiftDisplayFragment();
        Bundle args = new Bundle();
        args.putInt(EArgsKey.KEY_TYPE.getKey(), type);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArgumentsAndLoad() {
        // Without arguments nothing is loaded and the pager stays empty.
        if (getArguments() == null) {
            Logger.attention(TAG, "args is null");
            return;
        }
        setupGifts(getArguments().getInt(EArgsKey.KEY_TYPE.getKey()));
    }

    private FragmentTabAdapter pagerAdapter;
    private GiftItemViewHolder.OnGiftItemSelectListener pageItemListener;
    private GiftItemViewHolder.OnGiftItemSelectListener outerItemListener;
    private DataCallback<List<GiftItemBean>> giftDataCallback;
    private List<GiftItemBean> gifts;
    @BindView(R.id.vp_gift_display)
    ViewPager vpGiftDisplay;
    @BindView(R.id.mi_gift_display)
    MagicIndicator miGiftDisplay;

    private void setupGifts(int giftType) {
        //设置页面显示，MagicIndicator
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        // The callback captures giftType and redraws only when ListUtils.isSameList says the
        // refreshed data differs from the gifts field. That field holds the cached list read
        // below.
        giftDataCallback = new DataCallback<List<GiftItemBean>>() {
            @Override
            public void onSuccess(List<GiftItemBean> data) {
                //这里只判断是否有变化，没有就不重新添加进去了
                if (!ListUtils.isSameList(gifts, data)) {
                    showPages(data, giftType);
                }
            }

            @Override
            public void onFailed(String reason) {
                Logger.wtf("获取最新礼物数据失败 type = " + giftType);
            }
        };
        // The cached list is drawn right away, so the panel is filled while the refresh is in
        // flight. The refresh may answer before or after the showPages call below.
        gifts = GiftCacheManager.getInstance().getGiftItemListByType(giftType);
        GiftCacheManager.getInstance().refreshGiftItems(giftType, giftDataCallback);
        showPages(gifts, giftType);
    }


    /**
     * 设置ViewPager指示器
     */
    private void setupIndicator(int pageCount, int giftType) {
        SolidCircleNavigator navigator = new SolidCircleNavigator(MainApplication.getAppContext());
        navigator.setCircleCount(pageCount);
        navigator.setRadius(DensityUtils.dpToPx(2f));
        navigator.setSelectedCircleColor(getColor(R.color.white));
        navigator.setUnSelectCircleColor(getColor(R.color.whiteTrans30));
        navigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                vpGiftDisplay.setCurrentItem(index);
            }
        });
        miGiftDisplay.setNavigator(navigator);
        ViewPagerHelper.bind(miGiftDisplay, vpGiftDisplay);
        // The page stored for this type by the cache is applied to both the pager and the
        // indicator, so the two start in step.
        int giftPage = GiftCacheManager.getInstance().getSelectedGiftPage(giftType);
        vpGiftDisplay.setCurrentItem(giftPage);
        miGiftDisplay.c(giftPage);
    }

    /**
     * 把礼物展示到ViewPager中,并且设置好adapter
     */
    private void showPages(List<GiftItemBean> GiftItems, int giftType) {

        // When the pager field is null, as before binding or after the binding's unbind clears it,
        // nothing is drawn. This covers a refresh answer that arrives when no view is bound.
        if(vpGiftDisplay == null){
            return;
        }

        pagerAdapter.reset();
        List<Fragment> fragments = new ArrayList<>();
        //每页8个礼物，向上取整
        int pageCount = 0;
        // The page count is size/8 rounded up. For example, 17 gifts give 17/8 = 2 with remainder
        // 1, so 3 pages. A null or empty list gives 0.
        if (!NullCheckUtils.isNullOrEmpty(GiftItems)) {
            pageCount = GiftItems.size() / 8;
            if (GiftItems.size() % 8 != 0) {
                pageCount++;
            }
        }
        pageItemListener = new GiftItemViewHolder.OnGiftItemSelectListener() {
            @Override
            public void onGiftItemSelected(GiftItemBean t, int position) {
                //循环遍历子Fragment做更新view操作
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    if (f instanceof GiftPageFragment) {
                        ((GiftPageFragment) f).updateGiftSelection(t.getGiftId(), position);
                    } else {
                        Logger.attention("fragment is not instanceof GiftPageFragment");
                    }
                    if (null != outerItemListener) {
                        outerItemListener.onGiftItemSelected(t, position);
                    } else {
                        Logger.wtf(TAG, "onSelect:'listenerFromOut' is null");
                    }
                    //添加到缓存中
                    GiftCacheManager.getInstance().setSelectedGift(t, giftType);
                }
            }
        };
        // With no gifts a single page is still added, built from the null or empty list, so that
        // page can show its empty state.
        if (pageCount == 0) {
            //只添加一个，给用户看到
            GiftPageFragment pageFragment = GiftPageFragment.newInstance(GiftItems);
            fragments.add(pageFragment);
        } else {
            for (int i = 0; i < pageCount; i++) {
                // Page i gets gifts from i*8 up to (i+1)*8, except the last page, which ends at
                // the list size. With 17 gifts the slices are 0-8, 8-16 and 16-17.
                GiftPageFragment pageFragment = GiftPageFragment.newInstance(GiftItems.subList(i * 8, i + 1 == pageCount ? GiftItems.size() : (i + 1) * 8));
                pageFragment.setItemListener(pageItemListener);
                fragments.add(pageFragment);
            }
        }
        //一次性加载进来
        vpGiftDisplay.setOffscreenPageLimit(pageCount == 0 ? 1 : pageCount);
        pagerAdapter.setFragments(fragments);
        vpGiftDisplay.setAdapter(pagerAdapter);
        // The indicator gets the real page count, so with no gifts it draws zero dots even though
        // one empty page is shown.
        setupIndicator(pageCount, giftType);
    }


    /**
     * Set by the enclosing screen to learn which gift was picked. If it is unset, a selection is
     * only logged and cached.
     */
    public void setOuterItemListener(GiftItemViewHolder.OnGiftItemSelectListener listener) {
        this.outerItemListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_display, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Loading must follow binding, because showPages and setupIndicator use the bound pager
        // and indicator.
        readArgumentsAndLoad();
        return view;
    }
}
