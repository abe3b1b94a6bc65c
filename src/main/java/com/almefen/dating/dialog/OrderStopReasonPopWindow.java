/*
 * Shows a popup listing six reasons for stopping an order, plus a cancel entry, and reports the
 * tapped reason to a caller-supplied listener. The constructor stores the isMater flag and the
 * listener before building the content. init() then fills the title and the six reason views, and
 * the first two texts depend on isMater. Each tap goes through onViewClicked, which passes a
 * reason number from 1 to 6, or nothing for cancel, and then closes the popup.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.util.OldLogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主动取消拒绝理由
 **/

public class OrderStopReasonPopWindow extends BasePopupDialog {

    @BindView(R.id.tv_order_stop_reason_title)
    TextView tvOrderStopReasonTitle;
    @BindView(R.id.tv_order_stop_reason1)
    TextView tvOrderStopReason1;
    @BindView(R.id.tv_order_stop_reason2)
    TextView tvOrderStopReason2;
    @BindView(R.id.tv_order_stop_reason3)
    TextView tvOrderStopReason3;
    @BindView(R.id.tv_order_stop_reason4)
    TextView tvOrderStopReason4;
    @BindView(R.id.tv_order_stop_reason5)
    TextView tvOrderStopReason5;
    @BindView(R.id.tv_order_stop_reason6)
    TextView tvOrderStopReason6;
    @BindView(R.id.tv_order_stop_reason_cancel)
    TextView tvOrderStopReasonCancel;
    /**
     * Receives the chosen reason number. When it is null, taps are only logged.
     */
    private ReasonSelectListener listener;
    /**
     * Picks which wording is used for the title and the first two reasons.
     */
    private boolean isMater;

    public OrderStopReasonPopWindow(Context context, boolean isMater, ReasonSelectListener listener) {
        super(context);
        this.context = context;
        this.isMater = isMater;
        this.listener = listener;
        // Runs only after isMater and listener are assigned, so any step it triggers that reads
        // them sees the caller's values.
        onCreateContentView();
    }

    @Override
    protected void init() {
        List<String> list = new ArrayList<>();
        List<TextView> listTv = new ArrayList<>();
        String tString;
        // The order here fixes which text lands in which view: index 0 goes to tvOrderStopReason1,
        // and so on up to index 5.
        listTv.add(tvOrderStopReason1);
        listTv.add(tvOrderStopReason2);
        listTv.add(tvOrderStopReason3);
        listTv.add(tvOrderStopReason4);
        listTv.add(tvOrderStopReason5);
        listTv.add(tvOrderStopReason6);

        if (isMater) {
            list.add("大神一直未响应");
            list.add("大神要求取消订单");
            tString = "请选择取消原因";
        } else {
            list.add("对方一直未响应");
            list.add("对方要求取消订单");
            tString = "请选择拒绝原因";
        }

        // These four entries are shared by both modes, always at positions 3 to 6. This brings the
        // list to exactly six, matching the six views.
        list.add("订单信息填写错误");
        list.add("我临时有事");
        list.add("尝试性操作");
        list.add("其他原因");
        tvOrderStopReasonTitle.setText(tString);

        // The loop is driven by the text list, so adding a seventh reason without a seventh view
        // would make listTv.get(6) throw.
        for (int i = 0; i < list.size(); i++) {
            listTv.get(i).setText(list.get(i));
        }
    }

    @OnClick({R.id.tv_order_stop_reason1, R.id.tv_order_stop_reason2, R.id.tv_order_stop_reason3,
            R.id.tv_order_stop_reason4, R.id.tv_order_stop_reason5,
            R.id.tv_order_stop_reason6, R.id.tv_order_stop_reason_cancel})
    public void onViewClicked(View view) {
        // With no listener, the method returns before dismiss(), so the popup stays on screen.
        if (listener == null) {
            OldLogHelper.logUnexpected(OrderStopReasonPopWindow.class, "onClickListener", null);
            return;
        }

        // Each number matches the view's position in init(). For example, tapping
        // tv_order_stop_reason3 reports 3, which shows "订单信息填写错误" in both modes. The cancel view
        // matches no case, so it only reaches dismiss().
        switch (view.getId()) {
            case R.id.tv_order_stop_reason1:
                listener.onReasonSelected(1);
                break;
            case R.id.tv_order_stop_reason2:
                listener.onReasonSelected(2);
                break;
            case R.id.tv_order_stop_reason3:
                listener.onReasonSelected(3);
                break;
            case R.id.tv_order_stop_reason4:
                listener.onReasonSelected(4);
                break;
            case R.id.tv_order_stop_reason5:
                listener.onReasonSelected(5);
                break;
            case R.id.tv_order_stop_reason6:
                listener.onReasonSelected(6);
                break;
        }
        dismiss();
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.popup_order_stop_reason;
    }

    public interface ReasonSelectListener {
        void onReasonSelected(int reason);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }


}
