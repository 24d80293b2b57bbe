/*
 * Carries the owner's identity, token and order number for a receipt request, plus two
 * verification flags.
 */
package com.zenmeno.instago.net.request;

public class OrderForOwnerReceiptRequest {

    /**
     * 车主收车请求字段
     */
    private String loginUserId;
    private String token;
    private String vehOwnerId;
    private String orderNo;
    /**
     * 是否检验GPS或OBD
     */
    private String isVerifyDevice;
    /**
     * 是否检验驾驶目的地
     */
    private String isVerifyDrivingOrder;

    /**
     * Fields are assigned in a different order from the parameters, but each parameter goes to its
     * same-named field. Callers pass loginUserId, token, vehOwnerId, orderNo, then the two flags.
     */
    public OrderForOwnerReceiptRequest(String loginUserId, String token, String vehOwnerId, String orderNo,
                                       String isVerifyDevice, String isVerifyDrivingOrder) {
        this.loginUserId = loginUserId;
        this.vehOwnerId = vehOwnerId;
        this.orderNo = orderNo;
        this.token = token;
        this.isVerifyDevice = isVerifyDevice;
        this.isVerifyDrivingOrder = isVerifyDrivingOrder;
    }
}
