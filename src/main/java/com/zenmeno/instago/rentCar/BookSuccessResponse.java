/*
 * Holds the order number and real cost returned after a booking is saved.
 */
package com.zenmeno.instago.rentCar;

public class BookSuccessResponse {

    private String orderNo;
    private String orderRealCost;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderRealCost() {
        return orderRealCost;
    }
}
