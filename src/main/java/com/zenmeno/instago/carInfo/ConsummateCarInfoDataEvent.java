package com.zenmeno.instago.carInfo;

import com.zenmeno.instago.net.result.CarInfoData;

/**
 * Event handing the car's stored information to the pages of the car info wizard.
 */
public class ConsummateCarInfoDataEvent {
    private CarInfoData carInfoData;

    public ConsummateCarInfoDataEvent(CarInfoData carInfoData) {
        this.carInfoData = carInfoData;
    }

    public CarInfoData getCarInfoData() {
        return carInfoData;
    }
}
