/*
 * Process-wide helper, built from the application context, for the install-unknown-apps
 * permission. When installs are already allowed, onGranted runs at once; otherwise a dialog can
 * open this app's settings page with startActivityForResult, and onGranted is not kept.
 * handlePermissionResult only compares the request code, so the caller re-checks
 * canInstallExternalApps after returning.
 */
package com.talritix.carsharing.utils.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * "安装未知应用"权限：检查、引导到设置页，并识别设置页返回的结果
 */
class ExternalAppPermissionHelper private constructor(private val context: Context) {

    /**
     * Before API 26 there is no per-app setting, so this is true.
     */
    fun canInstallExternalApps(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    /** 说明后打开本应用的"安装未知应用"设置页；返回后由Activity.onActivityResult经handlePermissionResult继续 */
    fun showPermissionRationale(activity: Activity, onGranted: () -> Unit) {
        if (canInstallExternalApps()) {
            onGranted()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("安装应用需要打开\"安装未知应用\"权限，请在设置中开启")
            .setPositiveButton("去设置") { dialog, _ ->
                dialog.dismiss()
                // Always true here, since below API 26 canInstallExternalApps already returned
                // true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
                    activity.startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION)
                }
            }
            .setNegativeButton("取消", null)
            .create().show()
    }

    /** 是否为本类发起的设置页返回 */
    @Suppress("UNUSED_PARAMETER")
    fun handlePermissionResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        requestCode == REQUEST_CODE_INSTALL_PERMISSION

    companion object {
        const val REQUEST_CODE_INSTALL_PERMISSION = 1003

        @Volatile
        private var INSTANCE: ExternalAppPermissionHelper? = null

        @JvmStatic
        fun getInstance(context: Context): ExternalAppPermissionHelper =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ExternalAppPermissionHelper(context.applicationContext).also { INSTANCE = it }
            }
    }
}
