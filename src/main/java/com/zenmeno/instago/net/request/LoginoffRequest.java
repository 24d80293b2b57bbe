/*
 * Carries a verification code, a mobile account and a client type for an account-deregistration
 * request. Getters and setters let callers read or change any field after construction.
 */
package com.zenmeno.instago.net.request;

public class LoginoffRequest {

  /**
   * 注销请求字段
   * */
  private String validateCode;
  private String mobileAccount;
  private String clientType;

  public LoginoffRequest(String validateCode, String mobileAccount) {
    this.validateCode = validateCode;
    this.mobileAccount = mobileAccount;
    // Every new instance starts with clientType "1"; only setClientType can change it afterwards.
    clientType = "1";
  }

  public String getValidateCode() {
    return validateCode;
  }

  public void setValidateCode(String validateCode) {
    this.validateCode = validateCode;
  }

  public String getMobileAccount() {
    return mobileAccount;
  }

  public void setMobileAccount(String mobileAccount) {
    this.mobileAccount = mobileAccount;
  }

  public String getClientType() {
    return clientType;
  }

  public void setClientType(String clientType) {
    this.clientType = clientType;
  }

}
