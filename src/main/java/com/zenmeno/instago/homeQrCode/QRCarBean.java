package com.zenmeno.instago.homeQrCode;

import com.zenmeno.instago.net.result.CarInfoData;

import java.util.List;

/**
 * One page of a steward company's cars. activityShopId names the activity shop when the code
 * belongs to one; a logged-out user is then offered to register there.
 */
public class QRCarBean {

    public String activityShopId;
    private List<CarInfoData> list;

    public List<CarInfoData> getList() {
        return list;
    }
}
