package com.talritix.carsharing.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

/**
 * 应用市场工具：打开本应用在手机自带应用市场的详情页
 */
class MarketUtils private constructor() {

    /** 手机品牌，如 HUAWEI、XIAOMI */
    val deviceBrand: String
        get() = Build.BRAND ?: ""

    fun startMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast("未找到应用市场")
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false.
     */
    fun isInstalled(packageName: String, context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        private val tools = MarketUtils()

        @JvmStatic
        fun getTools(): MarketUtils = tools
    }
}
