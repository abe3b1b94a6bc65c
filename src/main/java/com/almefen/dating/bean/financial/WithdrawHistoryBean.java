/*
 * One entry of the withdrawal history: the amount, a numeric status with its display text, and the
 * request and completion times kept as strings.
 */
package com.almefen.dating.bean.financial;

/**
 * 实现功能: 提现历史记录列表项
 */
public class WithdrawHistoryBean {

    /** 提现数额 */
    private float money;

    /** 提现状态 */
    private int status;

    /** 提现状态所对应的文案 */
    private String tips;

    /** 申请提现的时间 */
    private String created;

    /** 提现完成的时间 */
    private String finished;

    public String getCreated() {
        return created;
    }

    /**
     * The completion time as a string. Nothing here parses or checks it.
     */
    public String getFinished() {
        return finished;
    }

    /**
     * The amount is a float, so decimal amounts are held approximately.
     */
    public float getMoney() {
        return money;
    }

    /**
     * The status code, kept exactly as set. getTips gives the text for it, and this class maps no
     * code to a meaning.
     */
    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "WithdrawHistoryBean{" +
                "\nmoney=" + money +
                ", \nstatus=" + status +
                ", \ntips='" + tips + '\'' +
                ", \ncreated='" + created + '\'' +
                ", \nfinished='" + finished + '\'' +
                '}';
    }
}
