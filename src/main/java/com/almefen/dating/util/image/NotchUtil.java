/*
 * Decides whether the screen has a notch or cutout and stores the answer in AppSpCache, so later
 * calls read the stored result instead of probing again. isNotchScreen tries the platform
 * DisplayCutout check first, then several vendor-specific probes that reach a system class, a
 * system property or a package-manager feature. The first probe that reports true decides the
 * result. The reflective probes catch any exception and report false, so on other devices the
 * chain falls through to false. The Method used to read system properties is kept in a static
 * field after its first lookup.
 */
package com.almefen.dating.util.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.gift.AppSpCache;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 异形屏判断工具
 *
 */
public class NotchUtil {
    /**
     * Filled by hasNotchInScreenAtXiaomi on first use and reused afterwards; if the lookup throws,
     * it stays null and is tried again on the next call.
     */
    private static Method getBooleanMethod;

    /**
     * 判断是否为异形屏，结果会缓存
     */
    public static boolean isNotchScreen(Context context, WindowInsets windowInsets) {
        // The two stored answers return at once; any other stored value runs the probes and stores
        // what they find.
        switch (AppSpCache.getInstance().getNotchResult()) {
            case IS_NOT_NOTCH_SCREEN:
                return false;
            case IS_NOTCH_SCREEN:
                return true;
            default:
                // Below API 26 no probe runs and false is stored. Because || stops at the first
                // true probe, the later reflective lookups are skipped once one succeeds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && (hasDisplayCutout(windowInsets)
                        || hasNotchInScreenAtVivo(context)
                        || hasNotchInScreenAtOppo(context)
                        || hasNotchInScreenAtHuawei(context)
                        || hasNotchInScreenAtXiaomi()
                )) {
                    AppSpCache.getInstance().setNotchScreen(true);
                    return true;
                }
                AppSpCache.getInstance().setNotchScreen(false);
                return false;
        }
    }

    /**
     * 华为
     */
    public static boolean hasNotchInScreenAtHuawei(Context context) {
        // Starts false, so a missing class, a missing method or a failed cast all end in false
        // through the catch.
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is static, so Method.invoke ignores the receiver argument passed
            // here.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("NotchUtil->hasNotchInScreenAtHuawei", "判断是否为华为异形屏出错 e = " + e.getMessage());
        }
        return ret;
    }

    /**
     * 小米
     */
    public static boolean hasNotchInScreenAtXiaomi() {
        boolean ret = false;
        try {
            if (null == getBooleanMethod) {
                getBooleanMethod = Class.forName("android.os.SystemProperties").getMethod("getBoolean", String.class, boolean.class);
            }
            // SystemProperties.getBoolean is static, hence the null receiver; the second argument
            // is the default returned when the property is unset.
            ret = (boolean) getBooleanMethod.invoke(null, "ro.miui.notch", false);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * oppo
     */
    public static boolean hasNotchInScreenAtOppo(Context context) {
        // Only a package-manager feature lookup, with no reflection, so there is no try block.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


    /**
     * vivo
     */
    public static boolean hasNotchInScreenAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class VIVOFtFeature = cl.loadClass("android.util.FtFeature");
            Method get = VIVOFtFeature.getMethod("isFeatureSupport", int.class);
            // The integer is passed through as the feature id. If the class or method is absent,
            // the catch leaves ret false.
            ret = (boolean) get.invoke(VIVOFtFeature, 0x00000020);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("NotchUtil->hasNotchInScreenAtVivo", "判断VIVO异形屏失败");
        }
        return ret;
    }

    /**
     * 判断是否有刘海（安卓P以上才会有官方标准库）
     */
    @SuppressLint("NewApi")
    public static boolean hasDisplayCutout(WindowInsets windowInsets) {
        // The explicit API 28 check is what makes the NewApi suppression hold. A cutout counts
        // only when the insets are non-null and report at least one bounding rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    if (rects != null && rects.size() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
