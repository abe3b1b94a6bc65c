/*
 * Converts using the system resources' metrics rather than any activity's, so the results follow
 * the default display.
 */
package com.quararen.ut;

import android.content.res.Resources;

/** dp, sp and px conversions by the display's density, rounded to whole pixels. */
public class DensityUtils {
    public static int dp2px(float dp) {
        // Example: 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int px2sp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
