/*
 * One row of the income and expense history: a title, an amount, the amount's color and a time,
 * all held as strings.
 */
package com.almefen.dating.bean.financial;

/**
 * 实现功能: 收支历史列表项
 */
public class IncomeHistoryBean {

    /** 标题 */
    private String memo;

    /** 收支数量 */
    private String value;

    /** 收支颜色 */
    private String valueColor;

    /** 收支时间 */
    private String date;

    public String getDate() {
        return date;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The amount is a string, so any sign or formatting is kept exactly as received, and no
     * arithmetic is done here.
     */
    public String getValue() {
        return value;
    }

    /**
     * The color is a string, and nothing here parses it.
     */
    public String getValueColor() {
        return valueColor;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    @Override
    public String toString() {
        return "IncomeHistoryBean{" +
                "\nmemo='" + memo + '\'' +
                ", \nvalue='" + value + '\'' +
                ", \nvalueColor='" + valueColor + '\'' +
                ", \ndate='" + date + '\'' +
                '}';
    }
}
