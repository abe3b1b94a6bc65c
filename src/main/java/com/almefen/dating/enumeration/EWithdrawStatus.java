package com.almefen.dating.enumeration;

/**
 * 提现状态
 * 0：申请，1：处理中，2：审核成功，3：审核失败，4：提现成功，5：提现失败
 */
public enum EWithdrawStatus {
    /**
     * 申请提现
     */
    APPLY((short) 0),
    /**
     * 审核提现
     * 1：处理中，2：审核成功，3：审核失败
     */
    PROCESS_ON((short) 1),
    /**
     * 审核提现
     * 1：处理中，2：审核成功，3：审核失败
     */
    CHECK_SUCCESS((short) 2),
    /**
     * 审核提现
     * 1：处理中，2：审核成功，3：审核失败
     */
    CHECK_FAILED((short) 3),

    /**
     * 提现结果
     * 4：提现成功，5：提现失败
     */
    WITHDRAW_SUCCESS((short) 4),
    /**
     * 提现结果
     * 4：提现成功，5：提现失败
     */
    WITHDRAW_FAILED((short) 5);

    /**
     * Stored as a short; the lookup below takes an int, so a short code widens into it without a
     * cast.
     */
    private short status;

    EWithdrawStatus(short status) {
        this.status = status;
    }

    /**
     * Maps a code back to its constant. Anything outside 0 to 5 returns null, so
     * callers must check for null.
     */
    public static EWithdrawStatus getEWithdrawStatus(int status) {
        switch (status) {
            case 0:
                return APPLY;
            case 1:
                return PROCESS_ON;
            case 2:
                return CHECK_SUCCESS;
            case 3:
                return CHECK_FAILED;
            case 4:
                return WITHDRAW_SUCCESS;
            case 5:
                return WITHDRAW_FAILED;
            default:
                return null;
        }
    }

    public short getStatus() {
        return status;
    }
}
