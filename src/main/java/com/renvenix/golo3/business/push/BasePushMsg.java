/*
 * Static per-car unread counts shared by every subclass and instance. Callers must lock on the map
 * itself.
 */
package com.renvenix.golo3.business.push;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送消息的未读数, 按车辆统计
 */
public class BasePushMsg {
    protected static final Map<String, Integer> unReadCounts = new HashMap<>();

    /**
     * 清空所有未读数(退出登录时)
     */
    public static void initAllUnReadMsg() {
        // Locking on unReadCounts matches the lock used by subclasses such as
        // ProblemReportPushMsg.
        synchronized (unReadCounts) {
            unReadCounts.clear();
        }
    }
}
