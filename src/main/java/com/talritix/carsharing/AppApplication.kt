/*
 * Sets up the app process at startup: starts Koin with appModel, configures JPush according to the
 * stored privacy consent, initializes GoloApplication, then tries to start Bugly. The companion
 * object holds app-wide state, partly persisted through Preference delegates, and once-per-process
 * initializers for iFlytek speech and Bugly guarded by in-memory flags.
 */
package com.talritix.carsharing

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.iflytek.cloud.SpeechUtility
import com.tencent.bugly.crashreport.CrashReport
import com.talritix.carsharing.base.BaseApplication
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.di.appModel
import com.talritix.carsharing.utils.DeviceIdManager
import com.talritix.carsharing.utils.Preference
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class AppApplication : BaseApplication() {



    override fun init() {
        startKoin {
            androidContext(this@AppApplication)
            modules(appModel())
        }

        initJPush()

        com.velneria.GoloApplication.init(this)

        initializeBugly()
    }

    /**
     * JCollectionAuth is set before JPushInterface.init, so the push SDK starts with the consent
     * choice already applied.
     */
    private fun initJPush(){
        JPushInterface.setDebugMode(false)
        // 未同意隐私政策时不允许极光采集数据
        if (!privacy_policy_ok) {
            JCollectionAuth.setAuth(this as Context, false)
        } else {
            JCollectionAuth.setAuth(this as Context, true)
            // The device id is read only after consent; without it myDeviceId keeps its empty
            // default.
            myDeviceId = DeviceIdManager(this).getUniqueDeviceId()
        }
        JPushInterface.init(this)
    }

    companion object {
        /**
         * Each delegate reads and writes its value under the given key, with the second argument
         * returned when nothing is stored yet.
         */
        var  new_user: Boolean by Preference("new_user", true)
        var  show_notification: Boolean by Preference("show_notification", false)
        var  notificationPermissionRequested: Boolean by Preference("notification_permission_requested", false)
        var  privacy_policy_ok: Boolean by Preference("privacy_policy_ok", false)
        var  userId: String by Preference("user_id", "")
        var  token: String by Preference("token", "")
        var  goloUserId: String by Preference("golo_user_id", "")
        var userPhone: String by Preference("user_phone", "")
        /**
         * These two are not persisted and start empty in every new process.
         */
        var h5Version = ""
        var myDeviceId = ""

        /**
         * The flags live only in memory, so each process start runs each initializer again once.
         */
        private var mscInitialize = false
        private var buglyInitialize = false
        // 讯飞语音
        fun initializeMsc() {
            if (mscInitialize) {
                return
            }
            val param = StringBuilder()
            param.append("appid=" + "YOUR_MSC_APP_ID")
            param.append(",")
            param.append("engine_mode=msc")
            SpeechUtility.createUtility(BaseApplication.instance, param.toString())
            mscInitialize = true
        }

        // 腾讯崩溃日志初始化
        fun initializeBugly() {
            if (buglyInitialize) {
                return
            }
            // Without consent it returns before setting buglyInitialize, so calling this again
            // after consent is granted still initializes Bugly.
            if (!privacy_policy_ok) {
                return
            }
            CrashReport.initCrashReport(BaseApplication.instance, "YOUR_BUGLY_APP_ID", false)
            buglyInitialize = true
        }

    }

    override fun onForeground() {
        loge("onForeground", "ktx")
    }

    override fun onBackground() {
        loge("onBackground", "ktx")
    }

}
