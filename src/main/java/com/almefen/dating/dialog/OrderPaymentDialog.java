/*
 * Payment confirmation popup for one order, showing the price and the user's coin balance. The pay
 * button starts payment through the presenter behind a loading popup that back cannot close. On
 * success the loading text changes; one second later loading closes, the callback receives the
 * order detail and the popup closes. On failure a toast appears, loading closes and the popup
 * stays open. Any other dismissal first asks the user to confirm leaving.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.room.OrderDetailPresenter;
import com.almefen.dating.room.OrderDetailView;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.dialog.presenter.SkillOrderPresenter;

/**
 * 订单支付弹窗
 **/
public class OrderPaymentDialog extends BasePopupDialog<OrderDetailPresenter> implements OrderDetailView {


    private final String orderNo;
    private final int price;
    private final int balance;
    private final Callback<OrderDetailBean> callback;

    public OrderPaymentDialog(Context context, String orderNo, int price, int balance, Callback<OrderDetailBean> callback) {
        super(context);
        this.orderNo = orderNo;
        this.price = price;
        this.balance = balance;
        this.callback = callback;
        this.onCreateContentView();
    }

    @BindView(R.id.tv_order_pay_price)
    TextView tvOrderPayPrice;
    @BindView(R.id.tv_order_pay_balance)
    TextView tvOrderPayBalance;

    @Override
    public void showPayFailed(String message) {
        toast("支付失败");
        dismissLoading();
    }

    @Override
    protected void init() {
        bindPresenter(new SkillOrderPresenter(this));

        tvOrderPayPrice.setText(String.valueOf(price));
        // For example, a balance of 120 shows the balance label, then 120, then the coin unit.
        tvOrderPayBalance.setText("余额：" + balance + " 金币");
    }

    /**
     * While true, each dismiss is intercepted by onBeforeDismiss. It is cleared before every
     * dismissal that should go straight through.
     */
    private boolean exitWarningEnabled = true;

    @Override
    public boolean onBeforeDismiss() {
        // Returning false holds this dismissal back while the confirm prompt is up. Confirming
        // clears the flag and calls dismiss again, which then reaches the base check. Cancel
        // leaves the payment popup open.
        if (exitWarningEnabled) {
            BaseMessageDialog dialog = new BaseMessageDialog(context, null, "只差一步了，确定要离开嘛？", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitWarningEnabled = false;
                    OrderPaymentDialog.this.dismiss();
                }
            }, null);
            dialog.showPopupWindow();
            return false;
        }
        return super.onBeforeDismiss();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_order_payment;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }


    @OnClick({R.id.tv_order_pay_btn})
    public void onViewClicked() {
        // A null or empty order number stops here, before any loading popup or presenter call.
        if (NullCheckUtils.isNullOrEmpty(orderNo)) {
            toast("订单号异常");
            return;
        }
        loadingPopWindow = new LoadingPopWindow(context, "支付中");
        loadingPopWindow.setBackPressEnable(false);
        loadingPopWindow.showPopupWindow();

        // Success comes back through showOrderPaid.
        presenter.payOrder(orderNo);
    }

    @Override
    public void showOrderPaid(OrderDetailBean orderDetail) {
        // Reuses the loading popup created in onViewClicked to show the success text.
        this.loadingPopWindow.setLoadingText("支付成功");
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                if (null != callback) {
                    callback.onSuccess(orderDetail);
                }
                // Cleared so that this dismiss skips the leave prompt.
                exitWarningEnabled = false;
                OrderPaymentDialog.this.dismiss();
            }
        }, 1000L);

    }
}
