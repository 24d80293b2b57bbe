/*
 * Starts the system package installer for a local APK file from an Activity. installApk first
 * checks that the file exists and, on Android 8.0+, asks ExternalAppPermissionHelper whether
 * installing unknown apps is allowed. If it is not, installApk shows that helper's rationale and
 * retries itself from the callback; otherwise performInstallation builds a VIEW intent and
 * launches it for a result. handleInstallResult recognises that result by its request code.
 */
package com.talritix.carsharing.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import com.talritix.carsharing.utils.permission.ExternalAppPermissionHelper
import java.io.File

/**
 * APK安装管理器
 *
 * 负责普通APK安装逻辑，权限获取由 ExternalAppPermissionHelper 统一处理。
 */
class ApkInstaller(private val context: Context) {
    
    companion object {
        private const val REQUEST_CODE_INSTALL_APK = 1002
        private const val APK_MIME_TYPE = "application/vnd.android.package-archive"
        
        @Volatile
        private var INSTANCE: ApkInstaller? = null
        
        /**
         * Double-checked locking: the volatile field makes the instance visible across threads,
         * and only the first caller's application context is kept, so later context arguments are
         * ignored.
         */
        fun getInstance(context: Context): ApkInstaller {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ApkInstaller(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    /**
     * 安装APK文件
     * 自动检查安装权限并引导用户
     */
    fun installApk(activity: Activity, apkFile: File) {
        if (!apkFile.exists()) {
            toast("APK文件不存在")
            return
        }

        val permissionHelper = ExternalAppPermissionHelper.getInstance(context)
        
        // 检查安装权限（Android 8.0+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!permissionHelper.canInstallExternalApps()) {
                // 使用统一的权限说明和引导
                permissionHelper.showPermissionRationale(activity) {
                    // The retry repeats the full check, so if the permission is still missing the
                    // rationale appears again instead of installing.
                    installApk(activity, apkFile) // 重新尝试安装
                }
                return
            }
        }
        
        performInstallation(activity, apkFile)
    }
    
    /**
     * 执行安装操作
     */
    private fun performInstallation(activity: Activity, apkFile: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // 适配不同Android版本的URI处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FileProvider.getUriForFile throws IllegalArgumentException when this
                    // authority is not registered or the file lies outside its configured paths;
                    // the generic catch below turns that into a failure toast.
                    val authority = "${context.packageName}.fileprovider"
                    val apkUri = FileProvider.getUriForFile(
                        context, 
                        authority, 
                        apkFile
                    )
                    setDataAndType(apkUri, APK_MIME_TYPE)
                    // The installer receives only a content URI, so it needs this temporary read
                    // grant to open the file.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    setDataAndType(
                        Uri.fromFile(apkFile), 
                        APK_MIME_TYPE
                    )
                }
                
                // 添加必要的标志位
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            
            // 使用 startActivityForResult 以便处理结果
            activity.startActivityForResult(intent, REQUEST_CODE_INSTALL_APK)
            
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未找到安装程序", Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            Toast.makeText(context, "安装权限被拒绝", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, "安装失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * 处理安装结果
     */
    fun handleInstallResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only the request code is compared, and resultCode and data are not examined, so true
        // means the result belongs to this installer, not that the installation succeeded.
        if (requestCode == REQUEST_CODE_INSTALL_APK) {
            // 返回 true 表示这是普通APK安装的结果
            return true
        }
        return false
    }
}
