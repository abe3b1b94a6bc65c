package com.almefen.dating.util.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {

    public static int readRotationDegree(String filePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientaion = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientaion) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    // 获取图片的宽高
    public static int[] getImageSize(String filePath) {
        int[] size = new int[2];
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            int outWidth = options.outWidth;
            int outHeight = options.outHeight;

            int rotationDegree = readRotationDegree(filePath);
            if (rotationDegree == 0) {
                size[0] = outWidth;
                size[1] = outHeight;
            } else {
                float MAX_WIDTH, MAX_HEIGHT;
                MAX_WIDTH = 480f;
                MAX_HEIGHT = 800f;
                if (rotationDegree == 270 || rotationDegree == 90) {
                    MAX_WIDTH = 800f;
                    MAX_HEIGHT = 480f;
                }

                //首先处理图片过大的问题
                int inSampleSize = 1;
                //宽>高且宽>MAX_WIDTH
                if (outWidth > outHeight && outWidth > MAX_WIDTH) {
                    inSampleSize = (int) (outWidth / MAX_WIDTH);
                } else if (outWidth < outHeight && outHeight > MAX_HEIGHT) {   //宽<高且高>MAX_HEIGHT
                    inSampleSize = (int) (outHeight / MAX_HEIGHT);
                }
                if (inSampleSize <= 0) {
                    inSampleSize = 1;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = inSampleSize;
                options.inDither = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

                Bitmap target = rotateBitmap(bitmap, rotationDegree);

                boolean swapSides = rotationDegree == 90 || rotationDegree == 270;
                size[0] = swapSides ? outHeight : outWidth;
                size[1] = swapSides ? outWidth : outHeight;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotationDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegree);
        Bitmap rotateBitmap = null;
        try {
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (rotateBitmap == null) {
            rotateBitmap = bitmap;
        }
        if (bitmap != rotateBitmap) {
            bitmap.recycle();
        }

        return rotateBitmap;
    }
}
