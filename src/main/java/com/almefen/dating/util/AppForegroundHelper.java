/*
 * Checks whether the app's main process is in the foreground and, if not, moves the app's task to
 * the front. It retries while a shared static counter stays below six, and resetAndBringToFront
 * zeroes that counter before trying.
 */
package com.almefen.dating.util;

import android.app.ActivityManager;
import android.content.Context;

import com.almefen.dating.MainApplication;

import java.util.List;

public class AppForegroundHelper
{
    /**
     * Counts calls since the last reset; bringAppToFront retries only while the count is below 6.
     */
    private static int bringToFrontCount = 0;

    public static boolean isAppInForeground() {
        Context context = MainApplication.getAppContext();
        
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager
                .getRunningAppProcesses();
        // Only a process whose name equals the application's process name and whose importance is
        // FOREGROUND makes the app count as foreground.
        for (ActivityManager.RunningAppProcessInfo process:processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        
        return false;
    }

    public static void bringAppToFront()
    {
        bringToFrontCount ++;
        if (!isAppInForeground())
        {
            OldLogHelper.logMessage("不在前台运行 将其移动到前台");
            ActivityManager activityManager = (ActivityManager) MainApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
    
            // Scans up to 100 tasks and moves the first one whose top activity belongs to this
            // package; if none matches, nothing moves.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : tasks)
            {
                if (task.topActivity.getPackageName().equals(MainApplication.getAppContext().getPackageName()))
                {
                    activityManager.moveTaskToFront(task.id, 0);
                    OldLogHelper.logMessage("移动结束 是否在前台：" + isAppInForeground() + " count = " + bringToFrontCount);
                    
                    // Trace after a reset: call 1 sets the count to 1 and may recurse, and call 6
                    // sets it to 6 and stops, so there are at most six moves. Without a reset, a
                    // count already at 6 or more allows no retry.
                    if (bringToFrontCount < 6 && !isAppInForeground()) {
                        bringAppToFront();
                    }
                    return;
                }
            }
        }
        else
        {
            OldLogHelper.logAttention("正在前台运行 无需移动到前台");
        }
    }
    
    /**
     * 强行移动到前台
     */
    public static void resetAndBringToFront() {
        bringToFrontCount = 0;
        bringAppToFront();
    }
}
