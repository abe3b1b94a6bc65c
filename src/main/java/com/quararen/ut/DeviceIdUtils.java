/*
 * Reads the Android id from secure settings through the content resolver, and substitutes
 * Build.UNKNOWN when the setting is missing.
 */
package com.quararen.ut;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {
    /** The device's Android id; "unknown" where the device has none (the request signer needs a value). */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : android.os.Build.UNKNOWN;
    }
}
