/*
 * Event object carrying one nullable Boolean rental flag, set by the constructor and changeable
 * through its setter.
 */
package com.zenmeno.instago.carInfo;

/**
 * 出租成功事件
 */
public class RentalSuccessEvent {

    public RentalSuccessEvent(Boolean ISRENTAL) {
        this.ISRENTAL = ISRENTAL;
    }

    private Boolean ISRENTAL;

    public Boolean getISRENTAL() {
        return ISRENTAL;
    }

    public void setISRENTAL(Boolean ISRENTAL) {
        this.ISRENTAL = ISRENTAL;
    }
}
