/*
 * Binds the header of a discover list: an image banner followed by up to three poster cards, each
 * with a background, title, description and three avatar slots with badges. setViewData passes the
 * bound DiscoverDataBean to loadBanner and then to loadPosters, which sends each poster to the
 * card matching its list index through loadPoster. Clicks on any view of a card read the poster at
 * that card's index from the same bound data and open its url, or its request when the url is
 * empty. pauseBanner and resumeBanner are called from outside and do nothing while the banner
 * field is null.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.home.DiscoverDataBean;
import com.almefen.dating.bean.home.DiscoverItemBean;
import com.almefen.dating.enumeration.EDiscoverRankType;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.helper.TwoLevelJumpHelper;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.widget.component.BannerImageAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The digits in each field name give card and then slot, so ivDiscoverAvatar23 is card 2, slot 3,
 * filled from poster index 1 and user index 2.
 */
public class DiscoverHeaderViewHolder extends BaseViewHolder<DiscoverDataBean> {
    @BindView(R.id.banner_discover)
    Banner bannerDiscover;
    @BindView(R.id.iv_discover_poster_bg_1)
    ImageView ivDiscoverPosterBg1;
    @BindView(R.id.tv_discover_title_1)
    TextView tvDiscoverTitle1;
    @BindView(R.id.tv_discover_desc_1)
    TextView tvDiscoverDesc1;
    @BindView(R.id.iv_discover_avatar_1_1)
    ImageView ivDiscoverAvatar11;
    @BindView(R.id.iv_discover_avatar_1_2)
    ImageView ivDiscoverAvatar12;
    @BindView(R.id.iv_discover_avatar_1_3)
    ImageView ivDiscoverAvatar13;
    @BindView(R.id.iv_discover_champion_1_1)
    ImageView ivDiscoverChampion11;
    @BindView(R.id.iv_discover_champion_1_2)
    ImageView ivDiscoverChampion12;
    @BindView(R.id.iv_discover_champion_1_3)
    ImageView ivDiscoverChampion13;
    @BindView(R.id.iv_discover_poster_bg_2)
    ImageView ivDiscoverPosterBg2;
    @BindView(R.id.tv_discover_title_2)
    TextView tvDiscoverTitle2;
    @BindView(R.id.tv_discover_desc_2)
    TextView tvDiscoverDesc2;
    @BindView(R.id.iv_discover_avatar_2_1)
    ImageView ivDiscoverAvatar21;
    @BindView(R.id.iv_discover_avatar_2_2)
    ImageView ivDiscoverAvatar22;
    @BindView(R.id.iv_discover_avatar_2_3)
    ImageView ivDiscoverAvatar23;
    @BindView(R.id.iv_discover_champion_2_1)
    ImageView ivDiscoverChampion21;
    @BindView(R.id.iv_discover_champion_2_2)
    ImageView ivDiscoverChampion22;
    @BindView(R.id.iv_discover_champion_2_3)
    ImageView ivDiscoverChampion23;
    @BindView(R.id.iv_discover_poster_bg_3)
    ImageView ivDiscoverPosterBg3;
    @BindView(R.id.tv_discover_title_3)
    TextView tvDiscoverTitle3;
    @BindView(R.id.tv_discover_desc_3)
    TextView tvDiscoverDesc3;
    @BindView(R.id.iv_discover_avatar_3_1)
    ImageView ivDiscoverAvatar31;
    @BindView(R.id.iv_discover_avatar_3_2)
    ImageView ivDiscoverAvatar32;
    @BindView(R.id.iv_discover_avatar_3_3)
    ImageView ivDiscoverAvatar33;
    @BindView(R.id.iv_discover_champion_3_1)
    ImageView ivDiscoverChampion31;
    @BindView(R.id.iv_discover_champion_3_2)
    ImageView ivDiscoverChampion32;
    @BindView(R.id.iv_discover_champion_3_3)
    ImageView ivDiscoverChampion33;

    /**
     * Passes item_discover_header to the base class, and the ids bound above are looked up in that
     * layout.
     */
    public DiscoverHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_discover_header);
    }

    public void pauseBanner() {
        // The null check lets this run before the banner view is bound without failing.
        if (bannerDiscover != null) {
            bannerDiscover.C();
        }
    }

    public void resumeBanner() {
        // Has the same null guard as pauseBanner.
        if (bannerDiscover != null) {
            bannerDiscover.B();
        }
    }

    @Override
    public void setViewData(DiscoverDataBean data) {
        super.setViewData(data);
        // Stops when dataIsNull reports true, so loadBanner and loadPosters can use data without
        // checking it for null themselves.
        if (dataIsNull()) {
            return;
        }

        // The banner and the posters load independently: an empty banner list skips only the
        // banner, and the posters still load.
        loadBanner(data);
        loadPosters(data);
    }

    /**
     * Every view of the three cards, including avatars and badges, is routed here, so a tap
     * anywhere on a card opens the same target.
     */
    @OnClick({R.id.iv_discover_poster_bg_1, R.id.tv_discover_title_1, R.id.tv_discover_desc_1,
            R.id.iv_discover_poster_bg_2, R.id.tv_discover_title_2, R.id.tv_discover_desc_2,
            R.id.iv_discover_poster_bg_3, R.id.tv_discover_title_3, R.id.tv_discover_desc_3,
            R.id.iv_discover_avatar_1_1, R.id.iv_discover_champion_1_1,
            R.id.iv_discover_avatar_1_2, R.id.iv_discover_champion_1_2,
            R.id.iv_discover_avatar_1_3, R.id.iv_discover_champion_1_3,
            R.id.iv_discover_avatar_2_1, R.id.iv_discover_champion_2_1,
            R.id.iv_discover_avatar_2_2, R.id.iv_discover_champion_2_2,
            R.id.iv_discover_avatar_2_3, R.id.iv_discover_champion_2_3,
            R.id.iv_discover_avatar_3_1, R.id.iv_discover_champion_3_1,
            R.id.iv_discover_avatar_3_2, R.id.iv_discover_champion_3_2,
            R.id.iv_discover_avatar_3_3, R.id.iv_discover_champion_3_3})
    public void onViewClicked(View view) {
        if (dataIsNull()) {
            return;
        }

        // With no posters no card has a target; this check also ensures that index 0 exists for
        // card 1 below.
        if (NullCheckUtils.isNullOrEmpty(getData().getPosters())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_discover_poster_bg_1:
            case R.id.tv_discover_title_1:
            case R.id.tv_discover_desc_1:
            case R.id.iv_discover_avatar_1_1:
            case R.id.iv_discover_champion_1_1:
            case R.id.iv_discover_avatar_1_2:
            case R.id.iv_discover_champion_1_2:
            case R.id.iv_discover_avatar_1_3:
            case R.id.iv_discover_champion_1_3:
                // Target order: a non-empty url goes to SchemeHandler, otherwise a non-empty
                // request goes to TwoLevelJumpHelper, otherwise only a log is written.
                DiscoverItemBean bean1 = getData().getPosters().get(0);
                if (!NullCheckUtils.isNullOrEmpty(bean1.getUrl())) {
                    SchemeHandler.INSTANCE.handleUrl(context, bean1.getUrl());
                } else if (!NullCheckUtils.isNullOrEmpty(bean1.getRequest())) {
                    TwoLevelJumpHelper.jumpToUrl(context, bean1.getRequest());
                } else {
                    Logger.wtf("DiscoverHeaderViewHolder->onViewClicked", "bean1无有效url和request数据");
                }
                break;

            case R.id.iv_discover_poster_bg_2:
            case R.id.tv_discover_title_2:
            case R.id.tv_discover_desc_2:
            case R.id.iv_discover_avatar_2_1:
            case R.id.iv_discover_champion_2_1:
            case R.id.iv_discover_avatar_2_2:
            case R.id.iv_discover_champion_2_2:
            case R.id.iv_discover_avatar_2_3:
            case R.id.iv_discover_champion_2_3:
                // Card 2 needs at least two posters; with only one, index 1 would be out of range,
                // so the tap is only logged.
                if (getData().getPosters().size() < 2) {
                    Logger.wtf("DiscoverHeaderViewHolder->onViewClicked", "poster数据少于2个");
                    return;
                }

                DiscoverItemBean bean2 = getData().getPosters().get(1);
                if (!NullCheckUtils.isNullOrEmpty(bean2.getUrl())) {
                    SchemeHandler.INSTANCE.handleUrl(context, bean2.getUrl());
                } else if (!NullCheckUtils.isNullOrEmpty(bean2.getRequest())) {
                    TwoLevelJumpHelper.jumpToUrl(context, bean2.getRequest());
                } else {
                    Logger.wtf("DiscoverHeaderViewHolder->onViewClicked", "bean2无有效url和request数据");
                }
                break;

            case R.id.iv_discover_poster_bg_3:
            case R.id.tv_discover_title_3:
            case R.id.tv_discover_desc_3:
            case R.id.iv_discover_avatar_3_1:
            case R.id.iv_discover_champion_3_1:
            case R.id.iv_discover_avatar_3_2:
            case R.id.iv_discover_champion_3_2:
            case R.id.iv_discover_avatar_3_3:
            case R.id.iv_discover_champion_3_3:
                // Card 3 needs three posters for index 2, following the same rule as card 2.
                if (getData().getPosters().size() < 3) {
                    Logger.wtf("DiscoverHeaderViewHolder->onViewClicked", "poster数据少于3个");
                    return;
                }

                DiscoverItemBean bean3 = getData().getPosters().get(2);
                if (!NullCheckUtils.isNullOrEmpty(bean3.getUrl())) {
                    SchemeHandler.INSTANCE.handleUrl(context, bean3.getUrl());
                } else if (!NullCheckUtils.isNullOrEmpty(bean3.getRequest())) {
                    TwoLevelJumpHelper.jumpToUrl(context, bean3.getRequest());
                } else {
                    Logger.wtf("DiscoverHeaderViewHolder->onViewClicked", "bean3无有效url和request数据");
                }
                break;
        }
    }

    /**
     * Runs on every bind and sets the banner up again from data.getBanners(); with null or empty
     * banners the banner view is left as it was.
     */
    private void loadBanner(DiscoverDataBean data) {
        if (NullCheckUtils.isNullOrEmpty(data.getBanners())) {
            Logger.wtf("DiscoverHeaderViewHolder->loadBanner", "data.getBanners is invalid");
            return;
        }

        bannerDiscover.r(1);
        bannerDiscover.u(new BannerImageAdapter());
        bannerDiscover.q(com.youth.banner.b_2.a);
        bannerDiscover.w(7);
        // The listener captures this bind's data, so a tap is resolved against the banners loaded
        // here and opens the url of the entry at the reported position.
        bannerDiscover.x(position -> {
            if (data == null || NullCheckUtils.isNullOrEmpty(data.getBanners())) {
                return;
            }

            if (position > data.getBanners().size()) {
                return;
            }

            SchemeHandler.INSTANCE.handleUrl(context, data.getBanners().get(position).getUrl());
        });

        // Pictures are collected in banner order, so a position reported to the listener indexes
        // the same entry in data.getBanners(). Each pic is first passed through
        // CdnUrlUtil.resolveCdnUrl.
        List<String> urls = new ArrayList<>();
        DiscoverItemBean item;
        for (int i = 0; i < data.getBanners().size(); i++) {
            item = data.getBanners().get(i);
            urls.add(CdnUrlUtil.resolveCdnUrl(item.getPic()));
        }
        bannerDiscover.v(urls);
        bannerDiscover.A();
    }

    /**
     * Fills the poster cards; with no posters the cards keep whatever they showed before.
     */
    private void loadPosters(DiscoverDataBean data) {
        if (NullCheckUtils.isNullOrEmpty(data.getPosters())) {
            Logger.wtf("DiscoverHeaderViewHolder->loadPoster", "data.getPoster is invalid");
            return;
        }

        // The index comes from indexOf on the same list, so the items at 0, 1 and 2 go to cards 1,
        // 2 and 3. A fourth poster reaches the default branch of loadPoster and is only logged.
        for (DiscoverItemBean item : data.getPosters()) {
            loadPoster(data.getPosters().indexOf(item), item);
        }
    }

    private void loadPoster(int pos, DiscoverItemBean data) {
        ImageView ivBg;
        TextView tvTitle;
        TextView tvDesc;
        ImageView ivAvatar1;
        ImageView ivAvatar2;
        ImageView ivAvatar3;
        ImageView ivChampion1;
        ImageView ivChampion2;
        ImageView ivChampion3;
        // Selects the nine views of one card by poster index; any index outside 0 to 2 logs and
        // returns without changing any view.
        switch (pos) {
            case 0:
                ivBg = ivDiscoverPosterBg1;
                tvTitle = tvDiscoverTitle1;
                tvDesc = tvDiscoverDesc1;
                ivAvatar1 = ivDiscoverAvatar11;
                ivAvatar2 = ivDiscoverAvatar12;
                ivAvatar3 = ivDiscoverAvatar13;
                ivChampion1 = ivDiscoverChampion11;
                ivChampion2 = ivDiscoverChampion12;
                ivChampion3 = ivDiscoverChampion13;
                break;
            case 1:
                ivBg = ivDiscoverPosterBg2;
                tvTitle = tvDiscoverTitle2;
                tvDesc = tvDiscoverDesc2;
                ivAvatar1 = ivDiscoverAvatar21;
                ivAvatar2 = ivDiscoverAvatar22;
                ivAvatar3 = ivDiscoverAvatar23;
                ivChampion1 = ivDiscoverChampion21;
                ivChampion2 = ivDiscoverChampion22;
                ivChampion3 = ivDiscoverChampion23;
                break;
            case 2:
                ivBg = ivDiscoverPosterBg3;
                tvTitle = tvDiscoverTitle3;
                tvDesc = tvDiscoverDesc3;
                ivAvatar1 = ivDiscoverAvatar31;
                ivAvatar2 = ivDiscoverAvatar32;
                ivAvatar3 = ivDiscoverAvatar33;
                ivChampion1 = ivDiscoverChampion31;
                ivChampion2 = ivDiscoverChampion32;
                ivChampion3 = ivDiscoverChampion33;
                break;
            default:
                Logger.wtf("DiscoverHeaderViewHolder->loadPoster", "pos is unexpected");
                return;
        }

        // The background is loaded with the poster's pic as given, while banner pictures go
        // through CdnUrlUtil first.
        GlideUtils.load(context, data.getPic(), ivBg);
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getDesc());
        // All avatar and badge slots are hidden first, so a poster that is not a rank, or a rank
        // poster with fewer than three users, keeps its unused slots hidden.
        ivAvatar1.setVisibility(View.GONE);
        ivAvatar2.setVisibility(View.GONE);
        ivAvatar3.setVisibility(View.GONE);
        ivChampion1.setVisibility(View.GONE);
        ivChampion2.setVisibility(View.GONE);
        ivChampion3.setVisibility(View.GONE);

        if (data.isRank()) {
            // For a common rank only slot 1 keeps its badge; slots 2 and 3 get a silver or a
            // bronze background instead.
            boolean isCommonRank = EDiscoverRankType.COMMON_RANK.equals(data.getRankType());

            // Only users 0 to 2 have a slot, and any later user matches no case. Example: a common
            // rank with two users shows avatar 1 with badge 1 and avatar 2 with the silver
            // background and no badge, while slot 3 stays hidden. Any other rank type with two
            // users shows avatars and badges 1 and 2.
            for (int i = 0; i < data.getUsers().size(); i++) {
                String avatar = data.getUsers().get(i);

                switch (i) {
                    case 0:
                        // Avatars are loaded with GlideUtils.loadCircle, unlike the rectangular
                        // poster background above.
                        GlideUtils.loadCircle(context, avatar, ivAvatar1);
                        ivAvatar1.setVisibility(View.VISIBLE);
                        ivChampion1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        GlideUtils.loadCircle(context, avatar, ivAvatar2);
                        ivAvatar2.setVisibility(View.VISIBLE);
                        ivChampion2.setVisibility(isCommonRank ? View.GONE : View.VISIBLE);

                        if (isCommonRank) {
                            ivAvatar2.setBackground(getDrawable(R.drawable.bg_hollow_silver));
                        }
                        break;
                    case 2:
                        GlideUtils.loadCircle(context, avatar, ivAvatar3);
                        ivAvatar3.setVisibility(View.VISIBLE);
                        ivChampion3.setVisibility(isCommonRank ? View.GONE : View.VISIBLE);

                        if (isCommonRank) {
                            ivAvatar3.setBackground(getDrawable(R.drawable.bg_hollow_bronze));
                        }
                        break;
                }
            }
        }
    }
}
