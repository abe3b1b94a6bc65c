/*
 * Collects the withdrawal-related parts of the diamond wallet: a jump button, withdrawal details,
 * gift details, price settings and a tip. withdraw and gift share the DiamondPercentDetailBean
 * type, so the same reading code serves both. Each field is null until set.
 */
package com.almefen.dating.bean.financial;

import com.almefen.dating.bean.common.ServerBtnBean;

/**
 * 实现功能: 钻石钱包中, 关于提现的相关信息
 */
public class DiamondPercentBean {

    /** 跳转按钮 */
    private ServerBtnBean link;

    /** 提现信息 */
    private DiamondPercentDetailBean withdraw;

    /** 礼物信息 */
    private DiamondPercentDetailBean gift;

    /** 价格设置 */
    private PriceSettingBean priceSetting;

    /** 提示 */
    private String tips;

    /**
     * Gift details, in the same shape as the details returned by getWithdraw.
     */
    public DiamondPercentDetailBean getGift() {
        return gift;
    }

    public ServerBtnBean getLink() {
        return link;
    }

    public PriceSettingBean getPriceSetting() {
        return priceSetting;
    }

    public String getTips() {
        return tips;
    }

    public DiamondPercentDetailBean getWithdraw() {
        return withdraw;
    }

    public void setGift(DiamondPercentDetailBean gift) {
        this.gift = gift;
    }

    public void setLink(ServerBtnBean link) {
        this.link = link;
    }

    public void setPriceSetting(PriceSettingBean priceSetting) {
        this.priceSetting = priceSetting;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWithdraw(DiamondPercentDetailBean withdraw) {
        this.withdraw = withdraw;
    }

    @Override
    public String toString() {
        return "\nDiamondPercentBean{" +
                "\nlink=" + link +
                ", \nwithdraw=" + withdraw +
                ", \ngift=" + gift +
                ", \npriceSetting=" + priceSetting +
                ", \ntips='" + tips + '\'' +
                '}';
    }
}
