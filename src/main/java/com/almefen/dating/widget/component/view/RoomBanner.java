/*
 * A strip that shows a list of room banner images with a page indicator and opens an item's URL
 * through SchemeHandler. Construction inflates the layout into this view, binds the Banner and
 * MagicIndicator fields and configures the Banner once. setBanners later supplies the data and
 * hides the whole view when the list is empty. Page scroll events from the Banner are forwarded to
 * the indicator.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.RoomBannerBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.widget.component.BannerImageAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomBanner extends ConstraintLayout {
    @BindView(R.id.banner_room_banner)
    Banner banner;
    @BindView(R.id.mi_room_banner)
    MagicIndicator miRoomBanner;

    public RoomBanner(Context context) {
        super(context);
        initViews();
    }

    public RoomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RoomBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void configureBanner() {
        banner.r(0);
        banner.u(new BannerImageAdapter());
        banner.q(com.youth.banner.b_2.a);
        banner.w(6);
        // Receives a page position and opens that item's URL. It reads the bannerList field when
        // it runs, so it uses the list from the latest setBanners call, and it ignores
        // out-of-range positions, such as position 3 with 3 items.
        banner.x((position) -> {
            if (NullCheckUtils.isNullOrEmpty(bannerList)) {
                Logger.wtf("adsBeanList is invalid");
                return;
            }
            if (position >= bannerList.size()) {
                Logger.wtf("广告位点击位置超出数组索引");
                return;
            }
            SchemeHandler.INSTANCE.handleUrl(getContext(),bannerList.get(position).getUrl());
        });

        // Forwards the pager's scroll offsets, selection and scroll state to the indicator so its
        // circles follow the pages.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                miRoomBanner.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                miRoomBanner.c(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                miRoomBanner.a(state);
            }
        });
    }

    private void initViews() {
        // With this as root, inflate attaches the layout to this view and returns this, so
        // ButterKnife binds the ids inside it to this view's fields before configureBanner uses
        // them.
        View inflate = inflate(getContext(), R.layout.view_room_banner, this);
        ButterKnife.bind(inflate, this);
        configureBanner();
    }

    /**
     * Starts empty until setBanners is called; field initializers run before each constructor
     * body, so the list exists before configureBanner.
     */
    private List<RoomBannerBean> bannerList = new ArrayList<>();

    /**
     * The list is stored before any check, even when null or empty. For a non-empty list the
     * indicator gets one circle per item and the picture URLs are resolved in the same order, so a
     * page position points at the same item in bannerList.
     */
    public void setBanners(List<RoomBannerBean> bannerList) {
        this.bannerList = bannerList;
        if (banner == null) {
            Logger.wtf("banner is null");
            return;
        }
        // A null or empty list hides the whole view instead of showing an empty banner.
        if (NullCheckUtils.isNullOrEmpty(bannerList)) {
            setVisibility(GONE);
            return;
        }
        SolidCircleNavigator solidCircleNavigator = new SolidCircleNavigator(getContext());
        solidCircleNavigator.setCircleCount(bannerList.size());
        miRoomBanner.setNavigator(solidCircleNavigator);
        List<String> urlList = new ArrayList<>();
        for (RoomBannerBean bean : bannerList) {
            urlList.add(GlideUtils.resolveUrl(bean.getPic()));
        }
        banner.v(urlList);
        banner.A();
        setVisibility(VISIBLE);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            banner.B();
        } else {
            banner.C();
        }
    }
}
