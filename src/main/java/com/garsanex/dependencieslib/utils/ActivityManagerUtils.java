/*
 * Singleton list of live Activities, filled and emptied by SuperActivity's onCreate and onDestroy.
 * The kill methods finish Activities and drop them from the list. Each loop iterates a copy, so
 * killActivity can remove entries while the loop runs.
 */
package com.garsanex.dependencieslib.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的 Activity 栈: SuperActivity 创建时加入, 销毁时移除.
 */
public class ActivityManagerUtils {

    private static final ActivityManagerUtils instance = new ActivityManagerUtils();

    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public List<Activity> getActivities() {
        // A copy, so callers can loop over it while killActivity removes from activityStack.
        return new ArrayList<>(activityStack);
    }

    /**
     * 结束指定的 Activity
     */
    public void killActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Skips finish for an Activity that is already finishing, so finish is not requested
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的所有 Activity
     */
    public void killActivity(Class<?> cls) {
        for (Activity activity : getActivities()) {
            // An exact class match: subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                killActivity(activity);
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    public void killAllActivity() {
        for (Activity activity : getActivities()) {
            killActivity(activity);
        }
        // Also drops any entry added while the loop ran.
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        killAllActivity();
        // Terminates the process after finish is requested on each tracked Activity; the context
        // argument is not read.
        System.exit(0);
    }
}
