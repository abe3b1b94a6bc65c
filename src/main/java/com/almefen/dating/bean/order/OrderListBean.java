/*
 * Groups orders into two lists of OrderDetailBean: those still to be handled and past ones. The
 * setters store the given list references as they are and the getters return those same
 * references, so each list is null until set.
 */
package com.almefen.dating.bean.order;

import java.util.List;

public class OrderListBean {

    private List<OrderDetailBean> processing; // 待处理的订单
    private List<OrderDetailBean> history; // 历史记录的订单

    public List<OrderDetailBean> getHistory() {
        return history;
    }

    public List<OrderDetailBean> getProcessing() {
        return processing;
    }

    public void setHistory(List<OrderDetailBean> history) {
        this.history = history;
    }

    public void setProcessing(List<OrderDetailBean> processing) {
        this.processing = processing;
    }

    @Override
    public String toString() {
        return "OrderListBean{" +
                "processing=" + processing +
                ", history=" + history +
                '}';
    }
}
