/*
 * Outcomes of a permission request: Deny and Rationale carry affected permission names, Grant
 * carries none.
 */
package com.talritix.carsharing.utils.permission

sealed class PermissionResult {
    class Deny(
        val permissions: Array<String>,
    ) : PermissionResult()

    class Rationale(
        val permissions: Array<String>,
    ) : PermissionResult()

    object Grant : PermissionResult()
}
