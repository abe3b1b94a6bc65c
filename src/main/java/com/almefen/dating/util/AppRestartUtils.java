/*
 * Restarts the app by queuing the launch activity in a cleared task and then killing the current
 * process.
 */
package com.almefen.dating.util;

import android.content.Context;
import android.content.Intent;

import com.almefen.dating.page.launch.LaunchActivity;

/**
 * 重启应用: starts the launch screen in a fresh task, then ends this process.
 */
public class AppRestartUtils {

    public static void restartApp(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The kill must come after startActivity, because the launch request already handed to the
        // system is what brings the app back.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
