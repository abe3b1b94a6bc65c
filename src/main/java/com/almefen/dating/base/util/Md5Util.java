/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters. Null or empty
 * input gives null.
 */
package com.almefen.dating.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static String byteArrayToHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] resultCharArray = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            // The >>> binds before &, and the mask drops the sign extension from byte-to-int
            // promotion. So byte 0xFF (-1) shifts to 0x0FFFFFFF, is masked to 15, and gives 'F'.
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }
        return new String(resultCharArray);
    }

    public static String md5(String content) {
        String ret = "";
        if(content==null||content.isEmpty()){
            // Null or empty input returns null, not the empty string.
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // String.getBytes uses the platform default charset.
            messageDigest.update(content.getBytes());
            // The table is uppercase, so the result is lowercased here.
            ret = byteArrayToHex(messageDigest.digest()).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the method returns "", not null.
            e.printStackTrace();
        }
        return ret;
    }
}
