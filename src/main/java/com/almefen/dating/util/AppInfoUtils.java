package com.almefen.dating.util;

import com.quararen.ut.AppContextHolder;
import com.quararen.ut.VersionUtils;

/**
 * The build code and platform name that every request carries.
 */
public class AppInfoUtils {

    public static String getBuildCode() {
        return String.valueOf(VersionUtils.getVersionCode(AppContextHolder.getContext()));
    }

    public static String getPlatform() {
        return "android";
    }
}
