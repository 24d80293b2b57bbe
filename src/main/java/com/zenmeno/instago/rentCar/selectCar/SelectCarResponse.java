/*
 * Vehicle price-list response; getData returns the parsed vehicleList, and isExistVehicle is a
 * public flag.
 */
package com.zenmeno.instago.rentCar.selectCar;

import com.zenmeno.instago.net.result.BaseResult;

import java.util.List;

public class SelectCarResponse extends BaseResult {
    public boolean isExistVehicle;
    private List<SelectCarBean> vehicleList;

    public List<SelectCarBean> getData() {
        return vehicleList;
    }

}
