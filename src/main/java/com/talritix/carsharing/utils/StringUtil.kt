package com.talritix.carsharing.utils

object StringUtil {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /** 18位身份证号校验：格式与末位校验码 */
    @JvmStatic
    fun isIDCard(idCard: String?): Boolean {
        if (idCard == null || !idCard.matches(Regex("^[1-9]\\d{16}[0-9Xx]$"))) return false
        var sum = 0
        for (i in 0 until 17) {
            sum += (idCard[i] - '0') * WEIGHTS[i]
        }
        // The weighted sum mod 11 indexes CHECK_CODES; e.g. a remainder of 2 requires a final X or
        // x.
        return CHECK_CODES[sum % 11] == idCard[17].uppercaseChar()
    }
}

/** 是否包含中文字符 */
fun String.isChinese(): Boolean = any { it in '\u4e00'..'\u9fa5' }
