package com.teltanor.tool.utils.cipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具。两种摘要都输出小写十六进制字符串，登录等处发送的是
 * encryptSHA1ToString(encryptMd5Sting(密码))，即对32位小写MD5串的UTF-8字节再做SHA1，得到40位小写串。
 */
public class EncryptUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex characters.
     */
    public static String encryptMd5Sting(String data) {
        return digestToHex(data, "MD5");
    }

    /**
     * SHA-1 of the UTF-8 bytes, as 40 lower-case hex characters.
     */
    public static String encryptSHA1ToString(String data) {
        return digestToHex(data, "SHA-1");
    }

    private static String digestToHex(String data, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] bytes = md.digest(data.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime ships MD5 and SHA-1.
            throw new IllegalStateException(e);
        }
    }
}
