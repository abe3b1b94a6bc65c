/*
 * Alias that converts whole dp to px through DensityUtils.
 */
package com.quararen.ut;

public class ScreenUtil {
    public static int dp2px(int dp) {
        return DensityUtils.dp2px(dp);
    }
}
