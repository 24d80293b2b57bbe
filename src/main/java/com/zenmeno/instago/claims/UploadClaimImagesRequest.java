/*
 * Carries the three identifiers that link uploaded claim images to a claim work order, its order
 * and the user. The constructor sets all three, and the setters let a caller change any of them
 * later.
 */
package com.zenmeno.instago.claims;

public class UploadClaimImagesRequest {
    private String orderClaimId;
    private String orderNo;
    private String goloUserId;

    public UploadClaimImagesRequest(String orderClaimId, String orderNo, String goloUserId) {
        this.orderClaimId = orderClaimId;
        this.orderNo = orderNo;
        this.goloUserId = goloUserId;
    }

    public String getOrderClaimId() {
        return orderClaimId;
    }

    public void setOrderClaimId(String orderClaimId) {
        this.orderClaimId = orderClaimId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoloUserId() {
        return goloUserId;
    }

    public void setGoloUserId(String goloUserId) {
        this.goloUserId = goloUserId;
    }
}
