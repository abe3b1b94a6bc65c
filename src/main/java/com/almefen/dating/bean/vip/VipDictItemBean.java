/*
 * Holds one VIP plan, and keeps the server's default choice apart from the selection state of its
 * list row.
 */
package com.almefen.dating.bean.vip;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;

/**
 * 会员档次: days, price (with its prefix and suffix), former price and promotion; selected is the server's default choice.
 */
public class VipDictItemBean extends BaseSelectViewHolderBean {
    private long vipId;
    private int day;
    /**
     * Kept as an int, with its display prefix and suffix in separate fields so the view builds the
     * price text.
     */
    private int price;
    private int primePrice;
    private String promotion;
    private String pricePrefix;
    private String priceSuffix;
    /**
     * Never written after parsing, so it always keeps the server's default even after the user
     * picks a different plan.
     */
    private boolean selected;

    /**
     * Copies the server's selected flag into the base select flag.
     */
    public void cloneSelectedValue() {
        // Must be called after parsing and before the list is drawn; otherwise the base select
        // flag starts false whatever the server chose.
        setSelect(selected);
    }

    public long getVipId() {
        return vipId;
    }

    public int getDay() {
        return day;
    }

    public int getPrice() {
        return price;
    }

    public int getPrimePrice() {
        return primePrice;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getPricePrefix() {
        return pricePrefix;
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }
}
