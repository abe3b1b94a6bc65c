/*
 * Pairs one goods item bean with one price bean so that both travel as a single value. The
 * constructor sets both, setters may replace either, and toString prints both nested beans.
 */
package com.almefen.dating.bean.goods;

public class GoodsAndPriceBean {
    private GoodsItemBean goodsItemBean;
    private GoodsPriceBean goodsPriceBean;

    /**
     * Both arguments are stored as given, including null.
     */
    public GoodsAndPriceBean(GoodsItemBean goodsItemBean, GoodsPriceBean goodsPriceBean) {
        this.goodsItemBean = goodsItemBean;
        this.goodsPriceBean = goodsPriceBean;
    }

    public GoodsItemBean getGoodsItemBean() {
        return goodsItemBean;
    }

    public GoodsPriceBean getGoodsPriceBean() {
        return goodsPriceBean;
    }

    public void setGoodsItemBean(GoodsItemBean goodsItemBean) {
        this.goodsItemBean = goodsItemBean;
    }

    public void setGoodsPriceBean(GoodsPriceBean goodsPriceBean) {
        this.goodsPriceBean = goodsPriceBean;
    }

    @Override
    public String toString() {
        return "\nGoodsAndPriceBean{" +
                "\ngoodsItemBean=" + goodsItemBean +
                ", \ngoodsPriceBean=" + goodsPriceBean +
                '}';
    }
}
