/*
 * Holds a start and end time, each kept as a string.
 */
package com.velneria.webCommon;

public class SelectTimeInfo{
    public String startTime;//取车时间戳
    public String endTime;//还车时间戳
}
