/*
 * Clears the unread count of one car from the shared map.
 */
package com.renvenix.golo3.business.push;

/**
 * 车辆警告和故障消息
 */
public class ProblemReportPushMsg extends BasePushMsg {

    /**
     * 车辆的警告和故障未读数清零
     */
    public void clearMsgCount4CarId(String carId) {
        // An unknown or null carId simply removes nothing.
        synchronized (unReadCounts) {
            unReadCounts.remove(carId);
        }
    }
}
