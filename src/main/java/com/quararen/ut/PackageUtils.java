/*
 * Another alias for AppInfoUtils.getVersionName.
 */
package com.quararen.ut;

import android.content.Context;

public class PackageUtils {
    public static String getVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }
}
