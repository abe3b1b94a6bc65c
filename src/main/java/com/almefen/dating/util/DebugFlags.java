/*
 * Holds one global mutable switch, debugMode, which stays false until some caller sets it.
 */
package com.almefen.dating.util;

public class DebugFlags {
    public static boolean debugMode = false;
}
