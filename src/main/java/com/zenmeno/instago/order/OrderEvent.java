/*
 * Carries a tenant flag, a car id, an optional message and a current type between screens as an
 * event object. The three-argument constructor leaves the message (noCars) null, and currentType
 * is set only through the constructors.
 */
package com.zenmeno.instago.order;

public class OrderEvent {
    private boolean ISTENANT;
    private String currentType;
    private String carID;
    private String noCars;
    public OrderEvent( boolean isTenant ,String carId ,String msg,String currentType) {
        this.ISTENANT=isTenant;
        this.carID=carId;
        this.noCars= msg;
        this.currentType=currentType;
    }
    /**
     * Leaves noCars null, so receivers must allow for a missing message.
     */
    public OrderEvent( boolean isTenant ,String carId ,String currentType) {
        this.ISTENANT=isTenant;
        this.carID=carId;
        this.currentType=currentType;
    }

    public boolean isISTENANT() {
        return ISTENANT;
    }

    public void setISTENANT(boolean ISTENANT) {
        this.ISTENANT = ISTENANT;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getNoCars() {
        return noCars;
    }

    public void setNoCars(String noCars) {
        this.noCars = noCars;
    }
}
