package com.zenmeno.instago.net.request;

/**
 * 车辆资料提交审核
 */
public class CarInfoCommitAuditRequest {
    private String carId;

    public CarInfoCommitAuditRequest(String carId) {
        this.carId = carId;
    }
}
