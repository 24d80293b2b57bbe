/*
 * Hex-encodes an MD5 digest; %02x prints each signed byte as unsigned, e.g. -1 as ff and 10 as 0a.
 */
package com.talritix.carsharing.utils.sign

import java.security.MessageDigest

object SignUtil {
    /** 请求签名：对data字符串做MD5，输出32位小写十六进制 */
    @JvmStatic
    fun dataDealWith(data: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
