/*
 * Names three request caching modes: no cache, cache first, or network first.
 */
package com.quararen.renovace2.cachepolicy;

public enum CachePolicy {
    /** 不用缓存 */
    None("none"),
    /** 优先用缓存 */
    CacheFirst("CacheFirst"),
    /** 优先用网络 */
    NetWorkFirst("NetWorkFirst");

    CachePolicy(String description) {
    }
}
