/*
 * Binds one order row: title, user nickname, skill icon and name, unit price, count and their
 * product as the total, plus a status label and an optional action button. The button's label and
 * visibility depend on both the order status and whether the viewer is the buyer. Taps on the row,
 * the nickname and the button go to onViewClicked. It reports the row to the action listener and
 * opens order details, opens the user's profile, or passes status, ids, position and cost to the
 * status listener.
 */
package com.almefen.dating.page.vh.certify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.OrderListAdapter;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.util.glide.GlideUtils;

import com.almefen.dating.base.util.NullCheckUtils;

/**
 * 订单列表Item
 */
public class OrderItemViewHolder extends BaseViewHolder<OrderDetailBean> {

    @BindView(R.id.iv_order_item_icon)
    ImageView ivOrderItemIcon;
    @BindView(R.id.tv_order_item_status)
    TextView  tvOrderItemStatus;
    @BindView(R.id.tv_order_item_title)
    TextView  tvOrderItemTitle;
    @BindView(R.id.tv_order_item_nick)
    TextView              tvOrderItemNick;
    @BindView(R.id.tv_order_item_skill_name)
    TextView              tvOrderItemSkillName;
    @BindView(R.id.tv_order_item_total)
    TextView              tvOrderItemTotal;
    @BindView(R.id.tv_order_item_start)
    TextView              tvOrderItemStart;
    @BindView(R.id.tv_order_item_price)
    TextView              tvOrderItemPrice;
    @BindView(R.id.tv_order_item_sku)
    TextView              tvOrderItemSku;
    @BindView(R.id.tv_order_item_count)
    TextView              tvOrderItemCount;
    /**
     * The single action button; setViewData sets its label and visibility for each status.
     */
    @BindView(R.id.tv_order_item_btn)
    TextView              tvOrderItemBtn;

    /**
     * Receives action-button taps through onStatusChanged; it is used without a null check, so it
     * must be supplied.
     */
    private final OrderListAdapter.OrderStatusListener actionListener;
    /**
     * Receives whole-row taps through onAction; it may be null, in which case the tap is only
     * logged before the detail screen opens.
     */
    private final OrderListAdapter.OrderActionListener itemClickListener;

    public OrderItemViewHolder(@NonNull ViewGroup parent, OrderListAdapter.OrderStatusListener listener, OrderListAdapter.OrderActionListener action) {
        super(parent, R.layout.item_order);
        this.actionListener = listener;
        this.itemClickListener = action;
    }

    //处理按钮的显示问题
    private void hideButton() {
        tvOrderItemBtn.setVisibility(View.GONE);
    }

    /**
     * Sets visibility as well as text, because a recycled row may have had the button hidden.
     */
    private void showButton(String name) {
        tvOrderItemBtn.setVisibility(View.VISIBLE);
        tvOrderItemBtn.setText(name);
    }

    @Override
    public void setViewData(OrderDetailBean data) {
        super.setViewData(data);
        // Returns before touching any view when dataIsNull reports no data.
        if (dataIsNull()) {
            return;
        }

        //订单标题设置
        if(NullCheckUtils.isNullOrEmpty(data.getTitle())){
            // Both branches set visibility, so a recycled row does not keep the title hidden or
            // shown from an earlier order.
            tvOrderItemTitle.setVisibility(View.GONE);
        }else {
            tvOrderItemTitle.setVisibility(View.VISIBLE);
            tvOrderItemTitle.setText(data.getTitle());
        }

        //其他标题设置
        tvOrderItemNick.setText(data.getUser()
                                    .getNick());
        GlideUtils.loadCircle(context, data.getSkill()
                .getIcon(), ivOrderItemIcon);
        tvOrderItemSkillName.setText(data.getSkill()
                                             .getName());
        // The total is count times unit price; for example, count 3 at price 25 shows "75", with
        // "25" as the price and "×3" as the count.
        tvOrderItemTotal.setText(String.valueOf(data.getCount() * data.getSkill().getPrice()));
        tvOrderItemStart.setText(data.getStart());
        tvOrderItemPrice.setText(String.valueOf(data.getSkill().getPrice()));
        tvOrderItemSku.setText("币/" + data.getSkill()
                .getSku());
        tvOrderItemCount.setText("×" + data.getCount());

        //设置订单状态
        switch (data.getStatus()) {
            // The status picks both the label and who gets the button. The buyer gets it for
            // paying, confirming start, confirming completion and reviewing. The other side gets
            // it for accepting, starting and completing. Ended, rejected and canceled orders hide
            // it for everyone.
            case WAIT_PAY: // 待付款
                if (data.isBuyer()) {
                    showButton("立即支付");
                } else {
                    hideButton();
                }
                tvOrderItemStatus.setText("待付款");
                break;
            case WAIT_ACCEPT: // 待接单
                if (data.isBuyer()) {
                    hideButton();
                } else {
                    showButton("确认接单");
                }
                tvOrderItemStatus.setText("待接单");
                break;
            case WAIT_START: // 待开始
                if (data.isBuyer()) {
                    hideButton();
                } else {
                    showButton("开始服务");
                }
                tvOrderItemStatus.setText("待开始");
                break;
            case WAIT_CONFIRM_START: // 待确认开始
                if (data.isBuyer()) {
                    showButton("确认开始");
                } else {
                    hideButton();
                }
                tvOrderItemStatus.setText("待确认开始");
                break;
            case WAIT_COMPLETE: // 待完成
                if (data.isBuyer()) {
                    hideButton();
                } else {
                    showButton("服务完成");
                }
                tvOrderItemStatus.setText("待完成");
                break;
            case WAIT_CONFIRM_COMPLETE: // 待确认完成
                if (data.isBuyer()) {
                    showButton("确认完成");
                } else {
                    hideButton();
                }
                tvOrderItemStatus.setText("待确认完成");
                break;
            case WAIT_COMMENT: // 待评价
                if (data.isBuyer()) {
                    showButton("服务评价");
                } else {
                    hideButton();
                }
                tvOrderItemStatus.setText("待评价");
                break;
            case ENDED: // 已结束
                hideButton();
                tvOrderItemStatus.setText("已结束");
                break;
            case REJECTED: // 已拒绝
                hideButton();
                tvOrderItemStatus.setText("已拒绝");
                break;
            case CANCELED: // 已取消
                hideButton();
                tvOrderItemStatus.setText("已取消");
                break;
            default:
                // An unknown status is only logged, so the button and status label keep whatever
                // an earlier binding set.
                Logger.wtf("OrderItemViewHolder->setViewData", "数据异常 订单Item获取到数据为：" + data.getStatus());
                break;
        }
    }

    @OnClick({R.id.tv_order_item_nick, R.id.cl_order_item_group, R.id.tv_order_item_btn})
    public void onViewClicked(View v) {
        // Every branch calls getData() again, so each relies on the order bound most recently.
        switch (v.getId()) {
            // Row tap: the listener, if set, gets the adapter position and order id, and the
            // detail screen opens whether or not a listener was set.
            case R.id.cl_order_item_group: {
                if (itemClickListener != null) {
                    itemClickListener.onAction(getAdapterPosition(), getData().getOrderId());
                } else {
                    Logger.wtf("OrderItemViewHolder->onViewClicked", "onItemClickListener is null");
                }
                // 跳转到订单详情
                Jumper.openSkillOrderDetailActivity(context, getData().getOrderId());
            }
            break;
            // Button tap: passes the current status, order id, adapter position, the skill's
            // certify id and the order cost to the status listener; the button's label came from
            // the same status.
            case R.id.tv_order_item_btn: {
                actionListener.onStatusChanged(
                        getData().getStatus(),
                        getData().getOrderId(),
                        getAdapterPosition(),
                        getData().getSkill()
                                .getCertifyId(),
                        getData().getCost()
                );
            }
            break;
            // Nickname tap opens the profile of the order's user, passing their id, nickname and
            // VIP flag.
            case R.id.tv_order_item_nick: {
                Jumper.openUserInfo(context, getData().getUser()
                                .getUserId(),
                        getData().getUser()
                                .getNick(),
                        getData().getUser()
                                .isVip());
            }
            break;
        }
    }
}
