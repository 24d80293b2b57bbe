/*
 * Asks for one vehicle's earnings for a given year and month; each value is passed as a string and
 * stored unchanged.
 */
package com.zenmeno.instago.net.request;

public class VehrentInfoMoneyRequest {


    /**
     * 车主月份收益
     * id 车辆iD year 年 month 月
     */
    private String vehId;

    private String year;

    private String month;

    public VehrentInfoMoneyRequest(String vehId, String year, String month) {
        this.vehId = vehId;
        this.year = year;
        this.month = month;
    }
}
