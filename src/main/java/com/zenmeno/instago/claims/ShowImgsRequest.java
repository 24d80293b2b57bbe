/*
 * Holds the claim id and the user type, both as strings, that ShowClaimsImage2Activity passes to
 * getClaimImages to fetch a claim's pictures.
 */
package com.zenmeno.instago.claims;

public class ShowImgsRequest {
    private String orderClaimId;
    private String userType;

    public ShowImgsRequest(String orderClaimId, String userType) {
        this.orderClaimId = orderClaimId;
        this.userType = userType;
    }

    public String getOrderClaimId() {
        return orderClaimId;
    }

    public void setOrderClaimId(String id) {
        this.orderClaimId = id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String type) {
        this.userType = type;
    }
}
