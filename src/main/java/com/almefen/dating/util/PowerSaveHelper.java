/*
 * Reports whether the app is exempt from battery optimisation, and reports true on systems older
 * than API 23 (M).
 */
package com.almefen.dating.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.almefen.dating.MainApplication;

public class PowerSaveHelper
{
    /**
     * 省电检测
     */
    public static boolean isBatteryOptimizationIgnored()
    {
        // PowerManager.isIgnoringBatteryOptimizations exists only from API 23, so the call sits
        // behind this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            String packageName = MainApplication.getAppContext().getPackageName();
            PowerManager powerManager = (PowerManager) MainApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
            
            return powerManager.isIgnoringBatteryOptimizations(packageName);
        }
        else
        {
            return true;
        }
    }
}
