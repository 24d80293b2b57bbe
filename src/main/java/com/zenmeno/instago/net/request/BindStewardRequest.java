package com.zenmeno.instago.net.request;

/**
 * 绑定车管家
 */
public class BindStewardRequest {
    private String id;
    private String vehicleId;
    private String userId;
    private String phone;
    private String remark;
    private String carNo;
    private String plateNo;
    private String vehicleType;

    public BindStewardRequest(String id, String vehicleId, String userId, String phone, String remark, String carNo, String plateNo, String vehicleType) {
        this.id = id;
        this.vehicleId = vehicleId;
        this.userId = userId;
        this.phone = phone;
        this.remark = remark;
        this.carNo = carNo;
        this.plateNo = plateNo;
        this.vehicleType = vehicleType;
    }
}
