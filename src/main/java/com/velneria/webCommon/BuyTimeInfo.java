/*
 * Start and end time strings, serialized inside booking and car-list data.
 */
package com.velneria.webCommon;

public class BuyTimeInfo{
    public String  startTimeDate;//取车时间戳
    public String endTimeDate;//还车时间戳
}
