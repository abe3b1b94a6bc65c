/*
 * Decrypts RSA ciphertext given as a hex string, using a Base64-encoded PKCS#8 private key, and
 * returns the plaintext after a final Base64 decode. decryptByPrivate checks its inputs and builds
 * the key with loadPrivateKey. It turns the hex into bytes with hexToBytes, cuts them into
 * modulus-sized blocks with splitBytes, decrypts each block with PKCS#1 padding and joins the
 * pieces. Key-loading and cipher failures are logged and give null.
 */
package com.almefen.dating.util.image;

import android.util.Base64;

import com.almefen.dating.base.util.Logger;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA解密工具
 *
 */
public class RSAUtil {
    /**
     * 私钥解密的工具
     * @param content       公钥加密后的十六进制密文
     * @param strPrivateKey Base64编码的PKCS8私钥
     * @return 解密后再经Base64解码的明文，失败时为null
     */
    public static String decryptByPrivate(String content, String strPrivateKey) {

        // Null and empty inputs both give null before any key parsing starts.
        if (content == null || strPrivateKey == null || content.isEmpty() || strPrivateKey.isEmpty()) {
            Logger.wtf("RSAUtil->decryptByPrivate", "content or strPrivateKey is invalid");
            return null;
        }
        RSAPrivateKey privateKey = loadPrivateKey(strPrivateKey);

        if (privateKey == null) {
            Logger.wtf("RSAUtil->decryptByPrivate", "privateKey is null");
            return null;
        }
        String plaintext;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // One RSA block is the modulus length in bytes. A 2048-bit key gives 256, so every 512
            // hex characters form one block.
            int pl = privateKey.getModulus().bitLength() / 8;
            byte[] bs = hexToBytes(content);
            byte[][] ba = splitBytes(bs, pl);
            StringBuilder sb = new StringBuilder();
            for (byte[] output : ba
            ) {
                // Each block's bytes become a String in the platform charset. The pieces are
                // joined first and Base64-decoded only once, so Base64 text that spans block
                // boundaries is decoded as a whole.
                sb.append(new String(cipher.doFinal(output)));
            }
            content = sb.toString();
            plaintext = new String(Base64.decode(content, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException | IllegalBlockSizeException | NoSuchPaddingException | InvalidKeyException | BadPaddingException e) {
            e.printStackTrace();
            Logger.wtf("RSAUtil->decryptByPrivate", "解密失败 err = " + e.getMessage());
            return null;
        }
        return plaintext;
    }

    /**
     * Each pair of hex characters becomes one byte. length/2 rounds down, so an odd trailing
     * character is ignored; "abc" yields the single byte 0xAB. Upper-casing first lets lowercase
     * digits match hexCharToByte's table.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        hex = hex.toUpperCase();
        // 循环遍历输入的十六进制字符串
        char[] hexChars = hex.toCharArray();

        for (int i = 0; i < bytes.length; i++) {
            // 每个字节由两个十六进制字符组成
            byte b1 = hexCharToByte(hexChars[i * 2]);
            byte b2 = hexCharToByte(hexChars[i * 2 + 1]);
            // 将两个字节组合成一个字节，并存储到字节数组中
            bytes[i] = (byte) ((b1 << 4) | b2);
        }
        return bytes;
    }

    /**
     * 私钥的base64
     * 载入私钥
     *
     * @param privateKey
     */
    private static RSAPrivateKey loadPrivateKey(String privateKey) {
        // The Base64 text must decode to a PKCS#8 key. A spec that KeyFactory rejects, or a null
        // input caught as NullPointerException, is printed and yields null.
        try {
            byte[] bs = Base64.decode(privateKey, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(bs);
            KeyFactory fac = KeyFactory.getInstance("RSA");
            return (RSAPrivateKey) fac.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cuts values into consecutive blocks of length bytes, with the remainder in the last block.
     * For example, 600 bytes with length 256 give blocks of 256, 256 and 88. Empty input gives an
     * empty outer array. length must be positive, since % by zero throws.
     */
    public static byte[][] splitBytes(byte[] values, int length) {
        int more = values.length % length;
        int moreIndex = more == 0 ? 0 : 1;
        byte[][] result = new byte[values.length / length + moreIndex][];
        for (int i = 0; i < values.length / length + moreIndex; i++) {
            if (i == values.length / length && more != 0) {
                byte[] bytes = new byte[more];
                System.arraycopy(values, i * length, bytes, 0, more);
                result[i] = bytes;
            } else {
                byte[] bytes = new byte[length];
                System.arraycopy(values, i * length, bytes, 0, length);
                result[i] = bytes;
            }
        }
        return result;
    }

    // 将字符转为字节
    private static byte hexCharToByte(char c) {
        String hexString = "0123456789ABCDEF";
        return (byte) hexString.indexOf(c);
    }
}
