// Stand-in for MagicIndicator (not served): blends two colours by a fraction.
package net.lucode.hackware.magicindicator.e;

import android.animation.ArgbEvaluator;

public class a_2 {
    public static int a(float fraction, int startColor, int endColor) {
        return (Integer) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }
}
