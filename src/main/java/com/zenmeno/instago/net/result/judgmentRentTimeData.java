/*
 * Has the same list shape as NoRentalTimeData, with NoRentalTimeBean entries.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 所选时间段内不可租的日期
 */
public class judgmentRentTimeData {
    private List<NoRentalTimeBean> data;

    public List<NoRentalTimeBean> getData() {
        return data;
    }
}
