/*
 * Holds an int status given at construction, with no setter to change it.
 */
package com.almefen.dating.bean.event;

/**
 * 充值事件
 */
public class ChargeEvent {

    private int status = 0;

    public ChargeEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
