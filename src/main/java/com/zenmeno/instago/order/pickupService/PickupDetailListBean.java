/*
 * Holds a list of driving order details that is read and replaced as a whole. The list is null
 * until it is set.
 */
package com.zenmeno.instago.order.pickupService;

import com.zenmeno.instago.net.result.DrivingDetailOrderInfo;

import java.util.List;

public class PickupDetailListBean {

    List<DrivingDetailOrderInfo> drivingOrderList;

    public List<DrivingDetailOrderInfo> getDrivingOrderList() {
        return drivingOrderList;
    }

    /**
     * Stores the caller's list itself, so later changes by the caller show through the getter.
     */
    public void setDrivingOrderList(List<DrivingDetailOrderInfo> drivingOrderList) {
        this.drivingOrderList = drivingOrderList;
    }
}
