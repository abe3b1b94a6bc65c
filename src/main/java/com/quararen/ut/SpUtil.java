/*
 * Opens SpStore instances and sets the shared environment flag that stores read when built.
 */
package com.quararen.ut;

import android.content.Context;

public class SpUtil {
    public static SpStore getInstance(String name) {
        return SpStore.get(name);
    }

    /** Points every store at the given environment's files. */
    public static void switchEnvironment(Context context, boolean testEnv) {
        // Stores opened earlier keep their current file.
        SpStore.testEnv = testEnv;
    }
}
