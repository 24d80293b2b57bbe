/*
 * Holds the list of vehicle brands carried in a response's data field.
 */
package com.zenmeno.instago.car;

import java.util.List;

public class BrandsResponse {

    private List<VehicleBrand> data;

    public List<VehicleBrand> getData() {
        return data;
    }
}
