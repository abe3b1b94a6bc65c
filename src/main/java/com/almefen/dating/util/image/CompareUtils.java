/*
 * Equality checks that tolerate null; for strings and lists, null and empty are treated as the
 * same value.
 */
package com.almefen.dating.util.image;

import com.almefen.dating.base.util.NullCheckUtils;

import java.util.List;

public class CompareUtils {
    /**
     * Two nulls are equal and a single null is unequal; otherwise obj1.equals decides.
     */
    public static <T> boolean objectsEqual(T obj1, T obj2) {
        boolean equalNull = obj1 == null && obj2 == null;
        if (equalNull) {
            return true;
        }
        if ((obj1 == null) != (obj2 == null)) {
            return false;
        }
        return obj1.equals(obj2);
    }

    /**
     * null and "" count as equal; otherwise this is a plain case-sensitive comparison.
     */
    public static boolean stringsEqual(String s1, String s2) {
        boolean equalNull = NullCheckUtils.isNullOrEmpty(s1) && NullCheckUtils.isNullOrEmpty(s2);
        if (equalNull) {
            return true;
        }
        if (NullCheckUtils.isNullOrEmpty(s1) != NullCheckUtils.isNullOrEmpty(s2)) {
            return false;
        }
        return s1.equals(s2);
    }

    /**
     * Null and empty lists are equal. Otherwise the sizes must match, and elements are compared
     * pairwise in order by calling equals on l1's element, so [a, b] and [b, a] differ.
     */
    public static boolean listsEqual(List l1, List l2) {
        boolean equalNull = NullCheckUtils.isNullOrEmpty(l1) && NullCheckUtils.isNullOrEmpty(l2);
        if (equalNull) {
            return true;
        }
        if (NullCheckUtils.isNullOrEmpty(l1) != NullCheckUtils.isNullOrEmpty(l2)) {
            return false;
        }
        if (l1.size() != l2.size()) {
            return false;
        }
        for (int i = 0; i < l1.size(); i++) {
            if (!l1.get(i).equals(l2.get(i))) {
                return false;
            }
        }
        return true;
    }
}
