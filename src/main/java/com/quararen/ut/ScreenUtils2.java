package com.quararen.ut;

import android.content.res.Resources;

/** The display's size in pixels. */
public class ScreenUtils2 {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
