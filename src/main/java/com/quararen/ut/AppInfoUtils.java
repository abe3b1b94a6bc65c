/*
 * Reads the app's own package data through PackageManager; packageInfo is the shared lookup that
 * VersionUtils also uses.
 */
package com.quararen.ut;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed package's version and debuggable flag, and the build code and platform name that every request carries. */
public class AppInfoUtils {
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, an empty PackageInfo stands in: versionName is then null and
            // the version code 0, with no exception.
            return new PackageInfo();
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static String getBuildCode() {
        // Uses the held application, so AppContextHolder.init must have run first.
        return String.valueOf(VersionUtils.getVersionCode(AppContextHolder.getContext()));
    }

    public static String getPlatform() {
        return "android";
    }
}
