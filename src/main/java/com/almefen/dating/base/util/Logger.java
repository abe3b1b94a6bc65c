package com.almefen.dating.base.util;

import android.content.Context;

/**
 * Public entry points. Each one passes the stack position of the frame whose line, method and
 * class get reported.
 */
public class Logger extends BaseLogUtils {

    public static void initLogger(String appTag, Context context) {
        // Must be called once with a Context. Nothing is logged until then, and only while the
        // developer flag is set.
        init(appTag, context);
    }

    //-----------------   debug ---------------------
    /**
     * logcat: quickLog for debug.
     */
    public static void dbg(String msg) {
        // Position 4 is the one used for direct callers of these methods.
        quickLogDebug(4, null, msg);
    }

    public static void logMsgByMyLogUtils(String msg) {
        // Position 5 reports one frame further out, for messages routed through another helper
        // before reaching Logger.
        quickLogInfo(5, null, msg);
    }

    /**
     * logcat: quickLog for debug.
     */
    public static void dbg(String subTag, String msg) {
        quickLogDebug(4, subTag, msg);
    }

    /**
     * logcat: quickLog for debug.
     */
    public static void dbg(String tag, String subTag, String msg) {
        quickLogDebug(4, tag, msg);
    }


    //-----------------   info ---------------------
    /**
     * logcat: quickLog for info.
     */
    public static void logMsg(String msg) {
        quickLogInfo(4, null, msg);
    }

    /**
     * logcat: quickLog for info.
     */
    public static void logMsg(String subTag, String msg) {
        quickLogInfo(4, subTag, msg);
    }

    /**
     * logcat: quickLog for info.
     */
    public static void logMsg(String tag, String subTag, String msg) {
        quickLogInfo(4, tag, msg);
    }

    /**
     * logcat: quickLog for info.
     */
    public static void logMsgByMyLogUtils(String subTag, String msg) {
        quickLogInfo(5, subTag, msg);
    }


    //-----------------   waring ---------------------
    /**
     * logcat: quickLog for waring.
     */
    public static void attention(String msg) {
        quickLogWarning(4, null, msg);
    }

    /**
     * logcat: quickLog for waring.
     */
    public static void attentionByMyLogUtils(String subTag, String msg) {
        // Uses position 5, so the reported frame is one level beyond the direct caller.
        quickLogWarning(5, subTag, msg);
    }

    /**
     * logcat: quickLog for waring.
     */
    public static void attention(String subTag, String msg) {
        quickLogWarning(4, subTag, msg);
    }

    /**
     * logcat: quickLog for waring.
     */
    public static void attention(String tag, String subTag, String msg) {
        quickLogWarning(4, tag, msg);
    }

    // -------------------- error -----------------
    /**
     * logcat: quickLog for error.
     */
    public static void wtf(String msg) {
        quickLogError(4, null, msg);
    }

    /**
     * logcat: quickLog for error.
     */
    public static void wtfByMyLogUtils(String msg) {
        // Uses position 5, so the reported frame is one level beyond the direct caller.
        quickLogError(5, null, msg);
    }

    /**
     * logcat: quickLog for error.
     */
    public static void wtf(String subTag, String msg) {
        quickLogError(4, subTag, msg);
    }

    /**
     * logcat: quickLog for error.
     */
    public static void wtf(String tag, String subTag, String msg) {
        quickLogError(4, tag, msg);
    }

    /**
     * logcat: quickLog for error.
     */
    public static void wtfByMyLogUtils(String subTag, String msg) {
        quickLogError(5, subTag, msg);
    }

}
