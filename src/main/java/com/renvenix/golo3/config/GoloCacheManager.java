/*
 * Holds one static, process-wide list of event listeners.
 */
package com.renvenix.golo3.config;

import com.renvenix.golo3.message.EventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局缓存: 登录期间注册的事件监听, 退出登录时清空
 */
public class GoloCacheManager {
    private static final List<EventListener> eventListeners = new ArrayList<>();

    public static List<EventListener> getEventListeners() {
        // Returns the live list, so adding to or clearing it changes the shared cache for
        // everyone.
        return eventListeners;
    }
}
