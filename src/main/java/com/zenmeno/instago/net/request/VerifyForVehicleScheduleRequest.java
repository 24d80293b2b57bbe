/*
 * Describes a proposed booking for a schedule check: tenant, vehicle and rental window, plus
 * either door-service details or the renter's credit and driving data. Three constructors fill
 * different subsets of the fields; any field a constructor does not take stays null.
 */
package com.zenmeno.instago.net.request;

public class VerifyForVehicleScheduleRequest {

  private String vehTenantId;
  private String vehId;
  /**租赁开始时间*/
  private String orderZkydycBeginTime;
  /**租赁结束时间*/
  private String orderZkydycEndTime;
  private String userCredit;
  private String userDriving;

  /**是否上门服务*/
  private String isSendDoor;
  /**取车地点纬度*/
  private String getCarLatitude;
  /**取车地点经度*/
  private String getCarLongitude;
  /**4S店ID*/
  private String shopId;

  /**
   * Door-service form: adds isSendDoor, pickup latitude then longitude, and shopId, and leaves
   * userCredit and userDriving null.
   */
  public VerifyForVehicleScheduleRequest(String vehTenantId, String vehId,String orderZkydycBeginTime,String orderZkydycEndTime,String isSendDoor,String getCarLatitude,String getCarLongitude,String shopId){
    this.vehTenantId = vehTenantId;
    this.vehId = vehId;
    this.orderZkydycBeginTime = orderZkydycBeginTime;
    this.orderZkydycEndTime = orderZkydycEndTime;
    this.isSendDoor = isSendDoor;
    this.getCarLatitude = getCarLatitude;
    this.getCarLongitude = getCarLongitude;
    this.shopId = shopId;
  }

  /**
   * Minimal form: only the tenant, vehicle and time window are set.
   */
  public VerifyForVehicleScheduleRequest(String vehTenantId, String vehId,String orderZkydycBeginTime,String orderZkydycEndTime){
    this.vehTenantId = vehTenantId;
    this.vehId = vehId;
    this.orderZkydycBeginTime = orderZkydycBeginTime;
    this.orderZkydycEndTime = orderZkydycEndTime;
  }

  /**
   * Places userCredit and userDriving before the two times, unlike the other forms, so a call
   * written for the four-argument shape must be reordered here, not just extended.
   */
  public VerifyForVehicleScheduleRequest(String vehTenantId, String vehId,String userCredit,String userDriving,String orderZkydycBeginTime,String orderZkydycEndTime){
    this.vehTenantId = vehTenantId;
    this.userCredit = userCredit;
    this.userDriving = userDriving;
    this.vehId = vehId;
    this.orderZkydycBeginTime = orderZkydycBeginTime;
    this.orderZkydycEndTime = orderZkydycEndTime;
  }
}
