/*
 * Holder for a user ID, name and card number, all set through the constructor.
 */
package com.zenmeno.instago.authentication;

public class IDCardCheckRequest {

    public String userId;
    public String name;
    public String cardNo;


    public IDCardCheckRequest(String userId, String name, String cardNo) {
        this.userId = userId;
        this.name = name;
        this.cardNo = cardNo;
    }
}
