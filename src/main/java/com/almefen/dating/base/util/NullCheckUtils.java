/*
 * One null-or-empty test for text, collections, maps and arrays; any other non-null object counts
 * as not empty.
 */
package com.almefen.dating.base.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Empty checks: null, "" (and other empty text), empty collections, maps and arrays.
 */
public class NullCheckUtils {

    public static boolean isNullOrEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        // Array.getLength works for primitive arrays too; an array holding only nulls still has a
        // length, so it is not empty.
        return o.getClass().isArray() && Array.getLength(o) == 0;
    }
}
