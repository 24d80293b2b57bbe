package com.talritix.carsharing.bean

/**
 * Desction:敏感用户查询数据结构
 */
data class SensitiveUserQueryItem(
    val businessType: String,
    val ids: List<Long>
)
