// Stand-in for the ACCS log of Aliyun push: writes to logcat.
package com.taobao.accs.utl;

import android.util.Log;

import java.util.Arrays;

public final class ALog {
    public static void d(String tag, String msg, Object... kv) {
        Log.d(tag, msg + (kv.length > 0 ? " " + Arrays.toString(kv) : ""));
    }

    public static void i(String tag, String msg, Object... kv) {
        Log.i(tag, msg + (kv.length > 0 ? " " + Arrays.toString(kv) : ""));
    }

    public static void e(String tag, String msg, Object... kv) {
        Log.e(tag, msg + (kv.length > 0 ? " " + Arrays.toString(kv) : ""));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
