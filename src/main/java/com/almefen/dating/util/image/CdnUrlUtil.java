/*
 * Builds CDN addresses, display sizes and cache keys for images. parseSizeFromUrl reads a size
 * written into the URL as digits, "x", digits and a dot. computeIconSize and getImageSize turn
 * that size into dimensions, using fixed defaults when the URL carries no size or the numbers
 * cannot be parsed. getImageKey takes the URL's key parameter or, failing that, an MD5 of the
 * resolved address.
 */
package com.almefen.dating.util.image;

import android.net.Uri;
import android.text.TextUtils;

import com.quararen.ut.DensityUtils;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.Md5Util;
import com.almefen.dating.base.util.NullCheckUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CdnUrlUtil {

    /**
     * Uses the same rules as GlideUtils.resolveUrl: the five prefixes pass through, a null or
     * empty value gives the CDN base, and anything else is appended to the base.
     */
    public static String resolveCdnUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return AppConfig.getInstance().getCdnUrl();
        }
        if (url.startsWith("content://") //
                || url.startsWith("/storage") //
                || url.startsWith("http://")//
                || url.startsWith("https://")//
                || url.startsWith("file://")) {
            return url;
        }
        return AppConfig.getInstance().getCdnUrl() + url;
    }

    public static int[] getIconSize(String url) {
        return computeIconSize(url, 1.f);
    }

    /**
     * Returns {width, height} with the height normalised to 15 × scale; the default is 32 × 15
     * scaled. For example, with scale 1 and "tag_64x30.png", the parsed size is 64 × 30 and the
     * height differs from 15, so rate = 30 / 15 = 2. The result is 32 × 15, which keeps the aspect
     * ratio.
     */
    public static int[] computeIconSize(String url, float scale) {
        String[] size = parseSizeFromUrl(url);
        String width = size[0];
        String height = size[1];
        int[] result = new int[2];
        result[0] = (int) Math.ceil(32.f * scale);
        result[1] = (int) Math.ceil(15.f * scale);
        // The URL carries no size, so the default is kept.
        if ("0".equals(width) && "0".equals(height)) {
            return result;
        }
        try {
            result[0] = (int) Math.ceil(Integer.parseInt(width) * scale);
            result[1] = (int) Math.ceil(Integer.parseInt(height) * scale);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("CdnUrlUtil", "genIconSize:生成尺寸出错 err = " + e.getMessage());
            return result;
        }
        //若尺寸不同比例,修改图片高度,宽度乘以对应比例
        if (result[1] != Math.ceil(15.f * scale)) {
            double rate = result[1] / Math.ceil(15.f * scale);
            result[0] = (int) ((double) result[0] / rate);
            result[1] = (int) (15.f * scale);
        }
        return result;
    }

    /**
     * Returns {width, height} for an image whose size is written in its URL, with width ÷ height
     * clamped to at least 0.67. Images with a ratio below 1 get half the screen width minus 15 and
     * a height of width ÷ ratio. Wider images start at the screen width minus dpToPx(32); if that
     * makes them taller than dpToPx(200), the height is capped there and the width becomes ratio ×
     * dpToPx(200). For example, "p_300x600.jpg" gives a ratio of 0.5, which is raised to 0.67.
     */
    public static double[] getImageSize(String url) {
        double[] result = new double[2];
        String[] size = parseSizeFromUrl(url);
        String width = size[0];
        String height = size[1];
        if ("0".equals(width) && "0".equals(height)) {
            result[0] = DensityUtils.dpToPx(200.f);
            result[1] = DensityUtils.dpToPx(200.f);
            return result;
        }
        float WIDTH = ScreenUtils2.getScreenWidth();
        try {
            double ratio = 0;
            double rawWidth = Integer.parseInt(width);
            double rawHeight = Integer.parseInt(height);
            // A zero width or height leaves the ratio at 0, which the clamp below raises to 0.67
            // instead of dividing by zero.
            if (rawWidth != 0 && rawHeight != 0) {
                ratio = rawWidth / rawHeight;
            }
            if (ratio < 0.67) {
                ratio = 0.67;
            }
            result[0] = WIDTH - DensityUtils.dpToPx(32.f);
            result[1] = result[0] / ratio;
            if (ratio < 1.f) {
                result[0] = (float) WIDTH / 2.f - 15.f;
                result[1] = result[0] / ratio;
            } else {
                if (result[1] > DensityUtils.dpToPx(200.f)) {
                    result[0] = ratio * DensityUtils.dpToPx(200.f);
                    result[1] = DensityUtils.dpToPx(200.f);
                }
            }
            // A non-positive result, such as one from a very small screen width, falls back to
            // dpToPx(200).
            if (result[0] <= 0) {
                result[0] = DensityUtils.dpToPx(200.f);
            }
            if (result[1] <= 0) {
                result[1] = DensityUtils.dpToPx(200.f);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("CdnUrlUtil", "图片尺寸获取错误 msg = " + e.getMessage());
        }
        result[0] = DensityUtils.dpToPx(200.f);
        result[1] = DensityUtils.dpToPx(200.f);
        return result;
    }

    /**
     * Finds the first "<digits>x<digits>." in the url and splits it around the "x", so
     * "img_120x80.jpg" gives {"120", "80"}. Without a match both entries stay "0", which the size
     * methods treat as unknown. The url must be non-null because it goes straight to the matcher.
     */
    public static String[] parseSizeFromUrl(String url) {
        String[] result = new String[]{"0", "0"};
        String regularExpression = "\\d+x\\d+\\.";
        Pattern p = Pattern.compile(regularExpression);
        Matcher m = p.matcher(url);
        if (!m.find()) {
            return result;
        }
        String size = m.group();
        String width = size.substring(0, size.indexOf("x"));
        String height = size.substring(size.indexOf("x") + 1, size.length() - 1);
        if (!NullCheckUtils.isNullOrEmpty(width)) {
            result[0] = width;
        }
        if (!NullCheckUtils.isNullOrEmpty(height)) {
            result[1] = height;
        }
        return result;
    }

    /**
     * Prefers the value of the "key" query parameter in the resolved URL; otherwise returns the
     * MD5 of the whole resolved URL. When the CDN base starts with http(s), a relative path and
     * its full CDN form therefore share one key. Empty input gives "".
     */
    public static String getImageKey(String url) {
        if (NullCheckUtils.isNullOrEmpty(url)) {
            return "";
        }
        String tmpUrl = resolveCdnUrl(url);
        Uri uri = Uri.parse(tmpUrl);
        String key = uri.getQueryParameter("key");
        if (!NullCheckUtils.isNullOrEmpty(key)) {
            return key;
        }
        key = tmpUrl;
        return Md5Util.md5(key);
    }
}
