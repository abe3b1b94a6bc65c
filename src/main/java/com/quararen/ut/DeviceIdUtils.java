package com.quararen.ut;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdUtils {
    private static final String FALLBACK = UUID.randomUUID().toString();

    /** The device's Android id; a device without one (a test host) gets one random id per process, as signed requests need a value. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : FALLBACK;
    }
}
