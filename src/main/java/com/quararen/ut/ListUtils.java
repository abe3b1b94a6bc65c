/*
 * List helpers that accept null: join turns a missing list into an empty string, and isEqual
 * treats a null list as size 0 before comparing items.
 */
package com.quararen.ut;

import java.util.List;
import java.util.Objects;

/** Joining a list, and comparisons used to skip redrawing a list that came back unchanged. */
public class ListUtils {
    /** The items with the separator between them; "" for a null list. */
    public static String join(List<String> list, String separator) {
        return list == null ? "" : String.join(separator, list);
    }

    /**
     * Same size and equal items in the same order; null and empty lists count as equal.
     */
    public static boolean isEqual(List<?> l1, List<?> l2) {
        int n1 = l1 == null ? 0 : l1.size();
        int n2 = l2 == null ? 0 : l2.size();
        // Sizes are compared first: null against an empty list gives 0 and 0 and passes, while [a]
        // against [a, b] fails here.
        if (n1 != n2) {
            return false;
        }
        for (int i = 0; i < n1; i++) {
            // Objects.equals lets two null items match each other.
            if (!Objects.equals(l1.get(i), l2.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Alias for isEqual.
     */
    public static boolean isSameList(List<?> l1, List<?> l2) {
        return isEqual(l1, l2);
    }
}
