/*
 * Builds an OkHttp disk cache capped at 10 MB under the given folder path.
 */
package com.quararen.renovace2.cachepolicy;

import java.io.File;

import okhttp3.Cache;

public class CacheFactory {
    /** An OkHttp disk cache of 10 MB in the given folder. */
    public static Cache createCache(String dir) {
        return new Cache(new File(dir), 10L * 1024 * 1024);
    }
}
