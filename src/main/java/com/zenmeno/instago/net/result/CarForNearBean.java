/*
 * Wraps the nearby cars as a list of CarInfoData, which is null if never set.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 附近车辆
 */
public class CarForNearBean {
    private List<CarInfoData> data;

    public List<CarInfoData> getData() {
        return data;
    }
}
