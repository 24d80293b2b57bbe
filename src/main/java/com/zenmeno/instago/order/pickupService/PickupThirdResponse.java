/*
 * Result of the cost query: the BaseResponse fields plus two cost strings, read by
 * SelectThirdActivity as the give cost for order type "1" and the take cost for type "2".
 */
package com.zenmeno.instago.order.pickupService;

import com.zenmeno.instago.net.result.BaseResponse;

public class PickupThirdResponse extends BaseResponse {

    private String giveServiceCost;
    private String takeServiceCost;

    public String getGiveServiceCost() {
        return giveServiceCost;
    }

    public void setGiveServiceCost(String giveServiceCost) {
        this.giveServiceCost = giveServiceCost;
    }

    public String getTakeServiceCost() {
        return takeServiceCost;
    }

    public void setTakeServiceCost(String takeServiceCost) {
        this.takeServiceCost = takeServiceCost;
    }
}
