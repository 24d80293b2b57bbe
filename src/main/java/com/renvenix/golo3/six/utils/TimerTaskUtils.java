/*
 * Keeps at most one Timer per tag in a static map; both methods lock the class, so starting and
 * stopping the same tag never interleave.
 */
package com.renvenix.golo3.six.utils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 按标签管理的周期任务: 每 period 毫秒把 runnable 交给 handler 执行
 */
public class TimerTaskUtils {
    private static final Map<String, Timer> timers = new HashMap<>();

    public static synchronized void startTimer(String tag, long period, final Runnable runnable, final Handler handler) {
        // Starting an existing tag first cancels its old timer, so a tag never runs twice.
        stopTimer(tag);
        Timer timer = new Timer(tag, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, period, period);
        timers.put(tag, timer);
    }

    public static synchronized void stopTimer(String tag) {
        Timer timer = timers.remove(tag);
        if (timer != null) {
            timer.cancel();
        }
    }
}
