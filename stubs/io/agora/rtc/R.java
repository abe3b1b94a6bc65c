// Stand-in for the Agora SDK's R: the one resource the app reads from it, mapped onto the app's own string.
package io.agora.rtc;

public final class R {
    public static final class string {
        public static final int app_name = com.ralnonor.shiguang.R.string.app_name;
    }
}
