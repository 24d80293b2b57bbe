/*
 * Broadcasts a launcher badge update naming this package and its launch activity with the clamped
 * count, and remembers that count in badgeCount. The count is stored before the launch component
 * is looked up, so badgeCount changes even when no launch intent exists and nothing is sent.
 */
package com.talritix.carsharing.utils

import android.content.Context
import android.content.Intent
import com.talritix.carsharing.base.ext.loge

/**
 * 桌面图标角标：通过启动器通用广播设置未读数，0为清除
 */
object DeskBadgeUtil {
    var badgeCount = 0
        private set

    fun setBadge(context: Context, count: Int) {
        // Negative counts are clamped, so -3 is sent as 0.
        badgeCount = if (count < 0) 0 else count
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        try {
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", badgeCount)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", launcher.className)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            loge("设置角标失败 ${e.message}")
        }
    }
}
