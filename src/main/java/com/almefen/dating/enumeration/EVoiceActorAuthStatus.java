/*
 * Maps the four voice-actor review states to the int codes 0 to 3, in declaration order, read
 * through getStatus.
 */
package com.almefen.dating.enumeration;

public enum EVoiceActorAuthStatus {
    /**
     * 未提交
     */
    STATUS_UNCOMMITTED(0),
    /**
     * 审核中
     */
    STATUS_AUDIT(1),
    /**
     * 审核通过
     */
    STATUS_VERIFICATION_SUCCESS(2),
    /**
     * 审核不通过
     */
    STATUS_VERIFICATION_FAILED(3);

    private int status;
    EVoiceActorAuthStatus(int status){this.status=status;}

    public int getStatus() {
        return status;
    }
}
