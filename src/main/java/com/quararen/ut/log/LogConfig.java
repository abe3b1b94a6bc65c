/*
 * Public static flag, false until something sets it.
 */
package com.quararen.ut.log;

/** Whether the maker's libraries log; set from the build's debuggable flag. */
public class LogConfig {
    public static boolean enabled;
}
