/*
 * Rent for one vehicle day, made of year, month and date strings, a type, a price and a money
 * amount.
 */
package com.zenmeno.instago.net.result;

/**
 * 车辆某日的租金
 */
public class VehrentInfoMoneyData {
    private String year;
    private String month;
    private String date;
    /**
     * Type and price arrive as text, and nothing here relates the price to the money amount.
     */
    private String type;
    private String price;
    private String money;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }
}
