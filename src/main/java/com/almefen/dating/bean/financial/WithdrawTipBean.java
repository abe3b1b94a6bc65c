/*
 * A withdrawal notice: a tips string, the memo text, and a color with start/end offsets that place
 * memo inside tips. Unlike most beans here, toString prints all fields on one line.
 */
package com.almefen.dating.bean.financial;

/**
 * 实现功能: 提现提示实体类
 */
public class WithdrawTipBean {

    /** 提示标题 */
    private String tips;

    /** memo在tips中的位置起始点*/
    private int memoHighlightStart;

    /** memo在tips中的位置结束点*/
    private int memoHighlightEnd;

    /** memo所对应的颜色*/
    private String memoHighlightColor;

    /** 提示内容 */
    private String memo;

    public String getMemo() {
        return memo;
    }

    public String getMemoHighlightColor() {
        return memoHighlightColor;
    }

    /**
     * The end of memo's span within tips, paired with getMemoHighlightStart. Both are 0 when never
     * set.
     */
    public int getMemoHighlightEnd() {
        return memoHighlightEnd;
    }

    public int getMemoHighlightStart() {
        return memoHighlightStart;
    }

    public String getTips() {
        return tips;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMemoHighlightColor(String memoHighlightColor) {
        this.memoHighlightColor = memoHighlightColor;
    }

    public void setMemoHighlightEnd(int memoHighlightEnd) {
        this.memoHighlightEnd = memoHighlightEnd;
    }

    public void setMemoHighlightStart(int memoHighlightStart) {
        this.memoHighlightStart = memoHighlightStart;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        // Fields are printed without line breaks, in an order different from their declaration.
        return "WithdrawTipBean{" +
                "tips='" + tips + '\'' +
                ", memoHighlightColor='" + memoHighlightColor + '\'' +
                ", memoHighlightStart=" + memoHighlightStart +
                ", memoHighlightEnd=" + memoHighlightEnd +
                ", memo='" + memo + '\'' +
                '}';
    }
}
