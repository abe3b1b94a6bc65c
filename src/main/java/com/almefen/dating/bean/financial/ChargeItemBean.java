/*
 * One entry in the recharge list: an id, the gold amount bought and its price, plus a promotion
 * text. The selection state from BaseSelectViewHolderBean is appended by toString.
 */
package com.almefen.dating.bean.financial;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;

/**
 * 实现功能: 充值列表项
 */
public class ChargeItemBean extends BaseSelectViewHolderBean {

    /** 充值id */
    private int rechargeId;

    /** 充值金币数 */
    private float gold;

    /** 价格 */
    private float price;

    /** 活动文案 */
    private String promotion;

    /**
     * Gold and price are floats, so decimal values such as 0.1 are held approximately.
     */
    public float getGold() {
        return gold;
    }

    public float getPrice() {
        return price;
    }

    public String getPromotion() {
        return promotion;
    }

    /**
     * The id of the recharge option, kept exactly as set.
     */
    public int getRechargeId() {
        return rechargeId;
    }

    public void setGold(float gold) {
        this.gold = gold;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public void setRechargeId(int rechargeId) {
        this.rechargeId = rechargeId;
    }

    @Override
    public String toString() {
        return "\nChargeItemBean{" +
                "\nrechargeId=" + rechargeId +
                ", \ngold=" + gold +
                ", \nprice=" + price +
                ", \npromotion='" + promotion + '\'' +
                "} \n" + super.toString();
    }
}
