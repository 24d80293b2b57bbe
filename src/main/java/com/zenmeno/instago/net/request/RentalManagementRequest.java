/*
 * Holds a vehicle's full rental settings for saving: lease, daily, weekend, holiday, weekly and
 * monthly prices, insurance, deposit, renter credit limit, sharing, activity range, pickup and
 * return points with coordinates, owner auto-receipt, and a list of dates. Everything arrives
 * through one 26-argument constructor and there are no setters, so changing a setting means
 * building a new instance. Prices, coordinates and flags are all strings, so numeric formatting is
 * left to the caller.
 */
package com.zenmeno.instago.net.request;

import java.util.List;

public class RentalManagementRequest {

    /**
     * 租赁管理请求字段
     * */

    private String drivingRequire;
    private String insurance;
    private String vehId;
    private String token;
    private String leasePrice;
    private String insurancePrice;
    private String creditRequire;
    /**
     * Like the other flags here, this is a string rather than a boolean, so the caller chooses its
     * encoding.
     */
    private String isShareFriendOnly;

    /**
     * 车辆活动范围(围栏)
     * Co 本地市 Cu 跨本市 Cn 跨省
     * **/
    private String activityScope;

    /**
     * 取车地址
     * */
    private String pickupAddress;
    /**
     * 还车地址
     * */
    private String returnAddress;
    /**
     * 取车经度
     * */
    private String pickupLongitude;
    /**
     * 取车纬度
     * */
    private String pickupLatitude;
    /**
     * 还车纬度
     * */
    private String returnLatitude;
    /**
     * 还车经度
     * */
    private String returnLongitude;

    /**
     * userId and loginUserId come in as separate parameters, and the constructor does not link
     * them, so a caller must supply both.
     */
    private String userId;

    private String loginUserId;

    /**
     * 三者险
     */
    private String thirdInsurance;

    /**
     * 押金
     */
    private String deposit;

    private String isOwnerAutoReceipt;

    /**
     * dateList is the only field that is not a string; the caller decides the format of its
     * elements.
     */
    private List<String> dateList;
    /**
     * 节假日价格
     */
    private String holidayPrice;
    /**
     * 周租金
     */
    private String weekRent;

    /**
     * 月租金
     */
    private String monthRent;
    /**
     * 日常价格
     */
    private String springPrice;

    /**
     * 周末价格
     */
    private String weekendPrice;

    /**
     * 日常最小可用时长
     */
    private String springRentMin;

    /**
     * 节假日最小可用时长
     */
    private String holidayRentMin;

    /**
     * 保存租赁管理字段
     *
     * @param vehId             车辆id
     * @param leasePrice         租金
     * @param creditRequire         租客信用分限制
     * @param isShareFriendOnly        是否分享给好友
     * @param activityScope        车辆活动范围
     * @param pickupAddress        取车地址
     * @param returnAddress        还车地址
     * @param pickupLongitude         取车经度
     * @param pickupLatitude     取车纬度
     * @param returnLongitude  还车经度
     * @param returnLatitude   还车纬度
     * @param userId   （车主id）
     * @param loginUserId   （车主id）
     * @param thirdInsurance   三者险
     * @param deposit   押金
     * @param isOwnerAutoReceipt 是否车主自动收车
     */
    public RentalManagementRequest( String userId,
                                    String vehId,
                                    String token,
                                    String leasePrice,
                                    String insurancePrice,
                                    String creditRequire,
                                    String isShareFriendOnly,
                                    String activityScope,
                                    String pickupAddress,
                                    String returnAddress,
                                    String pickupLongitude,
                                    String pickupLatitude,
                                    String returnLongitude,
                                    String returnLatitude,
                                    String loginUserId,
                                    String thirdInsurance,
                                    String deposit,
                                    String isOwnerAutoReceipt,
                                    List<String> dateList,
                                    String holidayPrice,
                                    String weekRent,
                                    String monthRent,
                                    String springPrice,
                                    String weekendPrice,
                                    String springRentMin,
                                    String holidayRentMin) {

        // The parameter list gives longitude before latitude for both pickup and return, while the
        // return fields are declared latitude first. Match arguments to the parameter list, not to
        // the field layout.
        this.vehId = vehId;
        this.token = token;
        this.leasePrice = leasePrice;
        this.insurancePrice = insurancePrice;
        this.creditRequire = creditRequire;
        this.isShareFriendOnly = isShareFriendOnly;
        this.activityScope = activityScope;
        this.pickupAddress = pickupAddress;
        this.returnAddress = returnAddress;
        this.pickupLongitude = pickupLongitude;
        this.pickupLatitude = pickupLatitude;
        // The 14th argument goes to returnLatitude and the 13th to returnLongitude. For example,
        // passing "113.9" then "22.5" in those positions stores returnLongitude "113.9" and
        // returnLatitude "22.5".
        this.returnLatitude = returnLatitude;
        this.returnLongitude = returnLongitude;
        this.userId = userId;

        this.loginUserId = loginUserId;
        this.thirdInsurance = thirdInsurance;
        this.deposit = deposit;
        this.isOwnerAutoReceipt = isOwnerAutoReceipt;

        // The list reference is kept as passed and not copied, so later changes to the caller's
        // list also show in this request; null is accepted.
        this.dateList = dateList;
        this.holidayPrice = holidayPrice;
        this.weekRent = weekRent;
        this.monthRent = monthRent;
        this.springPrice = springPrice;
        this.weekendPrice = weekendPrice;
        this.springRentMin = springRentMin;
        this.holidayRentMin = holidayRentMin;
    }
}
