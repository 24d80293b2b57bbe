package com.zenmeno.instago.net.result;

/**
 * 车辆某日的租金
 */
public class VehrentInfoMoneyData {
    private String date;
    private String money;

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }
}
