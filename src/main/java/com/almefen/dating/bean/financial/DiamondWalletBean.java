/*
 * Top-level data for the diamond wallet, nesting the balance, the withdrawal tips, the rate and
 * withdrawal block, and resource info. Besides plain accessors, it has one derived flag,
 * isShowExchangeModule, worked out from the exchange string.
 */
package com.almefen.dating.bean.financial;

import com.almefen.dating.bean.common.ServerResourceBean;

/**
 * 实现功能: 钻石钱包的bean
 */
public class DiamondWalletBean {

    /** 钻石余额 */
    private DiamondDataBean diamond;

    /** 提现提示 */
    private DiamondWithdrawTipBean withdrawTips;

    /** 钻石/语币汇率 */
    private DiamondPercentBean percent;

    /** 资源信息 */
    private ServerResourceBean resource;

    /** 是否提供兑换功能, "success"时显示 */
    private String exchange;

    public DiamondDataBean getDiamond() {
        return diamond;
    }

    public String getExchange() {
        return exchange;
    }

    public DiamondPercentBean getPercent() {
        return percent;
    }

    public ServerResourceBean getResource() {
        return resource;
    }

    public DiamondWithdrawTipBean getWithdrawTips() {
        return withdrawTips;
    }

    /**
     * The literal is on the left, so a null exchange gives false. Matching is exact and
     * case-sensitive, so "Success" or " success" also gives false.
     */
    public boolean isShowExchangeModule() {
        return "success".equals(exchange);
    }

    public void setDiamond(DiamondDataBean diamond) {
        this.diamond = diamond;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setPercent(DiamondPercentBean percent) {
        this.percent = percent;
    }

    public void setResource(ServerResourceBean resource) {
        this.resource = resource;
    }

    public void setWithdrawTips(DiamondWithdrawTipBean withdrawTips) {
        this.withdrawTips = withdrawTips;
    }

    @Override
    public String toString() {
        return "\nDiamondWalletBean{" +
                "\ndiamond=" + diamond +
                ", \nwithdrawTips=" + withdrawTips +
                ", \npercent=" + percent +
                ", \nresource=" + resource +
                ", \nexchange='" + exchange + '\'' +
                '}';
    }
}
