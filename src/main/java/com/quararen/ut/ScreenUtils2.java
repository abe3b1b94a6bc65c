/*
 * Reads the width and height in pixels from display metrics.
 */
package com.quararen.ut;

import android.content.Context;
import android.content.res.Resources;

/** The display's size in pixels: the system's, or that of the display the context shows on. */
public class ScreenUtils2 {
    public static int getScreenWidth() {
        // The system resources describe the default display and ignore any configuration of a
        // particular context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        // Uses the context's own resources, whose metrics can differ from the system's.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
