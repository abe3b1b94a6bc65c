/*
 * Static logging helpers, gated by one isLoggable flag that init and resetLoggable load from
 * SharedPreferences through SpUtil. Each quickLog method reads one frame of the current thread's
 * stack trace at a depth chosen by the caller. From that frame it takes the line number, method
 * name and class name, then hands the message to a level method and to logDetail. The level
 * methods build a tag from the app tag and up to two subtags. Logger calls the quickLog methods
 * with depth 4 for direct calls and 5 for calls coming through one more wrapper.
 */
package com.almefen.dating.base.util;

import android.content.Context;

public class BaseLogUtils {

    //logCat
    private static boolean isLoggable = false; //设置是否打印日志
    /**
     * Caches the result of checkAndCreateLogFile; once true it is never reset.
     */
    private static boolean isLogFileExists = false; //日志文件是否存在
    /**
     * Set only by init. Before that, string concatenation turns a null tag into the text "null" at
     * the start of every composed tag.
     */
    private static String tag;

    /**
     * logcat: quickLog for info.  ---> 项目使用
     */
    static void quickLogInfo(int stackPos, String externTag, String msg) {
        // Returns before the stack walk, so disabled logging costs no trace capture.
        if (!isLoggable) return;
        // Every call to getStackTrace builds a new array, and this method captures it four times
        // in total.
        if (NullCheckUtils.isNullOrEmpty(Thread.currentThread().getStackTrace())) {
            logErrorMsgWith2Tag("Thread.currentThread.getStackTrace is invalid.Can not quick log.",
                    "Logger", "quickLog");
            return;
        }
        // Depths 3 and below are refused, and no upper bound is checked. A depth past the end of
        // the trace throws ArrayIndexOutOfBoundsException.
        if (stackPos <= 3) {
            logErrorMsgWith2Tag("'stackPos' must bigger than 3", "Logger", "quickLog");
            return;
        }
        String logMsg = "[line:" + Thread.currentThread().getStackTrace()[stackPos].getLineNumber() +
                "]" + msg;
        String funcName = Thread.currentThread().getStackTrace()[stackPos].getMethodName();
        String detailLog = "\nFrom->" +
                Thread.currentThread().getStackTrace()[stackPos].getClassName();
        // A null or empty externTag leaves the caller's method name as the only subtag. Otherwise
        // the tag nests externTag before the method name.
        if (NullCheckUtils.isNullOrEmpty(externTag)) {
            logInfoMsgWithTag(logMsg, funcName);
            logDetail(detailLog, funcName);
        } else {
            logInfoMsgWith2Tag(logMsg, externTag, funcName);
            logDetail(detailLog, externTag, funcName);
        }
    }

    /**
     * logcat: quickLog for debug.  ---> 项目使用
     */
    static void quickLogDebug(int stackPos, String externTag, String msg) {
        // Same gate and checks as the info path.
        if (!isLoggable) return;
        if (NullCheckUtils.isNullOrEmpty(Thread.currentThread().getStackTrace())) {
            logErrorMsgWith2Tag("Thread.currentThread.getStackTrace is invalid.Can not quick log.",
                    "Logger", "quickLog");
            return;
        }
        if (stackPos <= 3) {
            logErrorMsgWith2Tag("'stackPos' must bigger than 3", "Logger", "quickLog");
            return;
        }
        // Unlike info, a newline separates the marker from the message: "[line:42]\nhi".
        String logMsg = "[line:" + Thread.currentThread().getStackTrace()[stackPos].getLineNumber() +
                "]\n" + msg;
        String funcName = Thread.currentThread().getStackTrace()[stackPos].getMethodName();
        String detailLog = "\nFrom->" +
                Thread.currentThread().getStackTrace()[stackPos].getClassName();
        if (NullCheckUtils.isNullOrEmpty(externTag)) {
            logDebugMsgWithTag(logMsg, funcName);
            logDetail(detailLog, funcName);
        } else {
            logDebugMsgWith2Tag(logMsg, externTag, funcName);
            logDetail(detailLog, externTag, funcName);
        }
    }

    /**
     * logcat: quickLog.  ---> 项目使用
     */
    static void quickLogWarning(int stackPos, String externTag, String msg) {
        // Warning follows the same frame lookup as debug.
        if (!isLoggable) return;
        if (NullCheckUtils.isNullOrEmpty(Thread.currentThread().getStackTrace())) {
            logErrorMsgWith2Tag("Thread.currentThread.getStackTrace is invalid.Can not quick log.",
                    "Logger", "quickLog");
            return;
        }
        if (stackPos <= 3) {
            logErrorMsgWith2Tag("'stackPos' must bigger than 3", "Logger", "quickLog");
            return;
        }
        String logMsg = "[line:" + Thread.currentThread().getStackTrace()[stackPos].getLineNumber() +
                "]\n" + msg;
        String funcName = Thread.currentThread().getStackTrace()[stackPos].getMethodName();
        String detailLog = "\nFrom->" +
                Thread.currentThread().getStackTrace()[stackPos].getClassName();
        // Chooses the one-tag or two-tag form, just as the other levels do.
        if (NullCheckUtils.isNullOrEmpty(externTag)) {
            logWarningMsgWithTag(logMsg, funcName);
            logDetail(detailLog, funcName);
        } else {
            logWarningMsgWith2Tag(logMsg, externTag, funcName);
            logDetail(detailLog, externTag, funcName);
        }
    }

    /**
     * logcat: quickLog.  ---> 项目使用
     */
    static void quickLogError(int stackPos, String externTag, String msg) {
        // Errors also need the flag; with logging off, nothing runs.
        if (!isLoggable) return;
        if (NullCheckUtils.isNullOrEmpty(Thread.currentThread().getStackTrace())) {
            logErrorMsgWith2Tag("Thread.currentThread.getStackTrace is invalid.Can not quick log.",
                    "Logger", "quickLog");
            return;
        }
        // Both guards report through logErrorMsgWith2Tag, which is gated by the same flag.
        if (stackPos <= 3) {
            logErrorMsgWith2Tag("'stackPos' must bigger than 3", "Logger", "quickLog");
            return;
        }
        String logMsg = "[line:" + Thread.currentThread().getStackTrace()[stackPos].getLineNumber() +
                "]\n" + msg;
        String funcName = Thread.currentThread().getStackTrace()[stackPos].getMethodName();
        String detailLog = "\nFrom->" +
                Thread.currentThread().getStackTrace()[stackPos].getClassName();
        if (NullCheckUtils.isNullOrEmpty(externTag)) {
            logErrorMsgWithTag(logMsg, funcName);
            logDetail(detailLog, funcName);
        } else {
            logErrorMsgWith2Tag(logMsg, externTag, funcName);
            logDetail(detailLog, externTag, funcName);
        }
    }

    /**
     * logcat: debug log with tag.  ---> 项目使用
     */
    static void logDebugMsgWithTag(String msg, String subTag) {
        if (!isLoggable) return;
        // With tag "App" and subTag "onCreate" this yields "App_tag->onCreate".
        String useTag = tag + "_tag->" + subTag;
    }

    /**
     * logcat: info log with tag.  --->> 项目使用
     */
    static void logInfoMsgWithTag(String msg, String subTag) {
        if (!isLoggable) return;
        String useTag = tag + "_tag->" + subTag;
    }

    /**
     * logcat: warning log with tag.  --->>  项目使用
     */
    static void logWarningMsgWithTag(String msg, String subTag) {
        if (!isLoggable) return;
        String useTag = tag + "_tag->" + subTag;
    }

    /**
     * logcat: error log with tag.  --->>  项目使用
     */
    static void logErrorMsgWithTag(String msg, String subTag) {
        if (!isLoggable) {
            return;
        }
        String useTag = tag + "_tag->" + subTag;
    }

    /**
     * logcat: debug log with 2level-tag.  --->>  项目使用
     */
    static void logDebugMsgWith2Tag(String msg,
                                    String tag1, String tag2) {
        if (!isLoggable) return;
        // Gives "App_tag->Net->request" for tag1 "Net" and tag2 "request".
        String useTag = tag + "_tag->" + tag1 + "->" + tag2;
    }

    /**
     * logcat: error log with 2level-tag.  --->>  项目使用
     */
    static void logErrorMsgWith2Tag(String msg,
                                    String tag1, String tag2) {
        if (!isLoggable) return;
        String useTag = tag + "_tag->" + tag1 + "->" + tag2;
    }

    /**
     * logcat: info log with 2level-tag.  --->>  项目使用
     */
    static void logInfoMsgWith2Tag(String msg,
                                   String tag1, String tag2) {
        if (!isLoggable) return;
        String useTag = tag + "_tag->" + tag1 + "->" + tag2;
    }

    /**
     * logcat: warning log with 2level-tag.  --->>  项目使用
     */
    static void logWarningMsgWith2Tag(String msg,
                                      String tag1, String tag2) {
        if (!isLoggable) return;
        String useTag = tag + "_tag->" + tag1 + "->" + tag2;
    }

    /**
     * logcat: debug log.  --->> 项目使用
     */
    static void logDebugMsg(String msg) {
        if (!isLoggable) return;
        // The level methods without a subtag only append "_tag", for example "App_tag".
        String useTag = tag + "_tag";
    }

    /**
     * logcat: info log.  --->> 项目使用
     */
    static void logInfoMsg(String msg) {
        if (!isLoggable) return;
        String useTag = tag + "_tag";
    }

    /**
     * logcat: warning log.  --->> 项目使用
     */
    static void logWarningMsg(String msg) {
        if (!isLoggable) return;
        String useTag = tag + "_tag";
    }

    /**
     * logcat: error log.  --->> 项目使用
     */
    static void logErrorMsg(String msg) {
        if (!isLoggable) return;
        String useTag = tag + "_tag";
    }

    /**
     * logcat: detail log msg.  --->> 项目使用
     */
    static void logDetail(String msg) {
        if (!isLoggable) return;
        String useTag = tag + "_tag";
    }

    static void logDetail(String msg, String func) {
    }

    static void logDetail(String msg, String moduleName, String func) {
    }


    /**
     * ======================================================================================
     * logcat: init this class.  --->> 项目使用
     */
    protected static void init(String appTag, Context context) {
        // The tag must be set first; until resetLoggable runs, isLoggable stays false and every
        // method returns at once.
        tag = appTag;
        resetLoggable(context);
    }

    static void writeLogMsg(String msg) {
    }

    public static void resetLoggable(Context context) {
        //开关log
        isLoggable = false;
        // Reads the "isDeveloper" boolean from the developer preferences, defaulting to false.
        isLoggable = SpUtil.getIsLoggerEnable(context);
    }

    static boolean checkAndCreateLogFile() {
        // Always reports success, so isLogFileExists becomes true on its first call.
        return true;
    }

    /**
     * ======================================================================================
     * logcat: 日志文件存在？
     */
    static boolean isLogFileExists() {
        // Once set, the cached flag short-circuits any further check.
        if (isLogFileExists) return true;
        isLogFileExists = checkAndCreateLogFile();
        return isLogFileExists;
    }

    /**
     * 获取 是否打印log
     */
    public static boolean getIsLoggable() {
        return isLoggable;
    }
}
