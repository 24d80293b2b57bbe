package com.talritix.carsharing.bean

/**
 * Desction:注销状态检查响应
 */
data class LogoffCheckResult(
    val code: Int,
    val message: String,
    val phoneCipher: String,
    val phonePlain: String
)
