/*
 * A gold coin balance with a list of ServerBtnBean buttons, the same shape as DiamondDataBean in
 * this package.
 */
package com.almefen.dating.bean.financial;

import com.almefen.dating.bean.common.ServerBtnBean;

import java.util.List;

/**
 * 实现功能: 金币余额
 */
public class GoldCoinDataBean {

    /** 总量 */
    private int count;

    /** 按钮列表 */
    private List<ServerBtnBean> links;

    /**
     * Total coins as an int. It is 0 when never set.
     */
    public int getCount() {
        return count;
    }

    public List<ServerBtnBean> getLinks() {
        return links;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLinks(List<ServerBtnBean> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        return "\nGoldCoinDataBean{" +
                "\ncount=" + count +
                ", \nlinks=" + links +
                '}';
    }
}
