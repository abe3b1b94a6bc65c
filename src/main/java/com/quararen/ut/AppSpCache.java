/*
 * Alias that opens the named SpStore; each call builds a new wrapper.
 */
package com.quararen.ut;

public class AppSpCache {
    public static SpStore getInstance(String name) {
        return SpStore.get(name);
    }
}
