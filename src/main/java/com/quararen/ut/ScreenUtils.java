/*
 * Alias for the system display width in pixels, from ScreenUtils2.
 */
package com.quararen.ut;

public class ScreenUtils {
    public static int getScreenWidth() {
        return ScreenUtils2.getScreenWidth();
    }
}
