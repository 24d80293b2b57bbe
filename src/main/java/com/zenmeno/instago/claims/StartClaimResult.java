/*
 * Holds the server's reply to starting a claim work order as plain String fields with a getter and
 * setter each, and no other logic. Because it is Serializable, an instance can be put in an Intent
 * or Bundle to pass the result to another screen.
 */
package com.zenmeno.instago.claims;

import java.io.Serializable;

/**
 * 开启理赔工单返回
 */

public class StartClaimResult implements Serializable {
    /**
     * Every field is a String, including the coordinates, amount and times, so callers must parse
     * them before any numeric or date work; no setter checks its input, and fields never set stay
     * null.
     */
    private String orderClaimId;
    private String policyOrderNo;
    private String orderNo;
    private String policyNo;
    private String sortNo;
    private String accidentNo;
    /**
     * Latitude and longitude are kept as the text they arrived in, so placing the accident on a
     * map needs both converted, e.g. with Double.parseDouble, and a null or empty value handled
     * first.
     */
    private String accidentLatitude;
    private String accidentLongitude;
    private String accidentAddress;
    private String orderClaimSource;
    private String claimStatus;
    private String createUser;
    private String createTime;
    /**
     * claimAmount is text, so summing or comparing amounts needs a numeric conversion first.
     */
    private String claimAmount;
    /**
     * createTime and claimCreateTime are kept as raw text, in whatever format the reply uses.
     */
    private String claimCreateTime;
    private String claimCreateMobile;

    public String getOrderClaimId() {
        return orderClaimId;
    }

    public void setOrderClaimId(String orderClaimId) {
        this.orderClaimId = orderClaimId;
    }

    public String getPolicyOrderNo() {
        return policyOrderNo;
    }

    public void setPolicyOrderNo(String policyOrderNo) {
        this.policyOrderNo = policyOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAccidentNo() {
        return accidentNo;
    }

    public void setAccidentNo(String accidentNo) {
        this.accidentNo = accidentNo;
    }

    public String getAccidentAddress() {
        return accidentAddress;
    }

    public void setAccidentAddress(String accidentAddress) {
        this.accidentAddress = accidentAddress;
    }

    public String getOrderClaimSource() {
        return orderClaimSource;
    }

    public void setOrderClaimSource(String orderClaimSource) {
        this.orderClaimSource = orderClaimSource;
    }

    public String getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public String getAccidentLongitude() {
        return accidentLongitude;
    }

    public void setAccidentLongitude(String accidentLongitude) {
        this.accidentLongitude = accidentLongitude;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getAccidentLatitude() {
        return accidentLatitude;
    }

    public void setAccidentLatitude(String accidentLatitude) {
        this.accidentLatitude = accidentLatitude;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getClaimCreateMobile() {
        return claimCreateMobile;
    }

    public void setClaimCreateMobile(String claimCreateMobile) {
        this.claimCreateMobile = claimCreateMobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getClaimCreateTime() {
        return claimCreateTime;
    }

    public void setClaimCreateTime(String claimCreateTime) {
        this.claimCreateTime = claimCreateTime;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }


}
