/*
 * Carries an EFragmentCode and an int type. The two constructors differ only in whether type is
 * set, and setters let a receiver change either value.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.enumeration.EFragmentCode;

/**
 * 关闭Activity事件
 */
public class ActivityFinishEvent {
    private EFragmentCode eFragmentCode;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int type;

    public ActivityFinishEvent(EFragmentCode eFragmentCode) {
        this.eFragmentCode = eFragmentCode;
    }

    public int getType() {
        return type;
    }

    public EFragmentCode geteFragmentCode() {
        return eFragmentCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void seteFragmentCode(EFragmentCode eFragmentCode) {
        this.eFragmentCode = eFragmentCode;
    }

    @Override
    public String toString() {
        return "ActivityFinishEvent{" +
                "\neFragmentCode=" + eFragmentCode +
                ", \ntype=" + type +
                '}';
    }

    public ActivityFinishEvent(EFragmentCode eFragmentCode, int type) {
        this.eFragmentCode = eFragmentCode;
        this.type = type;
    }

}
