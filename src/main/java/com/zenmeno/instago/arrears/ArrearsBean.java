/*
 * Holds the unpaid-debt data that UserArrearsPresenter parses from JSON: a total amount and a list
 * of entries. Each entry carries an order number, a price, a fee type and a userStats value. Every
 * value is kept as a string. UserArrearsActivity shows the total as it is and uses each entry's
 * order number for detail pages and payment.
 */
package com.zenmeno.instago.arrears;

import java.io.Serializable;
import java.util.List;

public class ArrearsBean implements Serializable{

  /**
   * The activity shows this text unchanged as the total. The presenter only forwards a body whose
   * debtTotal is non-empty.
   */
  private String debtTotal;
  private List<DebtListBean> debtList;


  public String getDebtTotal() {
    return debtTotal;
  }

  public void setDebtTotal(String debtTotal) {
    this.debtTotal = debtTotal;
  }

  public List<DebtListBean> getDebtList() {
    return debtList;
  }

  public void setDebtList(List<DebtListBean> debtList) {
    this.debtList = debtList;
  }


  /**
   * The class is static, so entries can be created without an ArrearsBean. The first entry in the
   * activity's list supplies the orderNo handed to the payment screen.
   */
  public static class DebtListBean implements Serializable{
    private String orderNo;
    private String orderPrice;
    private String feeType;
    private String userStats;

    public String getOrderNo() {
      return orderNo;
    }

    public void setOrderNo(String orderNo) {
      this.orderNo = orderNo;
    }

    public String getOrderPrice() {
      return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
      this.orderPrice = orderPrice;
    }

    public String getFeeType() {
      return feeType;
    }

    public void setFeeType(String feeType) {
      this.feeType = feeType;
    }

    public String getUserStats() {
      return userStats;
    }

    public void setUserStats(String userStats) {
      this.userStats = userStats;
    }
  }

}
