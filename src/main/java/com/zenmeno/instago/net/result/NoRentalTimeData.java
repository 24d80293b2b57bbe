/*
 * Wraps the list of blocked dates; judgmentRentTimeData has exactly this shape.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 不可租日期列表
 */
public class NoRentalTimeData {
    private List<NoRentalTimeBean> data;

    public List<NoRentalTimeBean> getData() {
        return data;
    }
}
