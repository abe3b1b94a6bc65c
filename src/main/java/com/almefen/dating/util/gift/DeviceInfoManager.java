/*
 * Holds device identifiers in a lazily created singleton: a channel id delivered by SdkIdLoader,
 * an IMEI read on request, a device id from DeviceIdUtils and the Bluetooth name from secure
 * settings. init fills in the channel id, device id and device name. It then turns on logging when
 * the device id matches an EDevelopmentDevices entry. readImei has to be called separately with an
 * activity; until then getImei returns its initial empty string.
 */
package com.almefen.dating.util.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.fragment.app.FragmentActivity;

import com.quararen.ut.DeviceIdUtils;
import com.quararen.ut.AppContextHolder;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.base.util.SpUtil;
import com.almefen.dating.enumeration.EDevelopmentDevices;
import com.almefen.dating.util.helper.SdkIdLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceInfoManager {

    private static DeviceInfoManager instance;

    public static DeviceInfoManager getInstance() {
        if (null == instance) {
            instance = new DeviceInfoManager();
        }
        return instance;
    }

    private String sdkId = "";
    private String imei = "";
    private String deviceId = "";
    private String deviceName = "";

    /*获取手机蓝牙名称*/
    private String getBluetoothName(Context activity) {
        String sDeviceId = null;

        // Reads the user-visible Bluetooth name from Settings.Secure; the result may be null,
        // which init turns into an empty string.
        sDeviceId = Settings.Secure.getString(activity
                        .getContentResolver(),//蓝牙
                "bluetooth_name");

        return sDeviceId;
    }

    private void enableDeveloperLogging(String did, Context context) {
        EDevelopmentDevices[] values = EDevelopmentDevices.values();
        for (EDevelopmentDevices device : values) {
            // Each development device id is compared with did, and a match turns on the stored
            // logger flag and resets the loggable state. A null did just fails equals, because did
            // is the argument.
            if (device.getDid().equals(did)) {
                SpUtil.openLoggerEnable(context);
                BaseLogUtils.resetLoggable(context);
            }
        }
    }

    public String getEncodedDeviceName() {
        try {
            // Example: a device name of "My Phone" comes back as "My+Phone", so it can be placed
            // in a URL query.
            return URLEncoder.encode(deviceName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.wtf("getDeviceName", "生成转义deviceName出错");
        return "";
    }

    @SuppressLint("MissingPermission")
    public void readImei(FragmentActivity activity) {
        // On API 26 and later getImei throws SecurityException without phone-state permission; it
        // is caught and imei keeps its previous value. Earlier versions call getDeviceId with no
        // catch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//26
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                imei = telephonyManager.getImei();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            Logger.logMsg("HomeActivity", "IMEI1 = " + imei);
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
            Logger.logMsg("HomeActivity", "IMEI2 = " + imei);
        }
    }

    public String getDeviceId() {
        // Reads the id again through DeviceIdUtils when init has not run or produced an empty id,
        // and keeps the result for later calls.
        if (NullCheckUtils.isNullOrEmpty(deviceId)) {
            deviceId = DeviceIdUtils.getDeviceId(AppContextHolder.getContext());
        }
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getSdkId() {
        return sdkId;
    }

    public void init(Context context) {
        //渠道
        new SdkIdLoader(new SdkIdLoader.Callback() {
            @Override
            public void onSdkId(String channelId, String appName, String appVersion) {
                // sdkId changes only when the loader calls onSdkId, and until then getSdkId
                // returns the empty initial value.
                sdkId = channelId;
            }
        }).load(context);

        // The device id is read here, before the logging check at the end of init, because that
        // check compares it with the developer device list.
        deviceId = DeviceIdUtils.getDeviceId(AppContextHolder.getContext());

        //设备名
        String name = getBluetoothName(context);
        deviceName = name == null ? "" : name;

        //日志开关
        enableDeveloperLogging(deviceId, context);
    }
}
