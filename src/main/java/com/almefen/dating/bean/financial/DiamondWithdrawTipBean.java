/*
 * Holds a withdrawal notice: memo text, a color, and a start/end pair that marks the span of memo
 * to color, plus a link button for the rules. Nothing here checks the offsets against the length
 * of memo, so code that applies them must keep them within the text.
 */
package com.almefen.dating.bean.financial;

import com.almefen.dating.bean.common.ServerBtnBean;

/**
 * 实现功能: 提现提示信息
 */
public class DiamondWithdrawTipBean {

    /** 提示内容 */
    private String memo;

    /** 提示文字颜色 */
    private String memoHighlightColor;

    /** 提示文字上色的起始处 */
    private int memoHighlightStart;

    /** 提示文字上色的终点 */
    private int memoHighlightEnd;

    /** 访问规则 */
    private ServerBtnBean link;

    public ServerBtnBean getLink() {
        return link;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The color is kept as a string and is not parsed here.
     */
    public String getMemoHighlightColor() {
        return memoHighlightColor;
    }

    /**
     * The end of the colored span, paired with getMemoHighlightStart. Both are 0 when never set.
     */
    public int getMemoHighlightEnd() {
        return memoHighlightEnd;
    }

    public int getMemoHighlightStart() {
        return memoHighlightStart;
    }

    public void setLink(ServerBtnBean link) {
        this.link = link;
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

    @Override
    public String toString() {
        return "\nDiamondWithdrawTipBean{" +
                "\nmemo='" + memo + '\'' +
                ", \nmemoHighlightStart=" + memoHighlightStart +
                ", \nmemoHighlightEnd=" + memoHighlightEnd +
                ", \nmemoHighlightColor=" + memoHighlightColor +
                ", \nlink=" + link +
                '}';
    }
}
