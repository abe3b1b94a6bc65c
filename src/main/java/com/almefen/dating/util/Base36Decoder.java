/*
 * Parses a base-36 user id into a long.
 */
package com.almefen.dating.util;

/**
 * User ids are numbers written in base 36; this gives the number back (0 for an id that is none).
 */
public class Base36Decoder {

    public static long decode(String id) {
        try {
            return Long.parseLong(id, 36);
        } catch (NumberFormatException e) {
            // Null, empty, non-base-36 and overflowing ids all end here. For example "10" gives
            // 36, but "1-" gives 0.
            return 0;
        }
    }
}
