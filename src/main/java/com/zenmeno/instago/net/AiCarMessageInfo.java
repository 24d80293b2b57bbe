/*
 * Holds one car message's fields and formats them as a single line.
 */
package com.zenmeno.instago.net;

/**
 * 我的消息bean
 */

public class AiCarMessageInfo {
    public String address;
    public String day;
    public String time;
    public String vehicle;

    /**
     * Joins time, address, day and vehicle with labels; a null field prints as "null".
     */
    @Override
    public String toString() {
        return "时间:"+time+" 地点:"+address+" 租期:"+day+"天 车辆:"+vehicle;
    }
}
