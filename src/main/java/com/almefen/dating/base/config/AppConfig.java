/*
 * Holds app-wide settings in one eagerly built instance. init must run first: it reads the stored
 * environment flag into testEnv and switches the SpUtil stores to match, and switchEnvironment
 * later flips and saves that flag. The remaining getters return fixed ids and keys, and the base
 * and CDN URLs both come from getBaseUrl.
 */
package com.almefen.dating.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.quararen.ut.SpUtil;

/**
 * The app's settings: the server's base URL, the environment (test or release, kept across
 * restarts) and the ids the SDKs start with. The ids are plain local values for the stand-ins,
 * no real account's.
 */
public class AppConfig {
    /** 1 once the app has been started by a launch, 0 before. */
    public static int LAUNCH_FLAG = 0;
    /** Set from the server when the user is customer service; such users see raw network errors. */
    public static boolean isService = false;

    private static final AppConfig INSTANCE = new AppConfig();
    /**
     * Null until init runs; before that, testEnv is false and switchEnvironment flips it without
     * saving.
     */
    private SharedPreferences sp;
    private boolean testEnv;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the stored environment; the stores of SpUtil follow it. */
    public void init(Context context) {
        sp = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        testEnv = sp.getBoolean("test_env", false);
        SpUtil.switchEnvironment(context, testEnv);
    }

    /** The server's base URL: the system property app.baseUrl, else the server stand-in on this machine. */
    public String getBaseUrl() {
        // Read on every call, so a property set later changes the URL without a restart.
        return System.getProperty("app.baseUrl", "http://127.0.0.1:8080/");
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    /**
     * Returns the same value as isTestEnv.
     */
    public boolean isTestEnvironment() {
        return testEnv;
    }

    /** Flips between test and release and stores the choice for the next start. */
    public void switchEnvironment() {
        // Only the stored flag and testEnv change here; SpUtil keeps its current environment until
        // init runs again on the next start. commit writes synchronously, so the choice is on disk
        // when this returns.
        testEnv = !testEnv;
        if (sp != null) {
            sp.edit().putBoolean("test_env", testEnv).commit();
        }
    }

    /** Files and images are served beside the API. */
    public String getCdnUrl() {
        return getBaseUrl();
    }

    public String getServerApiKey() {
        return "local-api-key";
    }

    public int getTimSdkAppId() {
        return 1;
    }

    public String getAgoraAppId() {
        return "local-agora-app";
    }

    /** The IM user id of the customer-service assistant. */
    public String getImAssistant() {
        return "assistant";
    }

    public String getGameAppId() {
        return "local-game-app";
    }

    public String getGameAppKey() {
        return "local-game-key";
    }

    public String getWbAppId() {
        return "local-face-app";
    }

    public String getWbAppIdLicense() {
        return "local-face-license";
    }

    public String getAliYunAppKey() {
        return "local-risk-key";
    }

    /** The password that test accounts are filled in with. */
    public String getTestPwd() {
        return "123456";
    }
}
