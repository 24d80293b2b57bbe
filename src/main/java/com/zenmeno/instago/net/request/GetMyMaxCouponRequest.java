/*
 * Bundles the inputs for a best-coupon lookup: a vehicle, a rental window, insurance and package
 * identifiers, a renter amount and two user IDs. All of them are strings, and the single
 * constructor fixes them.
 */
package com.zenmeno.instago.net.request;

public class GetMyMaxCouponRequest {

    /**车辆ID*/
    private String vehId;
    /**起始时间*/
    private String orderZkydycBeginTime;
    /**终止时间*/
    private String orderZkydycEndTime;
    /**融合险保险ID*/
    private String insuranceAmount;
    /**车主ID*/
    private String userId;
    /**租客金额*/
    private String renterAmount;
    /**用户ID*/
    private String goloUserId;
    /**保险packageId*/
    private String packageId;

    /**
     * Arguments follow this signature and not the field order: userId comes before renterAmount
     * and goloUserId. Nothing is checked, so null or empty strings are stored as given.
     */
    public GetMyMaxCouponRequest(String vehId, String orderZkydycBeginTime, String orderZkydycEndTime, String insuranceAmount, String userId, String renterAmount,String goloUserId,String packageId) {
        this.vehId = vehId;
        this.orderZkydycBeginTime = orderZkydycBeginTime;
        this.orderZkydycEndTime = orderZkydycEndTime;
        this.insuranceAmount = insuranceAmount;
        this.userId= userId;
        this.renterAmount= renterAmount;
        this.goloUserId= goloUserId;
        this.packageId= packageId;

    }
}
