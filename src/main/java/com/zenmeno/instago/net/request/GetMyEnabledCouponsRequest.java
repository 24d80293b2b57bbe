/*
 * Carries the order details used to list usable coupons: the user and vehicle, the rental time
 * span, the optional Daijia service and its amount, the insurance and renter fees, and the golo,
 * login and package ids.
 */
package com.zenmeno.instago.net.request;

/**
 * 获取我的可用优惠券
 */

public class GetMyEnabledCouponsRequest {

    /**
     * 用户基本信息接口userId
     */
    private String userId;

    /**
     * 车辆id
     */
    private String vehId;



    /**
     * 结束时间
     */
    private String orderZkydycEndTime;

    /**
     * 开始时间
     */
    private String orderZkydycBeginTime;

    /**
     * 代驾服务（0：未选中、1：选中）
     */
    private String isSelectDaijia;

    /**
     * 代驾金额（可能为0）
     */
    private String daijiaAmount;

    /**
     * 保险金额
     */
    private String insuranceAmount;

    /**
     * 租客服务费
     */
    private String renterAmount;
    private String goloUserId;
    private String loginUserId;
    private String packageId;

    /**
     * Parameter order differs from field order. The two Daijia values come before the times, and
     * the end time comes before the begin time, so pass orderZkydycEndTime first.
     */
    public GetMyEnabledCouponsRequest(String userId, String vehId, String isSelectDaijia, String daijiaAmount, String orderZkydycEndTime, String orderZkydycBeginTime, String insuranceAmount, String renterAmount, String goloUserId, String loginUserId, String packageId) {
        this.renterAmount = renterAmount;
        this.userId = userId;
        this.isSelectDaijia = isSelectDaijia;
        this.daijiaAmount = daijiaAmount;
        this.orderZkydycEndTime = orderZkydycEndTime;
        this.orderZkydycBeginTime = orderZkydycBeginTime;
        this.vehId = vehId;
        this.insuranceAmount = insuranceAmount;
        this.goloUserId = goloUserId;
        this.loginUserId = loginUserId;
        this.packageId = packageId;
    }
}
