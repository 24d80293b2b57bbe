/*
 * True only when every listed permission is granted to the context; an empty array counts as
 * granted.
 */
package com.talritix.carsharing.utils.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** 是否已授予全部权限 */
    @JvmStatic
    fun hasSelfPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
