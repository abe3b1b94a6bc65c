/*
 * Identifies the device maker, then reads the overlay grant from app ops or opens the app's
 * settings page. RomDetector picks the vendor branch, and all four vendor objects share the same
 * VendorPermission code, so they behave the same.
 */
package com.almefen.dating.overlay.rom.compat

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings

/**
 * Vendor ROMs whose overlay permission FloatPermissionManager checks by its own path below
 * Android 6.0 (and the second vendor's on 6.0 too), told apart by the device maker.
 */
object RomDetector {
    /**
     * Compares Build.MANUFACTURER with each given name, ignoring case, and is true when any name
     * matches.
     */
    private fun maker(vararg names: String) = names.any { Build.MANUFACTURER.equals(it, ignoreCase = true) }
    fun isFirstVendorRom() = maker("Xiaomi")
    fun isSecondVendorRom() = maker("Meizu")
    fun isThirdVendorRom() = maker("HUAWEI", "HONOR")
    fun isFourthVendorRom() = maker("QiKU", "360")
}

/** The overlay grant as these ROMs keep it: the app-ops entry of SYSTEM_ALERT_WINDOW (op 24), and their settings page of the app. */
open class VendorPermission {
    fun hasPermission(context: Context): Boolean {
        return try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOp with an int op code is reached by reflection, and the result is compared
            // with MODE_ALLOWED.
            val check = AppOpsManager::class.java.getMethod("checkOp", Int::class.java, Int::class.java, String::class.java)
            check.invoke(ops, 24, Binder.getCallingUid(), context.packageName) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Any failure of the reflective lookup or call counts as granted, so the caller goes
            // on as if the permission were there.
            true
        }
    }

    fun requestPermission(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        // NEW_TASK lets the settings page start from a context that is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}

object FirstVendorPermission : VendorPermission()
object SecondVendorPermission : VendorPermission()
object ThirdVendorPermission : VendorPermission()
object FourthVendorPermission : VendorPermission()
