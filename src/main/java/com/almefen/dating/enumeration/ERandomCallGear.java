/*
 * Three queue tiers; only their names and ordinals tell them apart.
 */
package com.almefen.dating.enumeration;

/**
 * 排队的档位
 */
public enum ERandomCallGear {

    FIRST,

    SECOND,

    THIRD;

}
