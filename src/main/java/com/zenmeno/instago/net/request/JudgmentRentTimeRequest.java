/*
 * Describes a vehicle and a rental time window for a rent-time check, with an optional userId.
 */
package com.zenmeno.instago.net.request;

public class JudgmentRentTimeRequest {

  /**车辆id(一定是车辆id)*/
  private String vehId;
  /**租赁开始时间*/
  private String orderZkydycBeginTime;
  /**租赁结束时间*/
  private String orderZkydycEndTime;

  private String userId;

  public JudgmentRentTimeRequest(String vehId,String orderZkydycBeginTime,String orderZkydycEndTime,String userId){
    this.vehId = vehId;
    this.orderZkydycBeginTime = orderZkydycBeginTime;
    this.orderZkydycEndTime = orderZkydycEndTime;
    this.userId = userId;
  }

  /**
   * Leaves userId null; use this overload when the request should carry only the vehicle and the
   * time window.
   */
  public JudgmentRentTimeRequest(String vehId,String orderZkydycBeginTime,String orderZkydycEndTime){
    this.vehId = vehId;
    this.orderZkydycBeginTime = orderZkydycBeginTime;
    this.orderZkydycEndTime = orderZkydycEndTime;
  }
}
