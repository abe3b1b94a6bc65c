/*
 * Holds the reply to a cost query during a call: remaining gold, the cost, intimacy, the
 * low-balance and forced-hang-up flags, the call status, the caller and callee ids, the background
 * and the elapsed seconds. isCalling turns the status into a boolean. The two flags are read as
 * delivered, so a caller acts on forceClose and mindMoneyNotEnough separately.
 */
package com.almefen.dating.bean.calling;

/**
 * @Description: 费用查询返回
 */
public class CostQueryBean {
    private int gold;// 黄金数量
    /**
     * Cost has no stated unit; it travels alongside gold but is never compared with it here.
     */
    private int cost;
    private int intimate;// 亲密度
    private boolean mindMoneyNotEnough;// true：余额不足，false：余额充足
    private boolean forceClose;// true：需要挂断, false：不需要挂断
    private int status;// 请求时间时通话状态: 2 正在通话
    private String callerId;// 拨打电话的用户id
    private String calleeId;// 被拨打电话的用户id
    private String background;// 通话背景
    private long voiceLength;// 通话时长, s

    public String getBackground() {
        return background;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getCallerId() {
        return callerId;
    }

    public int getCost() {
        return cost;
    }

    /**
     * Gold balance as returned; this class makes no check against cost.
     */
    public int getGold() {
        return gold;
    }

    public int getIntimate() {
        return intimate;
    }

    public int getStatus() {
        return status;
    }

    public long getVoiceLength() {
        return voiceLength;
    }

    public boolean isCalling() {
        // True only for status 2; every other code, including an unset 0, means the call was not
        // in progress when the query ran.
        return status == 2;
    }

    public boolean isForceClose() {
        return forceClose;
    }

    public boolean isMindMoneyNotEnough() {
        return mindMoneyNotEnough;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCalleeId(String calleeId) {
        this.calleeId = calleeId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setForceClose(boolean forceClose) {
        this.forceClose = forceClose;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setIntimate(int intimate) {
        this.intimate = intimate;
    }

    public void setMindMoneyNotEnough(boolean mindMoneyNotEnough) {
        this.mindMoneyNotEnough = mindMoneyNotEnough;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVoiceLength(long voiceLength) {
        this.voiceLength = voiceLength;
    }

    @Override
    public String toString() {
        return "\nCostQueryBean{" +
                "\ngold=" + gold +
                ", \ncost=" + cost +
                ", \nintimate=" + intimate +
                ", \nmindMoneyNotEnough=" + mindMoneyNotEnough +
                ", \nforceClose=" + forceClose +
                ", \nstatus=" + status +
                ", \ncallerId='" + callerId + '\'' +
                ", \ncalleeId='" + calleeId + '\'' +
                ", \nbackground='" + background + '\'' +
                ", \nvoiceLength=" + voiceLength +
                '}';
    }
}
