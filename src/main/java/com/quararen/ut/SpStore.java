/*
 * Thin wrapper over one private SharedPreferences file of strings. The file name gains a "_test"
 * suffix if the static testEnv flag is on when the store is built. get builds a new wrapper on
 * each call, so a flag change reaches only stores opened afterwards, and AppContextHolder must be
 * initialised first.
 */
package com.quararen.ut;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file of strings. */
public class SpStore {
    /** In the test environment every store is a separate file, so its data stays apart from release data. */
    static boolean testEnv;
    private final SharedPreferences sp;

    private SpStore(String name) {
        // Example: the name "user" opens "user_test" in the test environment and "user" otherwise.
        sp = AppContextHolder.getContext().getSharedPreferences(testEnv ? name + "_test" : name, Context.MODE_PRIVATE);
    }

    public static SpStore get(String name) {
        return new SpStore(name);
    }

    /** "" when the key is absent. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        // defaultValue is returned only when the key is absent; a stored "" is returned as "".
        return sp.getString(key, defaultValue);
    }

    /** commit: write to disk before returning, else in the background. */
    public void put(String key, String value, boolean commit) {
        save(sp.edit().putString(key, value), commit);
    }

    public void putString(String key, String value, boolean commit) {
        put(key, value, commit);
    }

    public void remove(String key) {
        // remove and clear always write in the background.
        save(sp.edit().remove(key), false);
    }

    public void clear() {
        save(sp.edit().clear(), false);
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
