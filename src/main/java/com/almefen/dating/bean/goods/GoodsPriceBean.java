/*
 * Holds one price option for a goods item, made up of a SKU id, a price and a day count, as plain
 * fields with accessors and a toString for logging. Values are stored exactly as set, with no
 * conversion or checking here.
 */
package com.almefen.dating.bean.goods;

/**
 * Function:商品价格标签bean
 */
public class GoodsPriceBean {
    private String skuId;
    private int price;
    private int days;

    public int getDays() {
        return days;
    }
    public int getPrice() {
        return price;
    }
    public String getSkuId() {
        return skuId;
    }
    public void setDays(int days) {
        this.days = days;
    }
    public void setPrice(int price) {
        this.price = price;
    }
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    @Override
    public String toString() {
        return "\nGoodsPriceBean{" +
                "\nskuId='" + skuId + '\'' +
                ", \nprice=" + price +
                ", \ndays=" + days +
                '}';
    }
}
