/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode, producing and accepting Base64 text
 * without line breaks; the String? extensions at the end simply forward to the object. Both
 * directions build a fresh Cipher on every call with the same key and IV, so only text made by
 * encrypt, or by a peer using identical settings, can be decrypted. Any failure is rethrown as
 * IllegalStateException.
 */
package com.talritix.carsharing.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-CBC 对称加解密工具。
 *
 * 加密输出 Base64 字符串，解密输入 Base64 密文。
 * 算法：AES/CBC/PKCS5Padding，密钥与向量固定，作为扩展函数使用：
 *       [String.encrypt]（加密后返回 Base64 字符串）、[String.decrypt]（传入密文返回明文）。
 */
object AesCipher {

    /**
     * The UTF-8 byte length of this string sets the AES key size, and the cipher accepts only 16,
     * 24 or 32 bytes.
     */
    private const val KEY = "AES_KEY_16_BYTES"
    private const val IV = "a661f28f09db850e"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /** 加密字符串，返回 Base64 编码结果；空串或 null 原样返回。 */
    fun encrypt(content: String?): String? {
        if (content.isNullOrEmpty()) return content
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION).apply {
                init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
                    IvParameterSpec(IV.toByteArray(Charsets.UTF_8))
                )
            }
            // NO_WRAP keeps the Base64 output on one line, and decrypt decodes with the same flag.
            Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Throwable) {
            throw IllegalStateException("AES encrypt failed", e)
        }
    }

    /** 解密 Base64 密文；空串或 null 原样返回。 */
    fun decrypt(cipherText: String?): String? {
        if (cipherText.isNullOrEmpty()) return cipherText
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION).apply {
                init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
                    IvParameterSpec(IV.toByteArray(Charsets.UTF_8))
                )
            }
            String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Throwable) {
            throw IllegalStateException("AES decrypt failed, input is not valid cipher text", e)
        }
    }
}

/** 加密字符串，返回 Base64 编码结果。 */
fun String?.encrypt(): String? = AesCipher.encrypt(this)

/** 解密 Base64 密文，返回明文。 */
fun String?.decrypt(): String? = AesCipher.decrypt(this)
