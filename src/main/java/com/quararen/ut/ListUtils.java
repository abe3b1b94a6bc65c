package com.quararen.ut;

import java.util.List;

public class ListUtils {
    /** The items with the separator between them; "" for a null list. */
    public static String join(List<String> list, String separator) {
        return list == null ? "" : String.join(separator, list);
    }
}
