package com.talritix.carsharing.bean

/**
 * Desction:SensitiveUserRecord
 */
data class SensitiveUserRecord(
    val userId: Long,
    val phone: String?
)
