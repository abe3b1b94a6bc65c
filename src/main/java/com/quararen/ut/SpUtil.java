package com.quararen.ut;

public class SpUtil {
    public static SpStore getInstance(String name) {
        return SpStore.get(name);
    }
}
