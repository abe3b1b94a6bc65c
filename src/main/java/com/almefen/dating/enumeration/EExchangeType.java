/*
 * Two exchange directions between gold coins and diamonds.
 */
package com.almefen.dating.enumeration;

public enum EExchangeType {
    GOLD_COINS_2_DIAMOND,
    DIAMOND_2_GOLD_COINS
}
