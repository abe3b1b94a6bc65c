/*
 * Lists order detail rows with OrderItemViewHolder and lets callers find an order's row by order
 * id. The status and action listeners are handed to each holder when the holder is created. They
 * must therefore be set before the list builds its rows; holders made earlier keep whatever
 * listener, possibly null, was set at that time.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.order.OrderDetailBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;
import com.almefen.dating.page.vh.certify.OrderItemViewHolder;

//订单列表适配器
public class OrderListAdapter extends BaseMultiListAdapter{

    private OrderStatusListener statusListener;

    private OrderActionListener actionListener;

    public OrderListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * 通过订单号,寻找在列表中的位置
     * @param orderId 订单号
     * @return 结果
     */
    public int findPositionByOrderId(String orderId){
        // An order id that NullCheckUtils reports as null or empty, or an empty list, returns -1
        // at once.
        if(NullCheckUtils.isNullOrEmpty(orderId)){
            return -1;
        }

        if(NullCheckUtils.isNullOrEmpty(dataWrapperList)){
            return -1;
        }

        int result = -1;
        // Scans in list order, skipping rows whose data is not an OrderDetailBean, and returns the
        // index of the first order with an equal id, or -1.
        for(MultiListItemDataWrapper dataWrapper : dataWrapperList){
            if(!(dataWrapper.getData() instanceof OrderDetailBean)){
                continue;
            }

            if(orderId.equals(((OrderDetailBean)dataWrapper.getData()).getOrderId())){
                result = dataWrapperList.indexOf(dataWrapper);
                break;
            }
        }

        return result;
    }

    public void setStatusListener(OrderStatusListener listener){
        statusListener = listener;
    }

    public void setActionListener(OrderActionListener listener){
        actionListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;

        final ViewHolderDictionary enumByCode = ViewHolderDictionary.values()[viewType];
        switch (enumByCode){

            case VH_CODE_ORDER_LIST_ITEM:
                // The listener values are captured here; later setter calls do not reach this
                // holder.
                result = new OrderItemViewHolder(parent, statusListener, actionListener);
                break;

            default:
                result = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return result;
    }

    /**
     * Receives both the row position and the order id, so the caller can update that row as well
     * as act on the order.
     */
    public interface OrderActionListener{

        /**
         * 订单操作监听器
         * @param position 位置
         * @param orderId 订单号
         */
        void onAction(int position, String orderId);
    }

    /**
     * Each call also carries ownerUid and two int counts alongside the status and the order id.
     */
    public interface OrderStatusListener{

        /**
         * 状态改变的回调
         * @param status 订单状态
         * @param orderId 订单号
         */
        void onStatusChanged(ESkillOrderStatus status, String orderId, int ownerUid, int firstStatusCount, int secondStatusCount);
    }
}
