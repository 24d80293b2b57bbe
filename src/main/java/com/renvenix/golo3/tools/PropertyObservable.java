/*
 * Routes numbered events to listeners. Listeners register the event numbers they want, or none for
 * all events. fireEvent moves delivery onto the main thread, takes a snapshot of matching
 * listeners under the lock and then calls them in registration order. The listeners map is the
 * only shared state and is guarded by synchronizing on itself.
 */
package com.renvenix.golo3.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件源: 监听者按事件号注册, fireEvent 在主线程把事件交给注册了该事件号的监听者.
 */
public class PropertyObservable {
    /**
     * Maps each listener to its event numbers; an empty list means every event. LinkedHashMap
     * keeps delivery in registration order.
     */
    private final Map<PropertyListener, List<Integer>> listeners = new LinkedHashMap<>();
    /**
     * Static, so every observable posts to the same main-thread handler.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 注册监听, events 为空时接收全部事件
     */
    public void addListener(PropertyListener listener, int... events) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            List<Integer> list = listeners.get(listener);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(listener, list);
            }
            // Duplicates are skipped. Calling again with no events adds nothing, so a listener
            // that already has events does not switch to receiving all events.
            for (int event : events) {
                if (!list.contains(event)) {
                    list.add(event);
                }
            }
        }
    }

    /**
     * 注册监听, 替换该监听者之前注册的事件
     */
    public void addListener1(PropertyListener listener, int... events) {
        // Removing first drops the old event list; addListener alone would merge the new events
        // into it.
        removeListener(listener);
        addListener(listener, events);
    }

    public void removeListener(PropertyListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void fireEvent(final int event, final Object... args) {
        // Off the main thread, the same event is re-posted and delivered later on the main thread,
        // so the caller returns before any listener runs.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    fireEvent(event, args);
                }
            });
            return;
        }
        // Listeners are collected under the lock and called outside it, so a listener can add or
        // remove listeners during its callback without a ConcurrentModificationException.
        List<PropertyListener> targets = new ArrayList<>();
        synchronized (listeners) {
            for (Map.Entry<PropertyListener, List<Integer>> entry : listeners.entrySet()) {
                if (entry.getValue().isEmpty() || entry.getValue().contains(event)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (PropertyListener listener : targets) {
            listener.onMessageReceive(this, event, args);
        }
    }
}
