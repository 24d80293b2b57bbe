/*
 * Holds one order's price breakdown as plain string fields plus a per-day list of OrderPricesBean,
 * with accessors that store and return each value unchanged. No arithmetic happens here. Totals,
 * coupon amounts and deposits arrive already computed as text, so a caller that needs numbers must
 * parse them and handle null for any field never set. Most fields are private with getter/setter
 * pairs, but allFeeSell and nightFeeTotal are public and used directly, and isLarge2Hour has only
 * a getter.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

public class OrderPriceData {
    private String orderCostTimeDest;
    private String tips;
    /**
     * 按天时的租车费用
     */
    private String orderCostTime;
    /**
     * selectVehDeposit is separate from vehicleDeposit and orderCostDeposit declared elsewhere in
     * the class; each has its own accessors and none is derived from another.
     */
    private String selectVehDeposit;
    private String allGuaranteeService;
    private String allGuaranteeServiceDetail;
    private String platformGuaranteeFee;
    private String platformGuaranteeFeeDetail;
    /**
     * useCouponCount and couponCount are counts kept as text, so ordering them needs parsing
     * first; compared as strings, "10".compareTo("9") is negative because '1' sorts before '9'.
     */
    private String useCouponCount;
    private String couponCount;
    private String couponAmount;
    /**
     * couponMineId backs two getters, getCouponId and getCouponMineId, which return the same
     * reference, so a value set through setCouponMineId is reported by both.
     */
    private String couponMineId;
    private String couponName;
    private String orderCostDeposit;
    private String orderCostInsurance;
    private String orderCostLease;
    private String orderCostTotal;
    /**
     * 每天价格
     */
    private List<OrderPricesBean> orderPrices;
    private String couponTitle;
    /**
     * 精品优惠券的金额
     */
    public String allFeeSell;
    /**
     * Private with no setter, so no accessor in this class can change it and it reads false,
     * Java's default for boolean fields, unless it is assigned by some other means.
     */
    private boolean isLarge2Hour;
    /**
     * Public field with no accessor; callers read and write it directly, like allFeeSell.
     */
    public String nightFeeTotal;

    public boolean getIsLarge2Hour() {
        return isLarge2Hour;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getSelectVehDeposit() {
        return selectVehDeposit;
    }

    public void setSelectVehDeposit(String selectVehDeposit) {
        this.selectVehDeposit = selectVehDeposit;
    }

    public String getOrderCostTimeDest() {
        return orderCostTimeDest;
    }

    public void setOrderCostTimeDest(String orderCostTimeDest) {
        this.orderCostTimeDest = orderCostTimeDest;
    }

    public String getOrderCostTime() {
        return orderCostTime;
    }

    public void setOrderCostTime(String orderCostTime) {
        this.orderCostTime = orderCostTime;
    }

    /**
     * Declared among the methods; placement has no effect because Java field scope covers the
     * whole class and neither field has an initializer.
     */
    private String violationDeposit;
    private String vehicleDeposit;

    public String getViolationDeposit() {
        return violationDeposit;
    }

    public void setViolationDeposit(String violationDeposit) {
        this.violationDeposit = violationDeposit;
    }

    public String getVehicleDeposit() {
        return vehicleDeposit;
    }

    public void setVehicleDeposit(String vehicleDeposit) {
        this.vehicleDeposit = vehicleDeposit;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getPlatformGuaranteeFeeDetail() {
        return platformGuaranteeFeeDetail;
    }

    public void setPlatformGuaranteeFeeDetail(String platformGuaranteeFeeDetail) {
        this.platformGuaranteeFeeDetail = platformGuaranteeFeeDetail;
    }

    public String getAllGuaranteeServiceDetail() {
        return allGuaranteeServiceDetail;
    }

    public void setAllGuaranteeServiceDetail(String allGuaranteeServiceDetail) {
        this.allGuaranteeServiceDetail = allGuaranteeServiceDetail;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getPlatformGuaranteeFee() {
        return platformGuaranteeFee;
    }

    public void setPlatformGuaranteeFee(String platformGuaranteeFee) {
        this.platformGuaranteeFee = platformGuaranteeFee;
    }

    public String getAllGuaranteeService() {
        return allGuaranteeService;
    }

    public void setAllGuaranteeService(String allGuaranteeService) {
        this.allGuaranteeService = allGuaranteeService;
    }

    public String getUseCouponCount() {
        return useCouponCount;
    }

    public void setUseCouponCount(String useCouponCount) {
        this.useCouponCount = useCouponCount;
    }


    /**
     * Returns the same couponMineId field as getCouponMineId, and there is no setCouponId
     * counterpart.
     */
    public String getCouponId() {
        return couponMineId;
    }

    public String getCouponMineId() {
        return couponMineId;
    }

    public void setCouponMineId(String couponMineId) {
        this.couponMineId = couponMineId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getOrderCostLease() {
        return orderCostLease;
    }

    public void setOrderCostLease(String orderCostLease) {
        this.orderCostLease = orderCostLease;
    }

    public String getOrderCostInsurance() {
        return orderCostInsurance;
    }

    public void setOrderCostInsurance(String orderCostInsurance) {
        this.orderCostInsurance = orderCostInsurance;
    }

    public String getOrderCostDeposit() {
        return orderCostDeposit;
    }

    public void setOrderCostDeposit(String orderCostDeposit) {
        this.orderCostDeposit = orderCostDeposit;
    }

    public String getOrderCostTotal() {
        return orderCostTotal;
    }

    public void setOrderCostTotal(String orderCostTotal) {
        this.orderCostTotal = orderCostTotal;
    }

    public List<OrderPricesBean> getOrderPrices() {
        return orderPrices;
    }

    public void setOrderPrices(List<OrderPricesBean> orderPrices) {
        this.orderPrices = orderPrices;
    }
}
