/*
 * Builds a code bitmap from a string in whatever format the caller passes, with a logo painted
 * over its centre, and loads the round launcher icon as a ready logo. encodeQrWithLogo scales the
 * logo to about 48 by 48 pixels and encodes the text with ZXing at 400 by 400 in UTF-8. It then
 * fills an ARGB pixel array: points inside the central square copy logo pixels, dark modules
 * become black, and the rest stay 0, which ARGB_8888 shows as transparent.
 */
package com.almefen.dating.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.almefen.dating.resource.R;

import java.util.Hashtable;

/**
 * 二维码工具类
 *
 */
public class QrCodeUtil {

    /**
     * 生成带logo的二维码
     */
    public static Bitmap encodeQrWithLogo(String url, Bitmap logo, BarcodeFormat format) throws
            WriterException {
        /**
         * 二维码中间logo
         */
        int logoSize = 48;
        // The scale factors are 48 over each source dimension. For example, a 192x96 logo gets sx
        // 0.25 and sy 0.5, which gives about 48x48 whatever the source size.
        Matrix m = new Matrix();
        float sx = (float) logoSize / logo.getWidth();
        float sy = (float) logoSize / logo.getHeight();
        m.setScale(sx, sy);
        /* 设置缩放比例
         创建缩放后的位图
        */
        logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(),
                logo.getHeight(), m, false);

        /**
         * 生成二维码矩阵信息
         */
        MultiFormatWriter writer = new MultiFormatWriter();
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = writer.encode(url, format, 400, 400, hst);

        /**
         * 二维码信息位图
         */
        int width = matrix.getWidth();
        // The centre comes from the matrix's own width and height, not from the 400 passed to
        // encode.
        int height = matrix.getHeight();
        int xLogo = width / 2;
        int yLogo = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The bounds are strict. With width 400 and xLogo 200, x runs from 177 to 223,
                // which is 47 columns, and the logo offsets x - 200 + 24 run from 1 to 47.
                if (x > xLogo - logoSize / 2
                        && x < xLogo + logoSize / 2
                        && y > yLogo - logoSize / 2
                        && y < yLogo + logoSize / 2) {//如果在logo区域，用直接取logo相应位置的像素点位图像素
                    pixels[y * width + x] = logo.getPixel(x - xLogo + logoSize / 2, y - yLogo + logoSize / 2);
                } else {//不在logo区域
                    // Light modules are never written and keep the array's default of 0, which is
                    // transparent rather than white.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.parseColor("#000000");
                    }
                }
            }
        }


        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 通过像素数组生成bitmap
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Decodes the round launcher icon from resources, for use as the logo argument.
     */
    public static Bitmap loadLauncherIcon(Context context) {
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round);
        return b;
    }
}
