/*
 * Drives the detail screen of one skill order for either side of it, buyer or provider: it asks
 * the presenter for the order, then redraws title, status steps, action button, countdown and
 * order fields from each payload that comes back. Taps on the action button, the title bar's stop
 * link and the refund link either go to the presenter or open a dialog or another screen, and
 * results return through the view callbacks as fresh payloads. A java.util.Timer runs the
 * countdown on its own thread and shares the countdown, orderDetailBean and countdownRunning
 * fields with the main thread, posting its text changes to the tip view. An EventBus subscription
 * lets other screens push a payload or ask for a reload; it is registered in init and dropped in
 * onDestroy, along with the timer.
 */
package com.almefen.dating.page.skill;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.almefen.dating.contract.skill.OrderActionPresenter;
import com.almefen.dating.contract.skill.OrderActionView;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.event.SkillOrderDetailRefreshEvent;
import com.almefen.dating.bean.medium.SkillOrderAppealDataBean;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.dialog.OrderPaymentDialog;
import com.almefen.dating.dialog.OrderStopReasonPopWindow;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.skill.ESkillOrderAppealType;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.helper.ClipboardHelper;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.BreadCrumb;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one skill order. The order id comes from the "orderId" argument, and every order payload,
 * whether loaded, pushed by event or returned after an action, goes through showOrderDetail,
 * which rebinds the whole screen.
 */
public class SkillOrderDetailFragment extends BaseFragment<OrderActionPresenter> implements OrderActionView {

    @BindView(R.id.srl_order_detail) SmartRefreshLayout srlOrderDetail;
    @BindView(R.id.bc_order_detail) BreadCrumb bcOrderDetail;
    @BindView(R.id.tv_order_detail_nick) TextView tvOrderDetailNick;
    @BindView(R.id.tv_order_detail_btn) TextView tvOrderDetailBtn;
    @BindView(R.id.cl_order_detail_status) ConstraintLayout clOrderDetailStatus;
    @BindView(R.id.iv_order_detail_status0) ImageView ivOrderDetailStatus0;
    @BindView(R.id.tv_order_detail_status0) TextView tvOrderDetailStatus0;
    @BindView(R.id.iv_order_detail_status1) ImageView ivOrderDetailStatus1;
    @BindView(R.id.tv_order_detail_status1) TextView tvOrderDetailStatus1;
    @BindView(R.id.iv_order_detail_status23) ImageView ivOrderDetailStatus23;
    @BindView(R.id.tv_order_detail_status23) TextView tvOrderDetailStatus23;
    @BindView(R.id.iv_order_detail_status456) ImageView ivOrderDetailStatus456;
    @BindView(R.id.tv_order_detail_status456) TextView tvOrderDetailStatus456;
    @BindView(R.id.iv_order_detail_status7) ImageView ivOrderDetailStatus7;
    @BindView(R.id.tv_order_detail_status7) TextView tvOrderDetailStatus7;
    @BindView(R.id.tv_order_detail_countdown_and_tip) TextView tvOrderDetailCountdownAndTip;
    @BindView(R.id.iv_order_detail_icon) ImageView ivOrderDetailIcon;
    @BindView(R.id.tv_order_detail_contact) TextView tvOrderDetailContact;
    @BindView(R.id.tv_order_detail_skill_name) TextView tvOrderDetailSkillName;
    @BindView(R.id.tv_order_detail_price) TextView tvOrderDetailPrice;
    @BindView(R.id.tv_order_detail_sku) TextView tvOrderDetailSku;
    @BindView(R.id.tv_order_detail_count) TextView tvOrderDetailCount;
    @BindView(R.id.tv_order_detail_cost) TextView tvOrderDetailCost;
    @BindView(R.id.tv_order_detail_start_time) TextView tvOrderDetailStartTime;
    @BindView(R.id.tv_order_detail_created_time) TextView tvOrderDetailCreatedTime;
    @BindView(R.id.tv_order_detail_number) TextView tvOrderDetailNumber;
    @BindView(R.id.tv_order_detail_appeal) TextView tvOrderDetailAppeal;
    @BindView(R.id.tv_order_detail_reason) TextView tvOrderDetailReason;
    @BindView(R.id.tv_order_detail_remark) TextView tvOrderDetailRemark;
    @BindView(R.id.tv_order_detail_remark_title) TextView tvOrderDetailRemarkTitle;

    /**
     * Built lazily by updateStatusSteps in the same order as the five step views, so index i of
     * both lists is the same step.
     */
    private List<ImageView> statusIcons;
    private List<TextView> statusTexts;

    /**
     * Read from the "orderId" argument; every presenter request and the event filter use it.
     */
    private String orderId;
    /**
     * Latest payload; null until the first one arrives, and onViewClicked ignores taps until then.
     */
    private OrderDetailBean orderDetailBean;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Seconds left, reset from each payload by showOrderDetail and decremented by the timer
     * thread; -1 before any payload arrives.
     */
    private int countdown = -1;
    /**
     * True from a schedule in startCountdown until stopCountdown; it keeps either of them from
     * acting twice.
     */
    private boolean countdownRunning = false;
    /**
     * Set while a reload is in flight, whether from a pull or from an event, and cleared when a
     * payload or a failure comes back.
     */
    private boolean refreshing = false;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_skill_order_detail;
    }

    @Override
    protected void initParams(Bundle params) {
        super.initParams(params);
        // Arguments can be absent; orderId then stays null and init stops early.
        if (null != getArguments()) {
            orderId = getArguments().getString("orderId");
        }
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Without an id nothing is loaded, no presenter is bound and no subscription is made, so
        // the screen stays empty.
        if (NullCheckUtils.isNullOrEmpty(orderId)) {
            this.toast("数据异常");
            Logger.wtf("SkillOrderDetailFragment->init", "orderId is invalid");
            return;
        }
        // EventBus refuses to register the same subscriber twice, so an earlier registration of
        // this instance is removed first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        // The presenter must be bound before the first request; its answer arrives through
        // showOrderDetail or showOrderDetailFailed.
        bindPresenter(new SkillOrderDetailPresenter(this));
        mPresenter.requestOrderDetail(orderId);

        // 初始化下拉刷新控件
        srlOrderDetail.L(false);
        srlOrderDetail.N(true);
        srlOrderDetail.S(new d_2() {
            @Override
            public void c(@NonNull j_2 refreshLayout) {
                // Drops repeated pulls while a load is in flight; showOrderDetail and
                // showOrderDetailFailed clear the flag.
                if (refreshing) {
                    return;
                }
                refreshing = true;
                mPresenter.requestOrderDetail(orderId);
            }
        });
    }

    private int hideActionButton() {
        tvOrderDetailBtn.setVisibility(View.GONE);
        return 0;
    }

    private int showActionButton(String buttonTitle) {
        tvOrderDetailBtn.setText(buttonTitle);
        tvOrderDetailBtn.setVisibility(View.VISIBLE);
        return 0;
    }

    /**
     * Ticks once a second, starting at once, on the Timer's own thread rather than the main
     * thread. Each tick decrements the shared countdown field. A second call while running is
     * ignored, and the task goes on with whatever value showOrderDetail last stored.
     */
    private void startCountdown() {
        if (countdownRunning) {
            return;
        }

        // The timer and task are only rebuilt after stopCountdown has set them back to null.
        if (null == countdownTimer) {
            countdownTimer = new Timer();
        }

        if (null == countdownTask) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // Worked example: a payload with countdown 3 stores 3; the first tick, at
                    // once, makes it 2 and shows 2, the next shows 1, the next reaches 0 and asks
                    // for a reload, and the one after reaches -1 and hides the tip, unless the
                    // reload's payload has reset the field first.
                    countdown--;
                    if (countdown < 0) {
                        // 隐藏
                        tvOrderDetailCountdownAndTip.post(() -> {
                            if (tvOrderDetailCountdownAndTip.isShown()) {
                                tvOrderDetailCountdownAndTip.setVisibility(View.GONE);
                            }
                        });
                    } else if (countdown <= 0) {
                        // Only the tick that lands exactly on zero asks for a reload, so one
                        // request is sent each time the value passes through zero.
                        mPresenter.requestOrderDetail(orderId);
                    } else {
                        // Tips are read from the latest payload on each tick, since
                        // showOrderDetail may have replaced it in the meantime.
                        showCountdownTip(countdown, null == orderDetailBean ? "" : orderDetailBean.getTips());
                    }
                }
            };
        }

        // Delay 0 and period 1000 ms: the first tick runs at once, then one follows every second.
        countdownTimer.schedule(countdownTask, 0, 1000);
        countdownRunning = true;
    }

    private void bindBasicInfo() {
        // Expects the payload to carry both a user and a skill.
        tvOrderDetailNick.setText(orderDetailBean.getUser().getNick());
        // The contact label depends on which side of the order the viewer is on.
        if (orderDetailBean.isBuyer()) {
            tvOrderDetailContact.setText("联系大神");
        } else {
            tvOrderDetailContact.setText("联系TA");
        }

        GlideUtils.loadCircle(activity, orderDetailBean.getSkill().getIcon(), ivOrderDetailIcon);
        tvOrderDetailSkillName.setText(orderDetailBean.getSkill().getName());
        // Price and unit sit in separate views: a price of 20 shows "20", a sku "h" shows "币/h",
        // and a count of 2 shows "×2".
        tvOrderDetailPrice.setText(String.valueOf(orderDetailBean.getSkill().getPrice()));
        tvOrderDetailSku.setText("币/" + orderDetailBean.getSkill().getSku());
        tvOrderDetailCount.setText("×" + orderDetailBean.getCount());
        tvOrderDetailCost.setText(String.valueOf(orderDetailBean.getCost()));
    }

    private void bindTimeInfo() {
        // A missing start time, creation time or number is logged and leaves that view's earlier
        // text in place.
        if (NullCheckUtils.isNullOrEmpty(orderDetailBean.getStart())) {
            OldLogHelper.logUnexpected(SkillOrderDetailFragment.class, "orderDetailBean.getStart()", orderDetailBean.toString());
        } else {
            tvOrderDetailStartTime.setText(orderDetailBean.getStart());
        }

        if (NullCheckUtils.isNullOrEmpty(orderDetailBean.getCreated())) {
            OldLogHelper.logUnexpected(SkillOrderDetailFragment.class, "orderDetailBean.getCreated()", orderDetailBean.toString());
        } else {
            tvOrderDetailCreatedTime.setText(orderDetailBean.getCreated());
        }

        if (NullCheckUtils.isNullOrEmpty(orderDetailBean.getNumber())) {
            OldLogHelper.logUnexpected(SkillOrderDetailFragment.class, "orderDetailBean.getNumber()", orderDetailBean.toString());
        } else {
            tvOrderDetailNumber.setText(orderDetailBean.getNumber());
        }

        // The remark title hides along with the remark so a label with no text under it is never
        // shown.
        if (NullCheckUtils.isNullOrEmpty(orderDetailBean.getRemark())) {
            tvOrderDetailRemark.setVisibility(View.GONE);
            tvOrderDetailRemarkTitle.setVisibility(View.GONE);
        } else {
            tvOrderDetailRemark.setVisibility(View.VISIBLE);
            tvOrderDetailRemarkTitle.setVisibility(View.VISIBLE);
            tvOrderDetailRemark.setText(orderDetailBean.getRemark());
        }
    }

    /**
     * Step views cover status groups: statuses 0 and 1 each have one, 2 and 3 share one, 4 to 6
     * share one and 7 has the last, matching the highestStep values set in updateStatusView.
     */
    private void updateStatusSteps(int highestStep) {
        if (null == statusIcons) {
            statusIcons = new ArrayList<>();
            statusIcons.add(ivOrderDetailStatus0);
            statusIcons.add(ivOrderDetailStatus1);
            statusIcons.add(ivOrderDetailStatus23);
            statusIcons.add(ivOrderDetailStatus456);
            statusIcons.add(ivOrderDetailStatus7);
        }
        if (null == statusTexts) {
            statusTexts = new ArrayList<>();
            statusTexts.add(tvOrderDetailStatus0);
            statusTexts.add(tvOrderDetailStatus1);
            statusTexts.add(tvOrderDetailStatus23);
            statusTexts.add(tvOrderDetailStatus456);
            statusTexts.add(tvOrderDetailStatus7);
        }

        // Every step up to and including highestStep is marked done: with highestStep 3 the first
        // four are done and the last is still to do.
        for (int index = 0; index < statusIcons.size(); index++) {
            if (index <= highestStep) {
                setStepDone(statusIcons.get(index), statusTexts.get(index));
            } else {
                setStepTodo(statusIcons.get(index), statusTexts.get(index));
            }
        }
    }

    /**
     * Maps the numeric status to the action button for the current side and to the highest
     * finished step; statuses 0, 3, 5 and 6 wait on the buyer, 1, 2 and 4 on the provider, and 7
     * on neither.
     */
    private void updateStatusView() {
        boolean buyer = orderDetailBean.isBuyer();
        int highestStep = 0;
        switch (orderDetailBean.getStatus().getValue()) {
            case 0:
                highestStep = 0;
                if (buyer) {
                    showActionButton("立即支付");
                } else {
                    hideActionButton();
                }
                break;
            case 1:
                highestStep = 1;
                if (buyer) {
                    hideActionButton();
                } else {
                    showActionButton("确认接单");
                }
                break;
            case 2:
                if (buyer) {
                    hideActionButton();
                } else {
                    showActionButton("开始服务");
                }
                highestStep = 2;
                break;
            case 3:
                if (buyer) {
                    showActionButton("确认开始");
                } else {
                    hideActionButton();
                }
                highestStep = 2;
                break;
            case 4:
                if (buyer) {
                    hideActionButton();
                } else {
                    showActionButton("完成服务");
                }
                highestStep = 3;
                break;
            case 5:
                if (buyer) {
                    showActionButton("确认完成");
                } else {
                    hideActionButton();
                }
                highestStep = 3;
                break;
            case 6:
                if (buyer) {
                    showActionButton("服务评价");
                } else {
                    hideActionButton();
                }
                highestStep = 3;
                break;
            case 7:
                hideActionButton();
                highestStep = 4;
                break;
            default:
                // Any other value is logged and the method returns before steps and countdown are
                // touched, so they keep what the previous payload set.
                OldLogHelper.logUnexpected(SkillOrderDetailFragment.class, "orderDetailBean.getStatus()", orderDetailBean.toString());
                return;
        }

        updateStatusSteps(highestStep);
        updateCountdownVisibility();
    }

    private void updateCountdownVisibility() {
        // From status 7 upward no countdown or tip is shown.
        if (orderDetailBean.getStatus().getValue() >= 7) {
            tvOrderDetailCountdownAndTip.setVisibility(View.GONE);
        } else {
            tvOrderDetailCountdownAndTip.setVisibility(View.VISIBLE);
            // Three cases: no time left and no tip hides the view; time left starts the ticker,
            // which ignores a start while already running; no time left but a tip stops any ticker
            // and leaves the tip as plain text.
            if (orderDetailBean.getCountdown() <= 0 && NullCheckUtils.isNullOrEmpty(orderDetailBean.getTips())) {
                tvOrderDetailCountdownAndTip.setVisibility(View.GONE);
                return;
            } else if (orderDetailBean.getCountdown() > 0) {
                startCountdown();
            } else {
                stopCountdown();
            }
            // Example: countdown 90 with a tip draws the formatted 90 seconds, then "后，" and the
            // tip, and the timer's first tick redraws it at 89.
            showCountdownTip(orderDetailBean.getCountdown(), orderDetailBean.getTips());
        }
    }

    private void submitAppeal() {
        // A buyer fills in a refund appeal on another screen, while a provider's refund goes
        // straight to the presenter with no further input.
        if (orderDetailBean.isBuyer()) {
            Jumper.openSkillOrderAppealActivity(activity, new SkillOrderAppealDataBean(ESkillOrderAppealType.REFUND, orderId));
        } else {
            mPresenter.requestRefundOrder(orderId);
        }
    }

    private void stopCountdown() {
        // Does nothing unless a timer is running, so it can be called on every payload and again
        // in onDestroy.
        if (countdownRunning) {
            if (null != countdownTask) {
                countdownTask.cancel();
            }
            if (null != countdownTimer) {
                countdownTimer.cancel();
            }
            // 已取消的 Timer 和 TimerTask 无法再次调度
            countdownTask = null;
            countdownTimer = null;
            countdownRunning = false;
        }
    }

    private void showCountdownTip(int countdown, String tipFormat) {
        // The countdown parameter shadows the field, so the posted code uses the value passed in.
        // An empty tip skips the update entirely, even when time is left.
        if (null != tvOrderDetailCountdownAndTip && !NullCheckUtils.isNullOrEmpty(tipFormat)) {
            // Posted because the timer thread calls this method as well as the main thread.
            tvOrderDetailCountdownAndTip.post(() -> {
                if (countdown <= 0) {
                    tvOrderDetailCountdownAndTip.setText(tipFormat);
                } else {
                    String formattedCountdown = TimeFormatUtil.formatDurationWithUnits("天", "时", "分", "秒", countdown);
                    String text = formattedCountdown + "后，" + tipFormat;
                    // Only the leading duration text, from 0 up to its length, takes the main
                    // color; the tip after it keeps the normal color.
                    RichTextUtils.setRichTextVarargs(tvOrderDetailCountdownAndTip, text, new RichTextOptionBean(0, formattedCountdown.length(), getColor(R.color.colorMainColor)));
                }
            });
        }
    }

    private void setStepDone(ImageView icon, TextView text) {
        icon.setImageResource(R.mipmap.ic_done);
        // Dimension resources resolve to pixels, hence COMPLEX_UNIT_PX; done steps are larger and
        // accented, pending steps smaller and muted.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_14));
        text.setTextColor(getColor(R.color.colorTextAccent));
    }

    private void setStepTodo(ImageView icon, TextView text) {
        icon.setImageResource(R.mipmap.ic_todo);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_12));
        text.setTextColor(getColor(R.color.colorTextTrivial));
    }

    /**
     * The bundle should carry the order id as a string under "orderId", which initParams reads.
     */
    public static SkillOrderDetailFragment newInstance(Bundle bundle) {
        SkillOrderDetailFragment fragment = new SkillOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no more ticks reach the views or the presenter after the fragment
        // is destroyed.
        stopCountdown();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkillOrderDetailRefreshEvent event) {
        // Events for other orders are ignored. A payload in the event is drawn at once; without
        // one the order is fetched again and refreshing is set so a pull in the meantime sends no
        // second request.
        if (event.isThisOrder(orderId)) {
            if (null != event.getOrderDetailBean()) {
                showOrderDetail(event.getOrderDetailBean());
            } else {
                refreshing = true;
                mPresenter.requestOrderDetail(orderId);
            }
        }
    }

    @Override
    public void showOrderDetailFailed() {
        // Clearing the flag lets the next pull retry.
        refreshing = false;
        srlOrderDetail.u();
    }

    @Override
    public void showActionSuccess() {
        toast("申请成功");
    }

    @Override
    public void showCancelResult(OrderDetailBean orderDetailBean) {
        toast("取消成功");
        showOrderDetail(orderDetailBean);
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // Field and countdown are replaced first because the timer task and the click handlers
        // read them.
        this.orderDetailBean = orderDetailBean;
        this.countdown = orderDetailBean.getCountdown();

        String rightText = null;
        boolean showStopOrder = false;
        boolean showAppeal = false;
        String title = "订单详情";

        // The enum decides the title bar: before service starts either side may stop the order,
        // during service the refund link shows, and a cancelled or rejected order shows its tips
        // in place of the step panel.
        switch (orderDetailBean.getStatus()) {
            case WAIT_PAY:
            case WAIT_ACCEPT:
            case WAIT_START:
            case WAIT_CONFIRM_START:
                showStopOrder = true;
                break;
            case WAIT_COMPLETE:
            case WAIT_CONFIRM_COMPLETE:
                showAppeal = true;
                break;
            case CANCELED:
                rightText = orderDetailBean.getTips();
                title = "订单已取消";
                break;
            case REJECTED:
                rightText = orderDetailBean.getTips();
                title = "订单已拒绝";
                break;
            default:
                break;
        }

        bcOrderDetail.setTitle(title);
        if (showStopOrder) {
            String buttonTitle;
            if (orderDetailBean.isBuyer()) {
                buttonTitle = "取消订单";
            } else {
                buttonTitle = "拒绝订单";
            }
            bcOrderDetail.showRightText(buttonTitle, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses this call's payload for the side check; the reason index
                    // from the popup goes to cancel for a buyer and to reject for a provider.
                    new OrderStopReasonPopWindow(activity, orderDetailBean.isBuyer(), new OrderStopReasonPopWindow.ReasonSelectListener() {
                        @Override
                        public void onReasonSelected(int reasonIndex) {
                            if (orderDetailBean.isBuyer()) {
                                mPresenter.requestCancelOrder(orderId, reasonIndex);
                            } else {
                                mPresenter.requestRejectOrder(orderId, reasonIndex);
                            }
                        }
                    }).showPopupWindow();
                }
            });
        } else {
            bcOrderDetail.hideRightViews();
        }

        // With no tips, even a cancelled or rejected order falls back to the step panel and
        // updateStatusView.
        if (!NullCheckUtils.isNullOrEmpty(rightText)) {
            tvOrderDetailReason.setVisibility(View.VISIBLE);
            tvOrderDetailReason.setText(rightText);
            clOrderDetailStatus.setVisibility(View.GONE);
        } else {
            tvOrderDetailReason.setVisibility(View.GONE);
            clOrderDetailStatus.setVisibility(View.VISIBLE);
            updateStatusView();
        }

        tvOrderDetailAppeal.setVisibility(showAppeal ? View.VISIBLE : View.GONE);

        bindBasicInfo();
        bindTimeInfo();

        // Clears the pull guard and ends the refresh on every payload, not only on pulled ones.
        refreshing = false;
        srlOrderDetail.u();
    }

    @Override
    public void showRejectResult(OrderDetailBean orderDetailBean) {
        toast("拒绝成功");
        showOrderDetail(orderDetailBean);
    }

    @Override
    public void showStatusChangeResult(OrderDetailBean orderDetailBean) {
        toast("操作成功");
        showOrderDetail(orderDetailBean);
    }

    @OnClick({R.id.tv_order_detail_contact, R.id.iv_order_detail_icon, R.id.tv_order_detail_nick, R.id.tv_order_detail_copy, R.id.tv_order_detail_btn, R.id.tv_order_detail_appeal})
    public void onViewClicked(View view) {
        // Taps before the first payload arrives do nothing.
        if (null == orderDetailBean) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_order_detail_icon:
                if (null != orderDetailBean.getSkill()) {
                    Jumper.openSkillDetailActivity(activity, orderDetailBean.getSkill().getSkillId(), orderDetailBean.getSkill().getCertifyId());
                }
                break;
            case R.id.tv_order_detail_contact:
                if (null != orderDetailBean.getUser()) {
                    Jumper.openChatActivity(activity, orderDetailBean.getUser().getUserId(), false, orderDetailBean.getUser().getNick());
                }
                break;
            case R.id.tv_order_detail_copy:
                ClipboardHelper.copyToClipboard("", orderDetailBean.getNumber(), activity);
                break;
            case R.id.tv_order_detail_btn:
                // The button's meaning follows the enum status: pay, move the order on, or write a
                // review; any other status does nothing.
                switch (orderDetailBean.getStatus()) {
                    case WAIT_PAY:
                        // The coin balance is fetched first so the payment dialog can show it
                        // beside the cost.
                        UserInfoManager.getInstance().fetchGoldCoinBalance(new DataCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                // Both callbacks may return after the fragment has gone, so each
                                // checks isSafeInvoke before touching views.
                                if (SkillOrderDetailFragment.this.isSafeInvoke()) {
                                    new OrderPaymentDialog(activity, orderId, orderDetailBean.getCost(), data, new Callback<OrderDetailBean>() {
                                        @Override
                                        public void onSuccess(OrderDetailBean data) {
                                            if (isSafeInvoke()) {
                                                showOrderDetail(data);
                                            }
                                        }
                                    }).showPopupWindow();
                                }
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                Logger.wtf("SkillOrderDetailFragment->onFailed", "余额获取失败 errMsg = " + errMsg);
                                toast("账户余额获取失败");
                            }
                        });
                        break;
                    case WAIT_ACCEPT:
                    case WAIT_START:
                    case WAIT_CONFIRM_START:
                    case WAIT_COMPLETE:
                    case WAIT_CONFIRM_COMPLETE:
                        // Only the side the status waits on sees this button, since
                        // updateStatusView hides it for the other side.
                        mPresenter.requestOrderStatusChange(orderId, orderDetailBean.getStatus());
                        break;
                    case WAIT_COMMENT:
                        if (null != orderDetailBean.getSkill()) {
                            Jumper.openSkillOrderCommentActivity(activity, orderId, orderDetailBean.getSkill().getCertifyId());
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_order_detail_appeal:
                // The warning and confirm label differ by side; confirming runs submitAppeal.
                String content = "你的订单已经在服务中，";
                if (orderDetailBean.isBuyer()) {
                    content += "建议跟对方沟通协商完成订单，确认不再继续请点击申请退款。";
                } else {
                    content += "申请退款后将直接结束订单，对方支付的金币也将原路退回。";
                }
                BaseMessageDialog appealDialog = new BaseMessageDialog(activity, "申请退款", content, orderDetailBean.isBuyer() ? "申请退款" : "确认退款", "取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitAppeal();
                    }
                }, null);
                appealDialog.showPopupWindow();
                break;
            case R.id.tv_order_detail_nick:
                if (null != orderDetailBean.getUser()) {
                    Jumper.openUserInfo(activity, orderDetailBean.getUser());
                }
                break;
            default:
                break;
        }
    }
}
