/*
 * Base application that stores itself in a static instance for global context access, registers
 * lifecycle watchers, reads the version name and initializes MMKV, then hands off to the subclass
 * init.
 */
package com.talritix.carsharing.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.tencent.mmkv.MMKV
import com.talritix.carsharing.base.lifecycle.AppLifeObserver
import com.talritix.carsharing.lifecycle.LifeCycleCallBack

abstract class BaseApplication :  Application(), AppLifeObserver.AppLifeCallback {

    companion object {
        lateinit var instance: BaseApplication

       var watchAppLife = true

       var watchActivityLife = true

        fun applicationContext() : Context {
            return instance.applicationContext
        }
        lateinit var appVersion : String
    }

    override fun onCreate() {
        super.onCreate()
        // This must be set before anything calls applicationContext(), which otherwise throws on
        // the uninitialized lateinit.
        instance = this
        install()
        appVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        @Suppress("DEPRECATION")
        MMKV.initialize(this)
        init()
    }

    private fun install() {
        // Both flags are read only here, once, during onCreate, so changing them later has no
        // effect.
        if (watchActivityLife)
            registerActivityLifecycleCallbacks(LifeCycleCallBack())
        if (watchAppLife)
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifeObserver(this))
    }

    abstract fun init()

}
