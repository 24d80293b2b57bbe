package com.velneria.activity.main.home;

import com.zenmeno.instago.net.result.CarInfoData;

import java.util.List;

/**
 * Car list reply: the array payload is wrapped as {data:[...]} by JsonCallback.
 */
public class HotCarsBean {

    private List<CarInfoData> data;

    public List<CarInfoData> getData() {
        return data;
    }

    public void setData(List<CarInfoData> data) {
        this.data = data;
    }
}
