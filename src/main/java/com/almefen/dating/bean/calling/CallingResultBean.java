/*
 * Holds the outcome of hanging up a call: duration, intimacy, gold charged, diamonds received by
 * the other side, whether to show the comment dialog, and a status code. isCallingFinished is the
 * one value derived from the fields.
 */
package com.almefen.dating.bean.calling;

/**
 * @Description: 挂断结果
 */
public class CallingResultBean {
    private long voiceLength;// 语音总时长
    private int intimateValue;// 对方亲密度
    /**
     * Charge and diamond count are independent fields, and nothing here checks how they relate.
     */
    private int costGold;// 本次通话扣费
    private int receiveDiamond;// 对方收到的宝石数量
    private boolean needComment;// true：显示挂断弹框，false：直接退出页面
    private int status;// 通话状态，3：接通后挂断

    public int getCostGold() {
        return costGold;
    }

    public int getIntimateValue() {
        return intimateValue;
    }

    public int getReceiveDiamond() {
        return receiveDiamond;
    }

    public int getStatus() {
        return status;
    }

    public long getVoiceLength() {
        return voiceLength;
    }

    public boolean isCallingFinished() {
        // True only for status 3; any other code, including 0 when the field was never set,
        // returns false.
        return status == 3;
    }

    /**
     * Comes straight from the response; this class does not derive it from status.
     */
    public boolean isNeedComment() {
        return needComment;
    }

    public void setCostGold(int costGold) {
        this.costGold = costGold;
    }

    public void setIntimateValue(int intimateValue) {
        this.intimateValue = intimateValue;
    }

    public void setNeedComment(boolean needComment) {
        this.needComment = needComment;
    }

    public void setReceiveDiamond(int receiveDiamond) {
        this.receiveDiamond = receiveDiamond;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVoiceLength(long voiceLength) {
        this.voiceLength = voiceLength;
    }

    @Override
    public String toString() {
        return "\nCallingResultBean{" +
                "\nvoiceLength=" + voiceLength +
                ", \nintimateValue=" + intimateValue +
                ", \ncostGold=" + costGold +
                ", \nreceiveDiamond=" + receiveDiamond +
                ", \nneedComment=" + needComment +
                ", \nstatus=" + status +
                '}';
    }
}
