/*
 * Query response whose nullable data holds records grouped by business type.
 */
package com.talritix.carsharing.bean

data class SensitiveUserQueryResponse(
    val retcode: Int,
    val errcode: Int,
    val message: String?,
    val data: List<SensitiveUserData>?
)
