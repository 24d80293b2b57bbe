/*
 * Identifies an owner, a vehicle and the owner's token, plus a notValidExistOrder flag, for a
 * no-rental-time request; all four values are stored exactly as passed.
 */
package com.zenmeno.instago.net.request;

public class NoRentalTimeRequest {

  /**车主ID*/
  private String loginUserId;
  /**车辆ID*/
  private String vehId;
  /**车主凭证*/
  private String token;
  private String notValidExistOrder;

  public NoRentalTimeRequest(String loginUserId, String vehId, String token, String notValidExistOrder) {
    this.loginUserId = loginUserId;
    this.vehId = vehId;
    this.token = token;
    this.notValidExistOrder = notValidExistOrder;

  }
}
