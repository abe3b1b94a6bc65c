/*
 * Maps integer certification codes to constants; getStatus turns an int back into a constant and
 * logs any code it does not recognise.
 */
package com.almefen.dating.enumeration;

import com.almefen.dating.base.util.Logger;

public enum  ECertificationStatus {
    /** -1出错 */
    ERROR(-1),
    /** 0"未认证" */
    UNCERTIFY(0),
    /** 1"已提交，待审核" */
    CERTIFYING(1),
    /** 2"已认证" */
    PASS_CERTIFY(2),
    /** 3"未通过,请修改信息后重新提交" */
    NOT_PASS_CERTIFY(3),
    /** 6"开启接单" */
    RECEIVING_ORDERS(6),
    /** 7"停止接单" */
    STOP_ORDERS(7);

    /**
     * getStatus does not read this field; it switches on literal codes, so both must change
     * together.
     */
    public int status;

    ECertificationStatus(int status) {
        this.status = status;
    }

    /**
     * 根据状态码获取认证状态
     *
     * @param status 认证状态码
     * @return 对应的认证状态，状态码不合法时返回ERROR
     */
    public static ECertificationStatus getStatus(int status) {
        switch (status) {
            case 0:
                return UNCERTIFY;
            case 1:
                return CERTIFYING;
            case 2:
                return PASS_CERTIFY;
            case 3:
                return NOT_PASS_CERTIFY;
            case 6:
                return RECEIVING_ORDERS;
            case 7:
                return STOP_ORDERS;
            // Codes 4, 5 and any other unlisted value, including ERROR's own -1, reach this
            // branch, so getStatus(-1) logs and returns ERROR.
            default:
                Logger.attention("ECertificationStatus","status不合法");
                return ERROR;
        }
    }

}
