// Stand-in for MagicIndicator (not served): dp to px.
package net.lucode.hackware.magicindicator.e;

import android.content.Context;

public class b_2 {
    public static int a(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
