/*
 * String helpers for display: compact counts, a city name taken from a space-separated address, a
 * media type guessed from keywords in a URL, and random digit strings.
 */
package com.almefen.dating.util;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EMediaType;

import java.math.BigDecimal;
import java.util.Random;

public class TextFormatUtil
{
    public static String formatCount(Integer count)
    {
        // count must not be null, because comparing it unboxes it.
        if (count < 1000)
        {
            return count + "";
        }
        else
        {
            double dResult = count / 1000.0;
            // Rounds half-up to two decimals. For example, 1500 prints "1.5k", 1000 prints "1.0k",
            // and 1234567 prints "1234.57k" because there is no larger unit.
            double truncate = new BigDecimal(dResult).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String strResult = truncate + "k";
    
            return strResult;
        }
    }
    
    public static String extractCityName(String addr)
    {
        if (f.g.a.e.f_2.b(addr))
        {
            return "";
        }
        String[] regionParts = addr.split(" ");
        int length = regionParts.length;
        String realRegion = "";
        // split drops trailing empty strings, so an input of only spaces gives no parts and the
        // result stays empty.
        if (length > 0)
        {
            realRegion = regionParts[length - 1];
        }
        // Removes one trailing 市 or 县, so "广东省 深圳市" becomes "深圳".
        if (realRegion.endsWith("市") || realRegion.endsWith("县"))
        {
            realRegion = realRegion.substring(0, realRegion.length() - 1);
        }
        return realRegion;
    }
    
    public static EMediaType getMediaType(String coverUrl) {
        if (NullCheckUtils.isNullOrEmpty(coverUrl))
        {
            return EMediaType.UNKNOWN;
        }
        
        // Case-sensitive substring checks in this order; a URL containing both "image" and "video"
        // is IMAGE.
        if (coverUrl.contains("image"))
        {
            return EMediaType.IMAGE;
        }
        else if (coverUrl.contains("video"))
        {
            return EMediaType.VIDEO;
        }
        else if (coverUrl.contains("audio"))
        {
            return EMediaType.AUDIO;
        }
        else
        {
            return EMediaType.UNKNOWN;
        }
    }
    
    public static String randomDigits(int numDigits) {
        StringBuilder numberString = new StringBuilder();
        Random random = new Random();
    
        // Each digit is drawn independently from 0 to 9, so leading zeros can occur; zero or
        // negative numDigits gives an empty string.
        for (int i = 0; i < numDigits; i++) {
            int digit = random.nextInt(10); // 随机生成一个0到9之间的数字
            numberString.append(digit);
        }
    
        return numberString.toString();
    }
}
