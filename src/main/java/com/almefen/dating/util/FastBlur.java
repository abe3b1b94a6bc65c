/*
 * Blurs in two passes over an int pixel array. The first pass runs along each row into a scratch
 * array; the second runs along each column back into the original array, which is then written
 * into the returned bitmap.
 */
package com.almefen.dating.util;

import android.graphics.Bitmap;

/**
 * Box blur of a bitmap, rows then columns, each pixel the mean of its neighbours within the radius.
 */
public class FastBlur {

    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The source changes only when the caller allows it and it is mutable. Otherwise a mutable
        // ARGB_8888 copy is returned, even when radius is below 1.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(pix, tmp, w, h, 1, w, radius);
        pass(tmp, pix, h, w, w, 1, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs along lines of n pixels, lines apart by lineStep and pixels by step.
     */
    private static void pass(int[] in, int[] out, int n, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < n; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges. With radius 2, pixel 0 averages pixels 0 to
                // 2 (count 3), while a middle pixel averages 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(n - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps a high alpha byte from being read as negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }
}
