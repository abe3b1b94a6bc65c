/*
 * Glide bitmap transformation that center-crops an image to the requested size and then draws it
 * with rounded corners of one fixed radius. The radius is part of the disk cache key, equals and
 * hashCode, so results for different radii are cached and compared separately.
 */
package com.almefen.dating.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    private float radius;

    public RoundedCornersTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // With radius 8, for example, the digest gets the class name followed by "8.0".
        messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which matches
        // Float.floatToIntBits in hashCode.
        return o instanceof RoundedCornersTransformation
                && Float.compare(((RoundedCornersTransformation) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + Float.floatToIntBits(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners fall on the final image; a 400 by 300 source with a 100
        // by 100 output, for example, is cropped to 100 by 100 before rounding.
        return applyRoundCorners(bitmapPool, TransformationUtils.centerCrop(bitmapPool, toTransform, outWidth, outHeight));
    }

    private Bitmap applyRoundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // ARGB_8888 keeps an alpha channel, so pixels outside the rounded shape can stay
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints each source pixel at the same coordinates; the rectangle matches the
        // source size, so CLAMP never has to stretch edge pixels.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The radius is in pixels of the cropped bitmap and is the same on both axes.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
