/*
 * Holds a vehicle id, steward company id and paging values as strings, fixed by the constructor,
 * with no getters or setters.
 */
package com.zenmeno.instago.rentCar;

public class ComScoreRequest {
    private String vehId;
    private String stewardComId;
    private String pageIndex;
    private String pageSize;

    public ComScoreRequest(String vehId,String stewardComId,String pageIndex,String pageSize){
        this.vehId = vehId;
        this.stewardComId = stewardComId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
