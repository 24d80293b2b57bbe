/*
 * Groups three public strings: pageType, identityStatus and drivingStatus; no behavior.
 */
package com.talritix.carsharing.bean;

public class GoPageInfo {
    public String pageType;
    public String identityStatus;
    public String drivingStatus;
}
