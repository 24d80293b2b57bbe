/*
 * Immutable holder: the constructor sets all six values and the class has only getters, so a
 * request cannot change once built.
 */
package com.zenmeno.instago.claims;

/**
 * Opens a claim for an order: where the accident happened, the order, the contact phone and the
 * user.
 */
public class StartClaimRequest {
    private String accidentAddress;
    private String orderNo;
    private String mobile;
    /**
     * The coordinates are carried as text; nothing here parses or range-checks them.
     */
    private String accidentLatitude;
    private String accidentLongitude;
    private String goloUserId;

    /**
     * All six parameters are Strings, so order matters: address, order, mobile, latitude,
     * longitude, user id. Swapping latitude and longitude would still compile.
     */
    public StartClaimRequest(String accidentAddress, String orderNo, String mobile, String accidentLatitude,
                             String accidentLongitude, String goloUserId) {
        this.accidentAddress = accidentAddress;
        this.orderNo = orderNo;
        this.mobile = mobile;
        this.accidentLatitude = accidentLatitude;
        this.accidentLongitude = accidentLongitude;
        this.goloUserId = goloUserId;
    }

    public String getAccidentAddress() {
        return accidentAddress;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccidentLatitude() {
        return accidentLatitude;
    }

    public String getAccidentLongitude() {
        return accidentLongitude;
    }

    public String getGoloUserId() {
        return goloUserId;
    }
}
