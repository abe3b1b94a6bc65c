/*
 * Keeps two process-wide switches that are set from outside. vibrate checks the vibration switch
 * before every call, while the ringtone switch is only stored here and read back through
 * isRingtoneEnabled.
 */
package com.almefen.dating.util;

import android.content.Context;
import android.os.Vibrator;

import com.quararen.ut.AppContextHolder;

/**
 * Vibration and ringtone alerts, each switched by the user's settings.
 */
public class AlertPlayer {

    /**
     * Both switches start on and live in static fields, so they are true again after a process
     * restart until something sets them.
     */
    private static boolean vibrationEnabled = true;
    private static boolean ringtoneEnabled = true;

    public static void setVibrationEnabled(boolean enabled) {
        vibrationEnabled = enabled;
    }

    public static void setRingtoneEnabled(boolean enabled) {
        ringtoneEnabled = enabled;
    }

    public static boolean isRingtoneEnabled() {
        return ringtoneEnabled;
    }

    /**
     * Vibrates for the given milliseconds unless the user turned vibration off.
     */
    public static void vibrate(long millis) {
        if (!vibrationEnabled) {
            return;
        }
        Vibrator vibrator = (Vibrator) AppContextHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
