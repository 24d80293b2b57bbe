package com.talritix.carsharing.bean

/**
 * Desction:SensitiveUserData
 */
data class SensitiveUserData(
    val businessType: String,
    val records: List<SensitiveUserRecord>?
)
