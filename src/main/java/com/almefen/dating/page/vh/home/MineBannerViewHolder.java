/*
 * Shows a list of MineBannerBean pages in an MZBannerView with a MagicIndicator row of dots
 * underneath. setViewData sends page clicks to SchemeHandler with each bean's link and hands the
 * list to the banner with MineBannerItemViewHolder pages. For more than one page, it also builds a
 * dot navigator and a pager listener that keep the dots in step with the looping pager. The
 * listener is kept in a field so a later setViewData on the same holder can remove the previous
 * one first.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.MineBannerBean;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.widget.component.view.SolidCircleNavigator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class MineBannerViewHolder extends BaseViewHolder<List<MineBannerBean>> {

    @BindView(R.id.mzbv_mine)
    MZBannerView mzbvMine;
    @BindView(R.id.mi_mine)
    MagicIndicator miMine;
    /**
     * Last listener added to the banner's ViewPager; it is removed before a replacement is added,
     * so rebinding does not stack listeners that hold older lists.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MineBannerViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_mine_banner);
    }

    @Override
    public void setViewData(final List<MineBannerBean> banners) {
        super.setViewData(banners);
        if (dataIsNull()) {
            return;
        }
        // A null or empty list returns before touching the banner, so pages set by an earlier bind
        // stay on screen.
        if (NullCheckUtils.isNullOrEmpty(banners)) {
            return;
        }

        mzbvMine.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The bounds check uses the list captured at this bind; a position outside it is
                // logged with Logger.wtf instead of indexing and throwing.
                if (position >= 0 && position < banners.size()) {
                    MineBannerBean model = banners.get(position);
                    SchemeHandler.INSTANCE.handleUrl(context, model.getLink());
                } else {
                    Logger.wtf("MineBannerViewHolder->onPageClick", "position is unexpected");
                }
            }
        });
        mzbvMine.setPages(banners, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new MineBannerItemViewHolder();
            }
        });
        mzbvMine.setIndicatorVisible(false);
        // Empty lists already returned, so this branch handles exactly one page and turns looping
        // off; with more pages the banner waits 4000 and scrolls for 1000 between pages.
        if (banners.size() <= 1) {
            mzbvMine.s();
            mzbvMine.setCanLoop(false);
        } else {
            mzbvMine.setDelayedTime(4000);
            mzbvMine.setDuration(1000);
            mzbvMine.w();
        }
        if (banners.size() > 1) {
            miMine.setVisibility(View.VISIBLE);
            SolidCircleNavigator navigator = new SolidCircleNavigator(MainApplication.getAppContext());
            navigator.setCircleCount(banners.size());
            // The 2.5 dp radius is converted to pixels for the current screen density.
            navigator.setRadius(DensityUtils.dpToPx(2.5F));
            navigator.setSelectedCircleColor(getColor(R.color.white));
            navigator.setUnSelectCircleColor(getColor(R.color.whiteTrans30));
            navigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
                @Override
                public void onClick(int index) {
                    // A dot tap moves the pager straight to that dot's index.
                    mzbvMine.getViewPager().setCurrentItem(index);
                }
            });
            miMine.setNavigator(navigator);
            // The looping banner reports pager positions beyond the item count, so map them back to an item index
            if (pageChangeListener != null) {
                mzbvMine.getViewPager().removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // For example, with 3 banners a pager position of 7 becomes 7 % 3 = 1, which
                    // highlights the second dot.
                    miMine.onPageScrolled(position % banners.size(), positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    miMine.onPageSelected(position % banners.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    miMine.onPageScrollStateChanged(state);
                }
            };
            mzbvMine.getViewPager().addOnPageChangeListener(pageChangeListener);
        } else {
            // One page needs no dots, so the indicator is hidden.
            miMine.setVisibility(View.GONE);
        }
    }
}
