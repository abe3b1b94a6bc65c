// Stand-in for lib_zxing's ZXingLibrary (obfuscated com.uuzuche.lib_zxing.activity.c): display metrics for its scan screen.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public final class c {
    public static DisplayMetrics displayMetrics;

    /** initDisplayOpinion: keeps the screen's metrics for the scanner's layout. */
    public static void a(Context context) {
        if (context != null) {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
    }
}
