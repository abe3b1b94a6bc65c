/*
 * getValue gives the number sent to and from the server; SEX_FEMALE, for example, is 2.
 */
package com.almefen.dating.base.enumeration;

/**
 * 性别: the server's sex values, 0 unset, 1 male, 2 female; each value equals its ordinal.
 */
public enum EUserGender {
    SEX_UNINIT_INFORMATION(0), SEX_MALE(1), SEX_FEMALE(2);

    private final int value;

    EUserGender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
