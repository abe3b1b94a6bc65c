/*
 * Sends a log line to the server by POST. Before sending, it prefixes the text with a platform tag
 * and the app's version name, which is read from PackageManager.
 */
package com.almefen.dating.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.almefen.dating.MainApplication;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyPostRequestBuilder;

/**
 * 日志接口
 */

public class LogApi {

    /**
     * Looks up the installed package by the application's own package name and returns its
     * versionName. If the lookup throws NameNotFoundException, it prints the stack trace and
     * returns null.
     */
    private static String getAppVersionName() {
        PackageManager pm = MainApplication.getInstance().getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(MainApplication.getAppContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return info.versionName;
    }

    public static void sendLog(String content, final DataResultCallback<Object> callback) {
        // For example, content "crash" with version 2.1 becomes "Android Log:2.1:crash". If the
        // version lookup failed, string concatenation yields "Android Log:null:crash".
        content = "Android Log:" + LogApi.getAppVersionName() + ":" + content;
        MyPostRequestBuilder builder = HttpHelper.newPostRequest("/api/log/log");
        builder.addParam("content", content);
        builder.request(callback);
    }

}
