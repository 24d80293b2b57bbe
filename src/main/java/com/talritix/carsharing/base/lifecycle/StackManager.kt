/*
 * Keeps one process-wide ordered list of activities, and its last element counts as the current
 * one. Callers push an activity on entry and pop it on exit. The class-based lookups and finishes
 * match on exact runtime class, and they leave entries in the list until popActivity or
 * finishActivity(activity) removes them.
 */
package com.talritix.carsharing.base.lifecycle

import android.app.Activity
import java.util.LinkedList

/**
 * Desction:添加删除Activity
 */
object StackManager {
    private val mActivityList = LinkedList<Activity>()

    /**
     * 获取当前Activity
     * */
    fun getCurrentActivity(): Activity? {
        return if (mActivityList.isEmpty()) {
            null
        } else {
            mActivityList.last
        }
    }

    /**
     * 进入界面添加到堆栈.
     * @param activity
     */
    fun pushActivity(activity: Activity) {
        // Moves an activity that is already present to the end: with [A, B, C], pushing A gives
        // [B, C, A], and pushing C leaves the list unchanged, so no duplicates form.
        if (mActivityList.contains(activity)) {
            //判断当前Activity 是不是在最上层
            if (mActivityList.last!=activity) {
                mActivityList.remove(activity)
                mActivityList.add(activity)
            }
        }else {
            mActivityList.add(activity)
        }
    }

    /**
     * 从堆栈移除activity
     * @param activity
     */
    fun popActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    fun findActivity(clazz: Class<*>): Boolean {
        var tmpActivity: Activity? = null
        for (activity in mActivityList) {
            // Uses exact class equality, so subclass instances do not match; the loop keeps
            // scanning after a hit.
            if (activity.javaClass == clazz) {
                tmpActivity = activity
            }
        }
        return tmpActivity != null

    }

    /**
     * 结束当前界面.
     */
    fun finishCurrentActivity() {
        val activity = getCurrentActivity()
        activity?.finish()
    }

    /**
     * 结束指定的Activity.
     * @param activity
     */
    fun finishActivity(activity: Activity) {
        mActivityList.remove(activity)
        activity.finish()
    }

    /**
     * 结束指定类名的Activity.
     */
    fun finishActivity(clazz: Class<*>) {
        for (activity in mActivityList) {
            if (activity.javaClass == clazz) {
                activity.finish()
            }
        }
    }

    /**
     * 结束所有的Activity.
     */
    fun finishAllActivity() {
        for (activity in mActivityList) {
            activity.finish()
        }
    }


}
