/*
 * Carries the owner's identity, token and order number for a handover request, with two optional
 * flag strings. Three constructors let callers omit trailing flags, which then stay null.
 */
package com.zenmeno.instago.net.request;

public class OrderForOwnerHandoverRequest {

    /**
     * 车主交车请求字段
     * */
    private String loginUserId;
    private String token;
    private String vehOwnerId;
    private String orderNo;
    /**1 – 是否上车前置弹框*/
    private String isForce;
    /**1 – 是否验证驾驶证续次弹框*/
    private String isOkDriverLicense;

    /**
     * Full form: sets every field, including both isForce and isOkDriverLicense.
     */
    public OrderForOwnerHandoverRequest(String loginUserId, String token, String vehOwnerId, String orderNo,
                                        String isForce, String isOkDriverLicense) {
        this.loginUserId = loginUserId;
        this.token = token;
        this.vehOwnerId = vehOwnerId;
        this.orderNo = orderNo;
        this.isForce = isForce;
        this.isOkDriverLicense = isOkDriverLicense;
    }

    /**
     * Omits isOkDriverLicense, which stays null.
     */
    public OrderForOwnerHandoverRequest(String loginUserId, String token, String vehOwnerId, String orderNo,
                                        String isForce) {
        this.loginUserId = loginUserId;
        this.token = token;
        this.vehOwnerId = vehOwnerId;
        this.orderNo = orderNo;
        this.isForce = isForce;
    }
    /**
     * Omits both flags, so isForce and isOkDriverLicense stay null.
     */
    public OrderForOwnerHandoverRequest(String loginUserId, String token, String vehOwnerId, String orderNo) {
        this.loginUserId = loginUserId;
        this.token = token;
        this.vehOwnerId = vehOwnerId;
        this.orderNo = orderNo;
    }
}
