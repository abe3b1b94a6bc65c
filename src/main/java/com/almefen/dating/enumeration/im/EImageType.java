/*
 * Image variant constants with no data; UNKNOWN holds ordinal 0.
 */
package com.almefen.dating.enumeration.im;

public enum EImageType {
    UNKNOWN,
    ORIGIN,
    THUMB,
    LARGE;
}
