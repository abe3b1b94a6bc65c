/*
 * A diamond exchange notice: total diamonds, the part that can be exchanged, a tip with a colored
 * span, and a memo. isLoading is a flag that marks the instance as loading. The only constructor
 * takes that flag, so there is no no-argument constructor.
 */
package com.almefen.dating.bean.financial;

/**
 * 实现功能: 钻石兑换提示的实体类
 */
public class ExchangeTipBean {

    /** true-请求bean加载标记 */
    private boolean isLoading;

    /** 钻石总额 */
    private int total;

    /** 可兑换的钻石 */
    private int value;

    /** 提示文字 */
    private String tips;

    /** 提示文字高亮部分的颜色 */
    private String tipsHighlightColor;

    /** value在tips中应存在的起始点 */
    private int tipsHighlightStart;

    /** value在tips中应存在的结束点 */
    private int tipsHighlightEnd;

    /**
     * Extra text with no highlight offsets of its own. toString prints it last.
     */
    private String memo;

    /**
     * The only constructor. The caller sets the loading flag, and every other field starts at its
     * default of 0 or null.
     */
    public ExchangeTipBean(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public String getMemo() {
        return memo;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsHighlightColor() {
        return tipsHighlightColor;
    }

    public int getTipsHighlightEnd() {
        return tipsHighlightEnd;
    }

    public int getTipsHighlightStart() {
        return tipsHighlightStart;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The exchangeable diamonds out of getTotal. tipsHighlightStart and tipsHighlightEnd mark
     * where this number sits inside tips.
     */
    public int getValue() {
        return value;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Changes the flag after construction, for example once data arrives for an instance created
     * as loading.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsHighlightColor(String tipsHighlightColor) {
        this.tipsHighlightColor = tipsHighlightColor;
    }

    public void setTipsHighlightEnd(int tipsHighlightEnd) {
        this.tipsHighlightEnd = tipsHighlightEnd;
    }

    public void setTipsHighlightStart(int tipsHighlightStart) {
        this.tipsHighlightStart = tipsHighlightStart;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // isLoading is left out of this text, so two instances that differ only in that flag print
        // the same.
        return "ExchangeTipBean{" +
                "\ntotal=" + total +
                ", \nvalue=" + value +
                ", \ntips='" + tips + '\'' +
                ", \ntipsHighlightColor='" + tipsHighlightColor + '\'' +
                ", \ntipsHighlightStart=" + tipsHighlightStart +
                ", \ntipsHighlightEnd=" + tipsHighlightEnd +
                ", \nmemo='" + memo + '\'' +
                "}";
    }
}
