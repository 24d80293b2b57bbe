/*
 * Holds four public strings; toString joins them behind Chinese labels, printing any unset field
 * as "null".
 */
package com.talritix.carsharing.bean;

public class AiCarMessageInfo {
    public String time;
    public String address;
    public String day;
    public String vehicle;

    @Override
    public String toString() {
        return "时间:" + time +
                " 地点:" + address +
                " 租期:" + day + "天 " +
                "车辆:" + vehicle;
    }
}
