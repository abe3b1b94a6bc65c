/*
 * Three states, so an unchecked device is told apart from a negative result.
 */
package com.almefen.dating.base.enumeration;

/**
 * Cached result of the notch-screen check.
 */
public enum EDeviceNotchResult {
    UN_CHECKED,
    IS_NOTCH_SCREEN,
    IS_NOT_NOTCH_SCREEN
}
