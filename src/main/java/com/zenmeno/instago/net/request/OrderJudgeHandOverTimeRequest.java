/*
 * Wraps one order number for a handover-time check, set once by the constructor.
 */
package com.zenmeno.instago.net.request;

public class OrderJudgeHandOverTimeRequest {

  /**订单号*/
  private String orderNo;

  public OrderJudgeHandOverTimeRequest(String orderNo) {
    this.orderNo = orderNo;
  }
}
