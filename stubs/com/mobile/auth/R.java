// Stand-in for the R class of Aliyun's one-click login AAR: its colorAccent is the app's.
package com.mobile.auth;

public final class R {
    public static final class color {
        public static final int colorAccent = com.ralnonor.shiguang.R.color.colorAccent;
    }
}
