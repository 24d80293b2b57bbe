/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. The key is derived from a
 * passphrase, and ciphertext travels as Base64 without line breaks. Decryption needs the same key
 * string that was used to encrypt.
 */
package com.renvenix.golo3.tools;

import android.util.Base64;

import com.renvenix.golo3.http.MD5Util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地保存内容的加解密: AES, 密钥由 key 的 MD5 得到, 密文为 Base64
 */
public class SignatureTool {

    public static String encryptString(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        // Text is encoded as UTF-8 before encryption, and decryptString decodes it back with
        // UTF-8.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decryptString(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        // NO_WRAP must match the encoder; a wrong key or a changed ciphertext makes doFinal throw,
        // and that exception propagates to the caller.
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
    }

    private static SecretKeySpec secretKey(String key) {
        // Uses the first 16 characters of MD5Util.MD5(key) in the platform charset; when they are
        // single-byte characters, this gives a 16-byte AES-128 key.
        return new SecretKeySpec(MD5Util.MD5(key).substring(0, 16).getBytes(), "AES");
    }
}
