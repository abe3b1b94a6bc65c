/*
 * Maps each skill-order status to a fixed integer code stored in value and returned by getValue.
 * The codes are set explicitly, so reordering the constants does not change them, unlike their
 * ordinals.
 */
package com.almefen.dating.enumeration.skill;

public enum ESkillOrderStatus {
    //订单状态 0待支付，1待接单，2待开始，3待确认开始，4待完成，5待确认完成，6待评价,7已结束,8已拒绝,9已取消,10已取消(系统),11已取消(时间到)
    WAIT_PAY(0),
    WAIT_ACCEPT(1),
    WAIT_START(2),
    WAIT_CONFIRM_START(3),
    WAIT_COMPLETE(4),
    WAIT_CONFIRM_COMPLETE(5),
    WAIT_COMMENT(6),
    ENDED(7),
    REJECTED(8),
    CANCELED(9),
    SYSTEM_CANCELED(10),
    SYSTEM_SERVICE_TIMEOUT(11);

    private final int value;

    ESkillOrderStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
