/*
 * Reads the version code from the shared lookup; it is 0 when the package cannot be found.
 */
package com.quararen.ut;

import android.content.Context;

public class VersionUtils {
    public static long getVersionCode(Context context) {
        return AppInfoUtils.packageInfo(context).getLongVersionCode();
    }
}
