/*
 * Request body that groups id lists by business type for a sensitive-user query.
 */
package com.talritix.carsharing.bean

data class SensitiveUserQueryRequest(
    val requests: List<SensitiveUserQueryItem>
)
