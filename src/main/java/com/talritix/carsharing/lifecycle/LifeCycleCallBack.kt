/*
 * Logs each activity's simple class name under the LifeCycle tag when it is created and when it is
 * destroyed; the other callbacks are empty. Nothing is logged unless an Application registers this
 * object with registerActivityLifecycleCallbacks.
 */
package com.talritix.carsharing.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.talritix.carsharing.base.ext.loge

/**
 * 记录Activity生命周期
 */
class LifeCycleCallBack : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // simpleName drops the package, so two activities with the same class name in different
        // packages produce identical lines.
        loge("onActivityCreated ${activity.javaClass.simpleName}", "LifeCycle")
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        loge("onActivityDestroyed ${activity.javaClass.simpleName}", "LifeCycle")
    }
}
