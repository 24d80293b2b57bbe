/*
 * Holds one revenue record as get and set pairs for ids, amount, type, creation time, vehNo and
 * waterRemark, with no logic beyond storing values.
 */
package com.zenmeno.instago.net.result;

public class RevenueStreanBean {

    private String orderNo;
    private String recordId;
    /**
     * The amount is kept as text, so sums or comparisons need parsing by the caller.
     */
    private String totalAmount;
    /**
     * The only primitive field, so it reads 0 until set while every String field reads null;
     * profitTypeDesc is a separate string and is never derived from this number.
     */
    private int profitType;
    private String createTime;
    private String profitTypeDesc;
    private String vehNo;
    private String waterRemark;

    public String getVehNo() {
        return vehNo;
    }

    public void setVehNo(String vehNo) {
        this.vehNo = vehNo;
    }

    public String getWaterRemark() {
        return waterRemark;
    }

    public void setWaterRemark(String waterRemark) {
        this.waterRemark = waterRemark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getProfitType() {
        return profitType;
    }

    public void setProfitType(int profitType) {
        this.profitType = profitType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProfitTypeDesc() {
        return profitTypeDesc;
    }

    public void setProfitTypeDesc(String profitTypeDesc) {
        this.profitTypeDesc = profitTypeDesc;
    }
}
