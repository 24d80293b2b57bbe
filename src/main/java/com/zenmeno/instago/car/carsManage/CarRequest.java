package com.zenmeno.instago.car.carsManage;

/**
 * Query of the owner's car list: the page (10 cars a page), the plate or model searched for, and
 * the rent status filter ("" for all).
 */
public class CarRequest {
    public String pageIndex;
    public String searchValue;
    public String vehRentStatus;

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setVehRentStatus(String vehRentStatus) {
        this.vehRentStatus = vehRentStatus;
    }
}
