/*
 * Holds the result of placing an order: the order id, the gold the user has available and the gold
 * the order costs. All three are plain properties set through setters and read through getters,
 * and toString prints them for logging.
 */
package com.almefen.dating.bean.order;

public class NewOrderBean {

    private String orderId; // 订单ID
    private int gold; // 可用金币
    private int cost; // 订单金币

    public int getCost() {
        return cost;
    }

    public int getGold() {
        return gold;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "NewOrderBean{" +
                "orderId='" + orderId + '\'' +
                ", gold=" + gold +
                ", cost=" + cost +
                '}';
    }
}
