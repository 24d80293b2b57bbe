/*
 * Carries a tenant flag, a car id and an optional message as an event object, like OrderEvent but
 * without a current type. The two-argument constructor leaves noCars null.
 */
package com.zenmeno.instago.order;

public class SelectCarOrderEvent {

    private boolean ISTENANT;
    private String carID;
    private String noCars;

    public SelectCarOrderEvent( boolean isTenant ,String carId ,String msg) {
        this.ISTENANT=isTenant;
        this.carID=carId;
        this.noCars= msg;
    }
    /**
     * Leaves noCars null, so receivers must allow for a missing message.
     */
    public SelectCarOrderEvent( boolean isTenant ,String carId ) {
        this.ISTENANT=isTenant;
        this.carID=carId;
    }

    public String getNoCars() {
        return noCars;
    }

    public void setNoCars(String noCars) {
        this.noCars = noCars;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public boolean isISTENANT() {
        return ISTENANT;
    }

    public void setISTENANT(boolean ISTENANT) {
        this.ISTENANT = ISTENANT;
    }
}
