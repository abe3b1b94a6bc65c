/*
 * Returns the distribution source read from the APP_PACKAGE_SOURCE meta-data entry of the app's
 * own package, reading it once and keeping it in a static field; a missing or empty entry yields
 * "official".
 */
package com.almefen.dating.util.image;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.quararen.ut.AppContextHolder;

public class AppSourceUtils {
    private static String appSource = "";

    public static String getAppSource() {
        // An empty string marks "not read yet". Because the fallback is stored as well, later
        // calls return without touching PackageManager.
        if (!appSource.isEmpty()) {
            return appSource;
        }
        try {
            Context context = AppContextHolder.getContext();
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            appSource = appInfo.metaData.getString("APP_PACKAGE_SOURCE");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appSource == null || appSource.isEmpty()) {
            appSource = "official";
        }
        return appSource;
    }
}
