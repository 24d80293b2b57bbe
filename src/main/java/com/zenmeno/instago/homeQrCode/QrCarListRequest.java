/*
 * Holds the query for a car list as ten String values: activity scope, user position, rental date
 * range, a steward company id, sort settings and paging. It has one all-argument constructor, plus
 * a getter and setter for every field, so paging or filters can be changed on the same instance
 * between requests.
 */
package com.zenmeno.instago.homeQrCode;

public class QrCarListRequest {

    private String activityScope;
    private String userCurrentLat;
    private String userCurrentLon;
    private String rentEndDate;
    private String sortType;
    private String stewardComId;
    private String rentStartDate;
    private String sortFieldName;
    /**
     * The page index and page size are Strings like every other field, so callers pass numbers
     * already formatted, for example "1" and "20".
     */
    private String pageIndex;
    private String pageSize;

    /**
     * Parameter order differs from field order: the start date comes before the end date, and the
     * steward id comes before the sort type. Every argument is a String, so a swapped pair still
     * compiles and is caught only by the values that end up sent.
     */
    public QrCarListRequest(String activityScope, String userCurrentLat, String userCurrentLon, String rentStartDate, String rentEndDate, String stewardComId, String sortType,
                            String sortFieldName, String pageIndex, String pageSize) {
        this.activityScope = activityScope;
        this.userCurrentLat = userCurrentLat;
        this.userCurrentLon = userCurrentLon;
        this.rentEndDate = rentEndDate;
        this.sortType = sortType;
        this.stewardComId = stewardComId;
        this.rentStartDate = rentStartDate;
        this.sortFieldName = sortFieldName;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getActivityScope() {
        return activityScope;
    }

    public void setActivityScope(String activityScope) {
        this.activityScope = activityScope;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserCurrentLat() {
        return userCurrentLat;
    }

    public void setUserCurrentLat(String userCurrentLat) {
        this.userCurrentLat = userCurrentLat;
    }

    public String getUserCurrentLon() {
        return userCurrentLon;
    }

    public void setUserCurrentLon(String userCurrentLon) {
        this.userCurrentLon = userCurrentLon;
    }

    public String getRentEndDate() {
        return rentEndDate;
    }

    public void setRentEndDate(String rentEndDate) {
        this.rentEndDate = rentEndDate;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getStewardComId() {
        return stewardComId;
    }

    public void setStewardComId(String stewardComId) {
        this.stewardComId = stewardComId;
    }

    public String getRentStartDate() {
        return rentStartDate;
    }

    public void setRentStartDate(String rentStartDate) {
        this.rentStartDate = rentStartDate;
    }

    public String getSortFieldName() {
        return sortFieldName;
    }

    public void setSortFieldName(String sortFieldName) {
        this.sortFieldName = sortFieldName;
    }

}
