/*
 * Hosts the recharge screen: a balance line, a tab strip with one page per EChargeChannel value, a
 * pager whose height follows the current page's grid, an agreement checkbox and a submit button.
 * init builds the pages and their tab titles in enum order, links the indicator to the pager, then
 * asks the presenter for the config. Presenter callbacks (showGoldCoins, showChargeConfig,
 * showChargeError) and EventBus ChargeEvent results update the views afterwards. Submitting reads
 * the selected option and channel from the current ChargeItemFragment, so the pageFragments index
 * and the pager position must stay aligned.
 */
package com.almefen.dating.page.financial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.HandlerUtils;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.common.ServerBtnBean;
import com.almefen.dating.bean.event.ChargeEvent;
import com.almefen.dating.bean.financial.ChargeConfig;
import com.almefen.dating.bean.financial.GoldCoinDataBean;
import com.almefen.dating.room.ChargeView;
import com.almefen.dating.dialog.H5PaymentDialog;
import com.almefen.dating.enumeration.EFunctionRemind;
import com.almefen.dating.enumeration.common.EAppUrl;
import com.almefen.dating.enumeration.common.EChargeChannel;
import com.almefen.dating.util.RemindDialogUtils;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.gift.DisposableSpCache;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.widget.component.view.BreadCrumb;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the ChargeView for its own presenter, which delivers balance, link buttons, tips and
 * errors; each tab page binds a separate presenter of its own.
 */
public class ChargeFragment extends BaseFragment<com.almefen.dating.room.ChargePresenter> implements ChargeView {


    @BindView(R.id.bc_charge)
    BreadCrumb bcCharge;
    @BindView(R.id.tv_charge_balance)
    TextView tvChargeBalance;
    @BindView(R.id.mi_charge)
    MagicIndicator miCharge;
    @BindView(R.id.vp_charge)
    ViewPager vpCharge;
    @BindView(R.id.tv_charge_btn)
    TextView tvChargeBtn;
    @BindView(R.id.iv_charge_agreement_checkbox)
    ImageView ivChargeAgreementCheckbox;
    @BindView(R.id.tv_charge_agreement)
    TextView tvChargeAgreement;
    @BindView(R.id.tv_charge_tips)
    TextView tvChargeTips;
    @BindView(R.id.tv_charge_btn2)
    TextView tvChargeBtn2;
    @BindView(R.id.tv_charge_btn1)
    TextView tvChargeBtn1;

    /**
     * Link entries behind the two small buttons: index 0 drives tvChargeBtn1 and index 1 drives
     * tvChargeBtn2. Stays null until showGoldCoins receives a non-empty list.
     */
    private List<ServerBtnBean> links;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Filled in init in EChargeChannel order, so position i in both lists matches tab i and
     * channel values()[i].
     */
    private final List<String> tabTitles = new ArrayList<>();
    private final List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Upper bound for the pager height in pixels; -1 means not yet measured, and applyPageHeight
     * then uses the page's own height without a cap.
     */
    private float maxPageHeight = -1f;
    /**
     * Mirrors the persisted agreement flag; submitting is blocked while it is false.
     */
    private boolean agreementChecked = false;


    @Override
    protected void init(View view) {
        super.init(view);
        // Registered here and unregistered in onDestroyView, so ChargeEvent results are handled
        // only while the view exists.
        EventBus.getDefault().register(this);
        bindPresenter(new ChargePresenter(this));
        // The right-hand breadcrumb text opens the gold coin income screen.
        bcCharge.showRightText("金币明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jumper.openIncomeGoldCoinsActivity(activity);
            }
        });
        bcCharge.setRightTextStyle(getColor(R.color.white), getDim(R.dimen.sp_13));
        // The balance returned right away is shown first; onSuccess overwrites it when the
        // callback delivers a value, and a failure only logs, leaving the first value on screen.
        int userGoldNum = UserInfoManager.getInstance().fetchGoldCoinBalance(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                tvChargeBalance.setText(String.valueOf(data));
            }

            @Override
            public void onFailed(String errorMsg) {
                Logger.wtf("更新金币余额失败");
            }
        });
        tvChargeBalance.setText(String.valueOf(userGoldNum));

        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
        // Builds one page per channel. A fragment the adapter already finds for this pager id and
        // position is reused rather than replaced, so a page restored by the child fragment
        // manager is not paired with a second fresh copy.
        for (int i = 0; i < EChargeChannel.values().length; i++) {
            EChargeChannel channel = EChargeChannel.values()[i];

            tabTitles.add(channel.getTabTitle());
            Fragment fragment = pagerAdapter.findFragment(vpCharge.getId(), i);
            if (fragment == null) {
                pageFragments.add(ChargeItemFragment.newInstance(channel.getCode()));
            } else {
                pageFragments.add(fragment);
            }
        }
        pagerAdapter.setFragments(pageFragments);
        vpCharge.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // getCount and getTitleView index EChargeChannel.values() directly, so the tab strip has
        // exactly as many titles as pageFragments has pages.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return EChargeChannel.values().length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(activity);
                linePagerIndicator.setXOffset(getDim(R.dimen.dp_10));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_NORMAL);
                linePagerIndicator.setColors(getColor(R.color.colorIndicatorMark));
                linePagerIndicator.setRoundRadius(getDim(R.dimen.dp_2_5));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(activity);
                commonPagerTitleView.setContentView(R.layout.tab_item_purchase_charge);
                TextView tvPurchase = commonPagerTitleView.findViewById(R.id.tv_tab_title);
                ImageView ivPurchase = commonPagerTitleView.findViewById(R.id.iv_tab_icon);
                // The channel and both views are captured by the listener below, so each tab swaps
                // only its own icon and text colour on selection.
                EChargeChannel channel = EChargeChannel.values()[position];
                tvPurchase.setText(channel.getTabTitle());
                ivPurchase.setImageResource(channel.getTabUnSelectIcon());

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        ivPurchase.setImageResource(channel.getTabUnSelectIcon());
                        tvPurchase.setTextColor(getColor(R.color.colorIndicatorUnSelect));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        ivPurchase.setImageResource(channel.getTabSelectedIcon());
                        tvPurchase.setTextColor(getColor(R.color.colorIndicatorSelected));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Tapping a tab moves the pager; the pager's scroll callbacks then move the
                // indicator.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpCharge.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }
        });

        miCharge.setNavigator(commonNavigator);
        vpCharge.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                miCharge.onPageScrollStateChanged(state);
            }

            // Resizes the pager on every scroll callback to fit whichever page getCurrentItem
            // reports, capped by maxPageHeight once it is known.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                miCharge.onPageScrolled(position, positionOffset, positionOffsetPixels);

                ChargeItemFragment chargeFragment = getCurrentChargeItem();
                if (chargeFragment == null) {
                    return;
                }
                applyPageHeight(chargeFragment);
            }

            @Override
            public void onPageSelected(int position) {
                miCharge.onPageSelected(position);
            }
        });
        ViewPagerHelper.bind(miCharge, vpCharge);

        // Runs after a delay, when page content and the pager's position can be measured.
        scheduleLayoutUpdate();
        initAgreementText();
        // The parent presenter starts on ALIPAY, whichever page is shown.
        mPresenter.selectChargeChannel(EChargeChannel.ALIPAY);
        // The result comes back through showChargeConfig; onResume skips its first call because
        // this request is already made here.
        mPresenter.requestChargeConfig();
    }

    @Override
    public void showGoldCoins(GoldCoinDataBean data) {

        // Presenter results can arrive after the view is gone; the guard stops writes to unbound
        // views.
        if (!isSafeInvoke()) {
            return;
        }
        tvChargeBalance.setText(String.valueOf(data.getCount()));
        // Both link buttons are hidden first, so a response with fewer links leaves no button from
        // an earlier response visible. Example: two links followed by one link shows only
        // tvChargeBtn1.
        tvChargeBtn1.setVisibility(View.GONE);
        tvChargeBtn2.setVisibility(View.GONE);
        if (!NullCheckUtils.isNullOrEmpty(data.getLinks())) {

            // Shows at most two links; further entries are stored in links but no button reaches
            // them.
            for (int i = 0; i < Math.min(2, data.getLinks().size()); i++) {
                if (i == 0) {
                    tvChargeBtn1.setVisibility(View.VISIBLE);
                    tvChargeBtn1.setText(data.getLinks().get(i).getTitle());
                } else if (i == 1) {
                    tvChargeBtn2.setVisibility(View.VISIBLE);
                    tvChargeBtn2.setText(data.getLinks().get(i).getTitle());
                }
            }
            // Replaced only on a non-empty list; with an empty list the earlier entries remain,
            // but both buttons are hidden so they cannot be clicked.
            this.links = data.getLinks();
        }
    }

    private void initAgreementText() {

        // Restores the persisted agreement state before drawing the checkbox.
        agreementChecked = DisposableSpCache.getInstance().isChargeAgreed();
        updateAgreementCheckbox();
        List<RichTextOptionBean> list = new ArrayList<>();
        // 5 and 13 are character offsets into the 13-character literal below, marking the
        // bracketed agreement title as the coloured, clickable span; editing the literal means
        // updating them.
        list.add(new RichTextOptionBean(5, 13, getColor(com.mobile.auth.R.color.colorAccent), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeHandler.INSTANCE.handleUrl(activity, EAppUrl.URL_CHARGE_AGREEMENT.getUrl());
            }
        }));
        RichTextUtils.setRichTextList(tvChargeAgreement, "阅读并同意《用户充值协议》", list);
    }

    @Override
    public void showChargeConfig(ChargeConfig chargeConfig) {
        // Empty tips leave whatever text the view already shows.
        if (!NullCheckUtils.isNullOrEmpty(chargeConfig.getTips())) {
            tvChargeTips.setText(chargeConfig.getTips());
        }
    }

    private void scheduleLayoutUpdate() {
        // The 500 ms delay gives the pager time to be laid out. applyPageHeight runs before
        // computeMaxPageHeight, so this first resize is uncapped; the cap takes effect from the
        // next scroll callback.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChargeItemFragment chargeFragment = getCurrentChargeItem();
                if (chargeFragment == null) {
                    return;
                }
                applyPageHeight(chargeFragment);
                computeMaxPageHeight();
            }
        }, 500L);
    }

    private void computeMaxPageHeight() {
        // Computed once; later calls return at once.
        if (maxPageHeight != -1f) {
            return;
        }
        if (vpCharge == null) {
            Logger.wtf("vpCharge is null");
            return;
        }
        int top = vpCharge.getTop();
        // A top of 0 is taken as not yet laid out and the sentinel stays, leaving heights
        // uncapped; scheduleLayoutUpdate is the only caller, so no later attempt follows.
        if (top == 0) {
            return;
        }
        int dp73 = (int) getDim(R.dimen.dp_73);
        // Space from the pager's top to the screen bottom, minus a dp_73 reserve for the controls
        // below. Example: screen height 2000, top 600 and dp_73 resolving to 219 px gives 1181.
        maxPageHeight = ScreenUtils2.getScreenHeight() - top - dp73;
    }

    private void applyPageHeight(@NotNull ChargeItemFragment chargeFragment) {

        if (vpCharge == null) {
            return;
        }
        float idealHeight = chargeFragment.getContentHeight();
        ViewGroup.LayoutParams layoutParams = vpCharge.getLayoutParams();
        // Takes the smaller of content height and cap once the cap is known, truncated to int.
        // With cap 1181, content 1500 gives 1181 and content 800 gives 800; with the cap at -1,
        // 1500 stays 1500. A page whose adapter is not ready reports 0, collapsing the pager until
        // the next call.
        int targetHeight = (int) (maxPageHeight != -1f && idealHeight > maxPageHeight ? maxPageHeight : idealHeight);
        layoutParams.height = targetHeight;
        vpCharge.setLayoutParams(layoutParams);
    }

    /**
     * Returns the page at the pager's current index, or null when no pages are built, the pager is
     * unbound, or the page is of another type.
     */
    private ChargeItemFragment getCurrentChargeItem() {
        if (NullCheckUtils.isNullOrEmpty(pageFragments)) {
            return null;
        }
        if (vpCharge == null) {
            return null;
        }
        Fragment fragment = pageFragments.get(vpCharge.getCurrentItem());
        if (!(fragment instanceof ChargeItemFragment)) {
            return null;
        }
        return (ChargeItemFragment) fragment;
    }

    private void updateAgreementCheckbox() {
        ivChargeAgreementCheckbox.setImageResource(agreementChecked ? R.mipmap.ic_common_checked : R.mipmap.ic_common_uncheck);
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_charge;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles the payment outcome posted on EventBus: status 0 is success, -2 is cancellation, and
     * every other value is reported as failure.
     */
    @Subscribe
    public void onEvent(ChargeEvent event) {
        // 弹出支付成功的提示
        if (event.getStatus() == 0) {
            // On success, user data is refreshed and the balance fetched again; the returned int
            // is ignored here and only the callback updates the view.
            UserInfoManager.getInstance().refreshUser();
            toast("支付成功");
            UserInfoManager.getInstance().fetchGoldCoinBalance(new DataCallback<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    // The callback may run after unbind has set the view fields to null.
                    if (tvChargeBalance != null) {
                        tvChargeBalance.setText(String.valueOf(data));
                    }
                }

                @Override
                public void onFailed(String errorMsg) {

                }
            });
        } else if (event.getStatus() == -2) {

            toast("支付取消");
        } else {
            toast("支付失败");
        }
    }

    /**
     * True until the first onResume, which follows init, has been passed over.
     */
    private boolean skipFirstResume = true;

    /**
     * Every resume after the first re-requests the config, so tips shown on return from another
     * screen reflect the latest response.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (mPresenter != null) {
            mPresenter.requestChargeConfig();
        }
    }

    /**
     * One handler for the four bound views, dispatched by view id.
     */
    @OnClick({R.id.tv_charge_btn, R.id.iv_charge_agreement_checkbox, R.id.tv_charge_btn2, R.id.tv_charge_btn1})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_charge_btn: {
                // Without agreement, a reminder dialog anchored to the agreement text and checkbox
                // is shown and nothing is submitted.
                if (!agreementChecked) {
                    RemindDialogUtils.showRemindDialogWithAnchor(EFunctionRemind.LOGIN, activity, null, tvChargeAgreement, ivChargeAgreementCheckbox);
                    return;
                }
                // The page is read from pageFragments by the pager index, which relies on both
                // following the same channel order.
                Fragment fragment = pageFragments.get(vpCharge.getCurrentItem());
                if (fragment == null) {
                    Logger.wtf("fragment is null");
                    return;
                }
                if (!(fragment instanceof ChargeItemFragment)) {
                    Logger.wtf("fragment is not instanceof ChargeItemFragment");
                    return;
                }
                ChargeItemFragment chargeFragment = (ChargeItemFragment) fragment;
                int selectedRechargeId = chargeFragment.getSelectedRechargeId();
                // -1 is ChargeItemFragment's value for no selected option or no adapter yet.
                if (selectedRechargeId == -1) {
                    toast("请选择充值选项");
                    return;
                }
                EChargeChannel channel = chargeFragment.getChannel();
                // Null when the page's stored code matched no EChargeChannel value.
                if (channel == null) {
                    Logger.wtf("channel is null");
                    return;
                }
                // Submission passes the page's own channel, not the ALIPAY selected in init.
                mPresenter.submitCharge(selectedRechargeId, channel);
            }
            break;
            // Toggles, redraws and persists the flag, so initAgreementText restores the choice
            // next time the view is built.
            case R.id.iv_charge_agreement_checkbox: {
                agreementChecked = !agreementChecked;
                updateAgreementCheckbox();
                DisposableSpCache.getInstance().setChargeAgreed(agreementChecked);
            }
            break;
            case R.id.tv_charge_btn2: {
                // Requires a second entry, since tvChargeBtn2 maps to index 1.
                if (!NullCheckUtils.isNullOrEmpty(links) && links.size() > 1) {
                    SchemeHandler.INSTANCE.handleUrl(activity, links.get(1).getUrl());
                }
            }
            break;
            case R.id.tv_charge_btn1: {
                if (!NullCheckUtils.isNullOrEmpty(links)) {
                    SchemeHandler.INSTANCE.handleUrl(activity, links.get(0).getUrl());
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Charge errors appear in an H5PaymentDialog carrying the presenter's message.
     */
    @Override
    public void showChargeError(String errorMsg) {

        new H5PaymentDialog(activity, errorMsg).showPopupWindow();
    }
}
