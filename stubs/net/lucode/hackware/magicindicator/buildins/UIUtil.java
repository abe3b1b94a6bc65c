// Stand-in for MagicIndicator (not served): dp to px.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

import net.lucode.hackware.magicindicator.e.b_2;

public class UIUtil {
    public static int dip2px(Context context, double dp) {
        return b_2.a(context, dp);
    }
}
