/*
 * Groups what the recharge screen receives: the list of recharge items, a promotion headline and a
 * tips text.
 */
package com.almefen.dating.bean.financial;

import java.util.List;

/**
 * 实现功能: 充值配置
 */
public class ChargeConfig {

    private List<ChargeItemBean> list; // 充值金币列表

    private String promotionTitle; // 充值界面的提示标语

    private String tips; // 充值界面的提示文字

    /**
     * Returns the stored list reference, so changes a caller makes to it show here. Null until
     * setList runs.
     */
    public List<ChargeItemBean> getList() {
        return list;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public String getTips() {
        return tips;
    }

    public void setList(List<ChargeItemBean> list) {
        this.list = list;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "\nChargeConfig{" +
                "\nlist=" + list +
                ", \npromotionTitle='" + promotionTitle + '\'' +
                ", \ntips='" + tips + '\'' +
                '}';
    }
}
