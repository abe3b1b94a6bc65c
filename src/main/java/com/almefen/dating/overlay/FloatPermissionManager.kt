/*
 * Decides whether the app may draw overlays and opens a screen where the user can grant it. Below
 * Android M, the public methods ask RomDetector whether the ROM matches one of four vendors and
 * delegate to that vendor's permission object. Otherwise they use the platform path, which reaches
 * Settings.canDrawOverlays and ACTION_MANAGE_OVERLAY_PERMISSION through reflection. Request paths
 * never report true: each passes false to the callback right after launching a screen, so callers
 * must call hasPermission again later.
 */
package com.almefen.dating.overlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.almefen.dating.base.interfaces.Callback
import com.almefen.dating.overlay.rom.compat.FirstVendorPermission
import com.almefen.dating.overlay.rom.compat.FourthVendorPermission
import com.almefen.dating.overlay.rom.compat.RomDetector
import com.almefen.dating.overlay.rom.compat.SecondVendorPermission
import com.almefen.dating.overlay.rom.compat.ThirdVendorPermission

/**
 * 悬浮窗权限管理类
 *
 * 如果通过普通权限获取悬浮窗权限界面二次开发修改Rom的需用此类的权限判断方法
 */
class FloatPermissionManager {

    /**
     * 判断是否具有悬浮窗权限，没有时请求权限
     */
    fun ensurePermission(context: Context, callback: Callback<Boolean>) {
        // Reports true without any request when already granted; the request branch can only
        // report false.
        if (hasPermission(context)) {
            callback.onSuccess(true)
        } else {
            requestPermission(context, callback)
        }
    }

    /**
     * 检查权限，并向用户索取相应权限
     */
    fun checkAndRequestPermission(context: Context): Boolean {
        // Opens settings only when the check fails; false means not granted yet, not denied.
        if (hasPermission(context)) {
            return true
        }
        openPermissionSettings(context)
        return false
    }

    // sdk小于23时先采用厂商单独适配方式，之后总会调用系统方式
    fun openPermissionSettings(context: Context) {
        // Unlike requestPermission, this does not return after a vendor request, so
        // requestOverlayPermission still runs. On a second-vendor ROM below M the vendor request
        // is therefore made twice. Other vendor ROMs below M get only their vendor request,
        // because the platform branch needs M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomDetector.isFirstVendorRom()) {
                requestFirstVendorPermission(context, null)
            } else if (RomDetector.isSecondVendorRom()) {
                requestSecondVendorPermission(context, null)
            } else if (RomDetector.isThirdVendorRom()) {
                requestThirdVendorPermission(context, null)
            } else if (RomDetector.isFourthVendorRom()) {
                requestFourthVendorPermission(context, null)
            }
        }
        requestOverlayPermission(context, null)
    }

    // 请求权限
    fun requestPermission(context: Context, callback: Callback<Boolean>) {
        // Each vendor branch returns early so only one screen opens. On an unmatched ROM below M
        // nothing opens and the callback is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomDetector.isFirstVendorRom()) {
                requestFirstVendorPermission(context, callback)
                return
            }
            if (RomDetector.isSecondVendorRom()) {
                requestSecondVendorPermission(context, callback)
                return
            }
            if (RomDetector.isThirdVendorRom()) {
                requestThirdVendorPermission(context, callback)
                return
            }
            if (RomDetector.isFourthVendorRom()) {
                requestFourthVendorPermission(context, callback)
                return
            }
        }
        requestOverlayPermission(context, callback)
    }

    //  判断是否具有悬浮窗权限
    fun hasPermission(context: Context): Boolean {
        // Example: SDK 22 on a ROM that RomDetector does not recognize skips every vendor branch.
        // checkOverlayPermission then returns true, since its platform check needs M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomDetector.isFirstVendorRom()) {
                return hasFirstVendorPermission(context)
            }
            if (RomDetector.isSecondVendorRom()) {
                return hasSecondVendorPermission(context)
            }
            if (RomDetector.isThirdVendorRom()) {
                return hasThirdVendorPermission(context)
            }
            if (RomDetector.isFourthVendorRom()) {
                return hasFourthVendorPermission(context)
            }
        }
        return checkOverlayPermission(context)
    }

    //------------------------sdk大于Android 6.0采用系统公开api判断权限------------------------//

    // 判断是否具有悬浮窗权限
    private fun checkOverlayPermission(context: Context): Boolean {
        // On a second-vendor ROM at SDK 23, the vendor check replaces canDrawOverlays.
        if (RomDetector.isSecondVendorRom() && Build.VERSION.SDK_INT == 23) {
            return hasSecondVendorPermission(context)
        }
        // Starts true, so any SDK below M counts as granted; if the reflective call throws, the
        // exception is swallowed and true is returned.
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val cls = Settings::class.java
                // canDrawOverlays is static, so it is invoked with a null receiver.
                val method = cls.getDeclaredMethod("canDrawOverlays", Context::class.java)
                result = method.invoke(null, context) as Boolean
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }
        }
        return result
    }

    // 或者6.0以上直接通过系统去获取权限
    private fun requestOverlayPermission(context: Context, callback: Callback<Boolean>?) {
        // Second-vendor ROMs use their own request at every SDK level, skipping the system screen.
        if (RomDetector.isSecondVendorRom()) {
            requestSecondVendorPermission(context, callback)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    val cls = Settings::class.java
                    val field = cls.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
                    val intent = Intent(field.get(null).toString())
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The package: URI opens the screen for this app.
                    intent.data = Uri.parse("package:" + context.packageName)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.getStackTraceString(e)
                }
                // Runs even when startActivity threw, and reports false because no choice has been
                // made yet.
                callback?.onSuccess(false)
            }
        }
    }
    //------------------------sdk小于Android 6.0时检测权限采用各个厂商采用的api------------------------//

    // 判断是否具有悬浮窗权限
    private fun hasThirdVendorPermission(context: Context): Boolean {
        return ThirdVendorPermission.hasPermission(context)
    }

    // 获取权限方式
    private fun requestThirdVendorPermission(context: Context, callback: Callback<Boolean>?) {
        ThirdVendorPermission.requestPermission(context)
        callback?.onSuccess(false)
    }

    // 判断是否具有悬浮窗权限
    private fun hasSecondVendorPermission(context: Context): Boolean {
        return SecondVendorPermission.hasPermission(context)
    }

    // 获取权限方式
    private fun requestSecondVendorPermission(context: Context, callback: Callback<Boolean>?) {
        SecondVendorPermission.requestPermission(context)
        callback?.onSuccess(false)
    }

    // 判断是否具有悬浮窗权限
    private fun hasFirstVendorPermission(context: Context): Boolean {
        return FirstVendorPermission.hasPermission(context)
    }

    // 获取权限方式
    private fun requestFirstVendorPermission(context: Context, callback: Callback<Boolean>?) {
        FirstVendorPermission.requestPermission(context)
        callback?.onSuccess(false)
    }

    // 判断是否具有悬浮窗权限
    private fun hasFourthVendorPermission(context: Context): Boolean {
        return FourthVendorPermission.hasPermission(context)
    }

    // 获取权限方式
    private fun requestFourthVendorPermission(context: Context, callback: Callback<Boolean>?) {
        FourthVendorPermission.requestPermission(context)
        callback?.onSuccess(false)
    }

    /**
     * The nested object gives a lazily created singleton returned by getInstance.
     */
    private object Holder {
        val helper = FloatPermissionManager()
    }

    companion object {
        fun getInstance(): FloatPermissionManager {
            return Holder.helper
        }
    }
}
