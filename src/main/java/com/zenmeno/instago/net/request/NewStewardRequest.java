/*
 * Asks for records of one vehicle, optionally for a given page.
 */
package com.zenmeno.instago.net.request;

public class NewStewardRequest {
    
    /**车辆ID*/
    private String goloVehId;
    /**页码*/
    private String pageIndex;
    /**每页条数*/
    private String pageSize;


    public NewStewardRequest(String goloVehId, String pageIndex) {
        this.goloVehId = goloVehId;
        this.pageIndex = pageIndex;
        // Page size is fixed at "10" here; the single-argument constructor below leaves both
        // pageIndex and pageSize null.
        this.pageSize = "10";
    }

    public NewStewardRequest(String goloVehId) {
        this.goloVehId = goloVehId;
    }
}
