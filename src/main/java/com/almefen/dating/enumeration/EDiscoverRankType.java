/*
 * Two discover rankings: the common board and the week-star board.
 */
package com.almefen.dating.enumeration;

public enum EDiscoverRankType {
    COMMON_RANK,
    WEEK_STAR_RANK;
}
