/*
 * Request body that pairs a user id with a renter amount, both fixed by the constructor and
 * exposed through no getters.
 */
package com.zenmeno.instago.rentCar.selectCar;

public class CouponPackageRequest {
    String userId; //用户id
    String renterAmount;

    public CouponPackageRequest(String userId, String renterAmount) {
        this.userId = userId;
        this.renterAmount = renterAmount;
    }
}
