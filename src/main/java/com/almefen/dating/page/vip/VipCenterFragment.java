/*
 * Shows the VIP center: a header with avatar, nickname, VIP state and expiry text, a four-column
 * grid of privileges, and a tab pager of purchase lists with one page per payment channel.
 * VipCenterPresenter loads the detail. showVipDetail sets up the header and pager once per view
 * and refreshes everything else on every load. The purchase button reads the selected item from
 * the current tab's fragment. Depending on the channel, it then asks for a diamond purchase
 * confirmation or requests a payment order, and that order opens an H5 payment dialog. A
 * ChargeEvent on EventBus reports each payment outcome and triggers a reload on success.
 */
package com.almefen.dating.page.vip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.quararen.ut.DateUtils;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.adapter.VipPrivilegeAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.ChargeEvent;
import com.almefen.dating.bean.vip.VipDetailBean;
import com.almefen.dating.bean.vip.VipDictItemBean;
import com.almefen.dating.bean.vip.VipPrivilegeBean;
import com.almefen.dating.vip2.VipPresenter;
import com.almefen.dating.vip2.VipView;
import com.almefen.dating.dialog.H5PaymentDialog;
import com.almefen.dating.dialog.PrivilegeDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.common.EVipPurchaseChannel;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The vip center fragment
 **/
public class VipCenterFragment extends BaseFragment<VipPresenter>
        implements VipView {

    @BindView(R.id.iv_vip_avatar)
    ImageView ivVipAvatar;
    @BindView(R.id.iv_vip_vip_icon)
    ImageView ivVipVipIcon;
    @BindView(R.id.tv_vip_nick)
    TextView tvVipNick;
    @BindView(R.id.tv_vip_desc)
    TextView tvVipDesc;
    @BindView(R.id.rv_vip_privilege)
    RecyclerView rvVipPrivilege;
    @BindView(R.id.mi_vip_center)
    MagicIndicator miVipCenter;
    @BindView(R.id.vp_vip_center)
    ViewPager vpVipCenter;
    @BindView(R.id.tv_vip_purchase_now)
    TextView tvVipPurchaseNow;

    /**
     * Created on the first renderPrivileges call and reused by every later load.
     */
    private VipPrivilegeAdapter privilegeAdapter = null;
    private FragmentTabAdapter pagerAdapter = null;
    /**
     * Purchase pages in tab order. onPurchaseClicked indexes this list with the ViewPager's
     * current item, so it must match the order the pager and indicator show.
     */
    private List<Fragment> fragmentList = null;
    /**
     * Null until the first detail arrives in this view. showVipDetail uses null to know the header
     * and pager still need setting up, and onResume uses it to skip reloading before then.
     */
    private VipDetailBean vipDetail = null;


    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_vip_center;
    }

    /**
     * Receives the payment outcome posted on EventBus: status 0 is success, -2 is a cancel, and
     * anything else is a failure. Only success refreshes the cached user and reloads the detail,
     * so the header and expiry text show the new state. The loading indicator is dismissed in
     * every case.
     */
    @Subscribe
    public void onEvent(ChargeEvent event) {
        if (event.getStatus() == 0) {
            UserInfoManager.getInstance().refreshUser();
            mPresenter.requestVipDetail();
            toast("支付成功");
        } else if (event.getStatus() == -2) {
            toast("支付取消");
        } else {
            toast("支付失败");
        }
        dismissLoading();
    }

    @Override
    protected void init(View ownerView) {
        // Registered before the first request so a charge outcome is not missed; onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        bindPresenter(new VipCenterPresenter(this));
        mPresenter.requestVipDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cleared so that, when the view is recreated, the next showVipDetail rebinds the avatar
        // and nickname and builds a new pager for the new views.
        vipDetail = null;
    }

    @Override
    public void showVipDetail(VipDetailBean detail) {
        // Avatar, nickname and pager are set only for the first detail in this view, and they come
        // from the cached user rather than from detail.
        if (vipDetail == null) {
            GlideUtils.loadCircle(activity,
                    UserInfoManager.getInstance().getUser().getAvatar(),
                    ivVipAvatar);
            tvVipNick.setText(UserInfoManager.getInstance().getUser().getNick());
            setupPager();
        }
        // Assigned after setupPager so that repeat calls skip the block above. Every detail is
        // stored, so this keeps the latest one.
        vipDetail = detail;

        if (detail.isVip()) {
            ivVipVipIcon.setVisibility(View.VISIBLE);
        } else {
            ivVipVipIcon.setVisibility(View.GONE);
        }

        if (detail.isVip()) {
            // Days left are the expiry time minus ServerTimeSync's server time, converted by
            // DateUtils.getDayDiff. For example, 3 gives the remaining-days text, 0 the
            // expires-today text and -1 the expired text.
            int days = DateUtils.getDayDiff(detail.getVipExpire() - ServerTimeSync.getServerTime());
            if (days > 0) {
                tvVipDesc.setText(days + "天后到期");
            } else if (days == 0) {
                tvVipDesc.setText("今天到期");
            } else {
                tvVipDesc.setText("已到期");
            }
        } else {
            // Non-members see the server slogan when it is set, or else their member number from
            // the cached user.
            if (NullCheckUtils.isNullOrEmpty(detail.getSlogan())) {
                tvVipDesc.setText("会员ID: " + UserInfoManager.getInstance().getUser().getNumber());
            } else {
                tvVipDesc.setText(detail.getSlogan());
            }
        }

        renderPrivileges(detail);

        if (detail.isVip()) {
            tvVipPurchaseNow.setText("立即续费");
        } else {
            tvVipPurchaseNow.setText("立即开通");
        }
    }

    /**
     * 初始化特权展示图标
     **/
    private void renderPrivileges(VipDetailBean detail) {
        if (privilegeAdapter == null) {
            privilegeAdapter = new VipPrivilegeAdapter(activity, rvVipPrivilege);
        }

        // Each load replaces the adapter's data with the detail's privilege list, tagged with the
        // privilege view-holder code.
        privilegeAdapter.refreshData(simpleProcessData(
                ViewHolderDictionary.VH_CODE_VIP_PRIVILEGE.ordinal(),
                detail.getList()));

        // The layout manager and adapter are set again on every load, with four privileges per
        // row.
        final int SHOW_CNT = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(activity,
                SHOW_CNT, GridLayoutManager.VERTICAL, false);
        rvVipPrivilege.setLayoutManager(layoutManager);
        rvVipPrivilege.setAdapter(privilegeAdapter);

        // The grid does not scroll, so its height is fixed to fit every row: ceil(size / 4) rows
        // times the row height, plus top and bottom padding. With 6 privileges that is 1 + 1 = 2
        // rows; an empty or null list gives 0 rows and only the padding.
        float rawHeight = getDim(R.dimen.dp_80);
        int lineCnt = 0;
        if (!NullCheckUtils.isNullOrEmpty(detail.getList())) {
            int size = detail.getList().size();
            lineCnt = size / SHOW_CNT + (size % SHOW_CNT == 0 ? 0 : 1);
        }

        ViewGroup.LayoutParams lp = rvVipPrivilege.getLayoutParams();
        // The cast drops any fraction of the pixel height, and the check adds one pixel back when
        // that happened. This rounds the height up so the last row is not clipped.
        int h = (int) (lineCnt * rawHeight + 2 * getDim(R.dimen.dp_10));
        if (h < lineCnt * rawHeight + 2 * getDim(R.dimen.dp_10)) {
            h += 1;
        }
        lp.height = h;
        rvVipPrivilege.setLayoutParams(lp);

        // The listener is replaced on each load and captures this call's detail, so a tap opens
        // the privilege at pos from the latest list. An empty list or an out-of-range pos only
        // logs.
        privilegeAdapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (NullCheckUtils.isNullOrEmpty(detail.getList())) {
                    Logger.wtf("无特权数据");
                    return;
                }

                if (pos < 0 || pos >= detail.getList().size()) {
                    Logger.wtf("pos 超过index");
                    return;
                }

                PrivilegeDialog dialog = new PrivilegeDialog(
                        activity,
                        detail.getList().get(pos));
                dialog.showPopupWindow();
            }
        });

        // Nested scrolling is off so the grid moves with its parent. Change animations take zero
        // time so refreshData does not animate the cells it rebinds.
        rvVipPrivilege.setNestedScrollingEnabled(false);
        if (rvVipPrivilege.getItemAnimator() != null) {
            rvVipPrivilege.getItemAnimator().setChangeDuration(0);
        }
        rvVipPrivilege.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 初始化底部列表
     **/
    private void setupPager() {
        // Built once per view. Only role 1 gets the DIAMOND page, placed first; the Alipay and
        // WeChat pages always follow, so there are two or three pages.
        fragmentList = new ArrayList<>();
        if (UserInfoManager.getInstance().getUser().getRole() == 1) {
            fragmentList.add(VipPurchaseListFragment.newInstance(EVipPurchaseChannel.DIAMOND));
        }
        fragmentList.add(VipPurchaseListFragment.newInstance(EVipPurchaseChannel.ALIPAY_APP));
        fragmentList.add(VipPurchaseListFragment.newInstance(EVipPurchaseChannel.WECHAT_APP));

        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragmentList);
        vpVipCenter.setAdapter(pagerAdapter);
        // A limit of 3 covers every page, so all purchase fragments stay live and keep their
        // selected item while the user switches tabs.
        vpVipCenter.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count must equal the page count built above: all channel values, minus
                // one when the DIAMOND page was left out.
                int size = EVipPurchaseChannel.values().length;
                // only role 1 gets the diamond tab
                if (UserInfoManager.getInstance().getUser().getRole() != 1) {
                    size -= 1;
                }
                return size;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(activity);
                indicator.setXOffset(getDim(R.dimen.dp_10));
                indicator.setMode(1);
                indicator.setColors(getColor(R.color.colorVipIndicator));
                indicator.setRoundRadius(getDim(R.dimen.dp_2_5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // For users other than role 1, the index is shifted by one so the first enum value
                // is skipped, matching the pages, and tabIndex undoes the shift. Example: for role
                // 2, title 0 reads enum index 1, and tabIndex is back to 0, the page it selects.
                if (UserInfoManager.getInstance().getUser().getRole() != 1) {
                    index += 1;
                }

                CommonPagerTitleView titleView = new CommonPagerTitleView(activity);
                titleView.setContentView(R.layout.tab_item_purchase);
                TextView tvTitle = titleView.findViewById(R.id.tv_tab_title);
                ImageView iconView = titleView.findViewById(R.id.iv_tab_icon);

                EVipPurchaseChannel pageEnum = EVipPurchaseChannel.values()[index];
                final int tabIndex = index - (
                        UserInfoManager.getInstance().getUser().getRole() == 1 ? 0 : 1);

                tvTitle.setText(pageEnum.getTabTitle());
                iconView.setImageResource(pageEnum.getTabUnSelectIcon());

                // A selected tab switches to the selected icon, bold text and the light VIP color;
                // deselection restores the plain look.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        iconView.setImageResource(pageEnum.getTabUnSelectIcon());
                        tvTitle.setTypeface(Typeface.DEFAULT);
                        tvTitle.setTextColor(getColor(R.color.colorTextDeepDark));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        iconView.setImageResource(pageEnum.getTabSelectedIcon());
                        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        tvTitle.setTextColor(getColor(R.color.colorVipLightText));
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpVipCenter.setCurrentItem(tabIndex);
                    }
                });
                return titleView;
            }
        });
        miVipCenter.setNavigator(commonNavigator);
        // Forwards page selection to the indicator so it follows swipes as well as tab taps.
        vpVipCenter.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                miVipCenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 点击购买按钮
     **/
    private void onPurchaseClicked() {
        // Each guard below logs and returns without sending a purchase: no pages, a pager position
        // out of range, or a page that is not a purchase list.
        if (NullCheckUtils.isNullOrEmpty(fragmentList)) {
            Logger.wtf("fragmentList is invalid");
            return;
        }

        int selectedPos = vpVipCenter.getCurrentItem();
        if (selectedPos < 0 || selectedPos >= fragmentList.size()) {
            Logger.wtf("TabLayout selected pos is invalid");
            return;
        }
        final Fragment currentFragment = fragmentList.get(selectedPos);

        if (!(currentFragment instanceof VipPurchaseListFragment)) {
            Logger.wtf("The fragment is not instanceof VipPurchaseFragment");
            return;
        }

        VipDictItemBean selectedItem = ((VipPurchaseListFragment) currentFragment).getSelectedItem();
        // If no item is picked in the current tab, the user is only prompted to choose one.
        if (selectedItem == null) {
            toast("请选择购买项");
            return;
        }

        // Shifts the position into channel numbering, where 0 is diamond, 1 is Alipay and 2 is
        // WeChat, whether or not the diamond page exists. Example: a user other than role 1 on the
        // second tab has position 1, which becomes 2 and pays by WeChat.
        if (UserInfoManager.getInstance().getUser().getRole() != 1) {
            selectedPos += 1;
        }

        switch (selectedPos) {
            // Diamond purchases first show the day count and diamond price in a confirmation
            // dialog. Only the confirm button sends the vipId to requestVipInfo; the other button
            // has no listener.
            case 0: //钻石支付
                final int day = selectedItem.getDay();
                final int price = selectedItem.getPrice();
                BaseMessageDialog dialog = new BaseMessageDialog(
                        activity,
                        null,
                        "购买" + day + "天VIP需支付" + price + "钻石，是否确认购买？",
                        "确认购买",
                        "我再想想",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.requestVipInfo(selectedItem.getVipId());
                            }
                        },
                        null);
                dialog.showPopupWindow();
                break;
            case 1: //支付宝支付
                // App channels request an order, sending the vipId together with that channel's
                // code narrowed to short.
                mPresenter.requestVipPurchase(selectedItem.getVipId(), (short) EVipPurchaseChannel.ALIPAY_APP.getCode());
                break;
            case 2: //微信支付
                mPresenter.requestVipPurchase(selectedItem.getVipId(), (short) EVipPurchaseChannel.WECHAT_APP.getCode());
                break;
        }
    }

    @Override
    public void showPurchaseResult(String json) {
        // Opens the payment dialog with the order string the presenter received.
        new H5PaymentDialog(activity, json).showPopupWindow();
    }

    @OnClick({R.id.iv_vip_avatar, R.id.tv_vip_purchase_now, R.id.tv_vip_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vip_avatar:
                Jumper.openUserInfo(activity, UserInfoManager.getInstance().getUser());
                break;
            case R.id.tv_vip_purchase_now:
                onPurchaseClicked();
                break;
            case R.id.tv_vip_setting:
                // Sends vipDetail to the settings screen as JSON. It holds the latest loaded
                // detail, and it is null before any detail has arrived.
                Jumper.openVipPrivilegeSetting(activity, Json.toJson(vipDetail));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a first detail has arrived, so the first resume does not duplicate
        // the request made in init. Later resumes refresh the VIP state and clear any loading
        // indicator still showing.
        if (vipDetail != null) {
            dismissLoading();
            mPresenter.requestVipDetail();
        }
    }
}
