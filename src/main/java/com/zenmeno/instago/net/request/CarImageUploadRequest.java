/*
 * Describes one vehicle picture upload by user, picture type, order number and vehicle id.
 */
package com.zenmeno.instago.net.request;

/**
 * 车辆上传图片
 */

public class CarImageUploadRequest {
    private String userId;
    private String picType;
    private String orderNo;
    private String vehId;

    /**
     * Each value can still be replaced through its setter after construction, so changing picType
     * on one instance reuses it for another picture.
     */
    public CarImageUploadRequest(String userId, String picType, String orderNo, String vehId) {
        this.userId = userId;
        this.picType = picType;
        this.orderNo = orderNo;
        this.vehId = vehId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVehId() {
        return vehId;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }
}
