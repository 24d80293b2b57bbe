/*
 * Hashes a string's UTF-8 bytes with MD5 and hex-encodes the 16-byte digest.
 */
package com.renvenix.golo3.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要(32 位小写十六进制)
 */
public class MD5Util {

    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned, so -1 prints as ff, and %02x pads 10
                // to 0a, giving exactly 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
