/*
 * Collects three strings inside load and passes them once, synchronously, to the Callback given at
 * construction.
 */
package com.almefen.dating.util.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quararen.ut.AppInfoUtils;

/**
 * Reads the channel the app was built for (the manifest's CHANNEL meta-data, "" when absent) with
 * the app's name and version, and hands them to the callback.
 */
public class SdkIdLoader {

    public interface Callback {
        void onSdkId(String channelId, String appName, String appVersion);
    }

    private final Callback callback;

    public SdkIdLoader(Callback callback) {
        this.callback = callback;
    }

    public void load(Context context) {
        // Stays empty when the meta-data is missing, the key is absent or the package lookup
        // fails; the callback is still called.
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("CHANNEL") != null) {
                // String.valueOf also covers non-string values; for example, a numeric meta-data
                // value 1001 becomes "1001".
                channel = String.valueOf(meta.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The app name is the label the package manager loads for this app, and the version comes
        // from AppInfoUtils.
        callback.onSdkId(channel, String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())),
                AppInfoUtils.getVersionName(context));
    }
}
