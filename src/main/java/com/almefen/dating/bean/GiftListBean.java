/*
 * Carries a gift count together with a list of GiftItemBean entries; the count is stored
 * separately and is not derived from the list's size.
 */
package com.almefen.dating.bean;

import com.almefen.dating.bean.gift.GiftItemBean;

import java.util.List;

public class GiftListBean {
    private int count;
    /**
     * Null until setGifts is called.
     */
    private List<GiftItemBean> gifts;

    public int getCount() {
        return count;
    }

    public List<GiftItemBean> getGifts() {
        return gifts;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGifts(List<GiftItemBean> gifts) {
        this.gifts = gifts;
    }

    @Override
    public String toString() {
        return "\nGiftListBean{" +
                "\ncount=" + count +
                ", \ngifts=" + gifts +
                '}';
    }
}
