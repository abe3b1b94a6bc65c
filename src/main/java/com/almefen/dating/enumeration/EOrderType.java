/*
 * Two order kinds, buying VIP or charging gold, with no attached codes.
 */
package com.almefen.dating.enumeration;

/**
 * 订单真正的类型
 */
public enum EOrderType {

    PURCHASE_VIP,

    CHARGE_GOLD

}
