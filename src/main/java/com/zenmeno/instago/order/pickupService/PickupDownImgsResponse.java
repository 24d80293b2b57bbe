package com.zenmeno.instago.order.pickupService;

import java.util.List;

/**
 * The photo urls already stored for one pickup leg. The server sends a bare array, which the
 * callback wraps as {data:[...]}.
 */
public class PickupDownImgsResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
