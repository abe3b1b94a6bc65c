// Stand-in for Tencent Bugly's crash report (its served SDK uploads to the vendor's cloud): keeps what it is given, sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static UserStrategy strategy;
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        // appId and debug are ignored and no crash handler is installed here, unlike Bugly, which
        // starts catching crashes.
        strategy = userStrategy;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static class UserStrategy {
        private String appChannel;
        private String appVersion;
        private String deviceId;
        private String deviceModel;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setDeviceID(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }
    }
}
