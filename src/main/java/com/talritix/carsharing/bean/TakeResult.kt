package com.talritix.carsharing.bean

/**
 * Desction:图片选择结果
 */
data class TakeResult(
    val filePath: String,
    val fromType: Int
)
