/*
 * Holds a charge-detail result as a tree of plain data holders: top-level strings and lists, plus
 * nested bean types for refunds, vehicle and violation deposits, paid debts, headline totals and
 * per-line order prices. No method here computes, parses or validates. Every getter returns the
 * field as stored, and every setter replaces it, so the object enforces its shape and nothing
 * else. Nearly all amounts, times and flags are kept as String; the debtAmount on the two
 * debt-entity beans is the only double. Any arithmetic, comparison or formatting therefore falls
 * to the code that reads these values.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * Root holder whose fields can be set in any order, because no setter reads or checks another
 * field. Object fields stay null until their setter runs, and list fields are null rather than
 * empty when never set, so readers must null-check before iterating. No class in this file
 * overrides equals or hashCode, so two holders with the same contents still compare unequal.
 */
public class ChargeDeatilData{

    /**
     * Free-form status text; no set of allowed values is checked or mapped here.
     */
    private String status;
    /**
     * Kept as its own string beside the structured refundDetail; nothing in this class keeps the
     * two consistent.
     */
    private String refun;
    /**
     * Type/amount pairs shaped like refundDetailBean's wyjList, since both use TopListBean. Stays
     * null until setTopEntityList runs.
     */
    private List<TopListBean> topEntityList;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object too.
     */
    public List<PickupData> getPickUpTruckList() {
        return pickUpTruckList;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list through the caller are
     * visible here.
     */
    public void setPickUpTruckList(List<PickupData> pickUpTruckList) {
        this.pickUpTruckList = pickUpTruckList;
    }

    /**
     * Declared after its accessors; Java field order does not affect them. Holds instances of the
     * inner PickupData type below.
     */
    private List<PickupData> pickUpTruckList;
    /**
     * Unlike every other nested type here, this is an inner class rather than a static one.
     * Creating an instance needs an enclosing ChargeDeatilData, written as outer.new PickupData(),
     * and each instance keeps a reference to that outer object.
     */
    public class PickupData {
        /**
         * These three fields have no access modifier, so code in the same package can read or
         * write them directly and bypass the accessors.
         */
        String profitTypeName;
        String amt;
        /**
         * Stored separately from amt; nothing here derives one from the other or checks that they
         * agree.
         */
        String amtDetail;

        public String getProfitTypeName() {
            return profitTypeName;
        }

        public void setProfitTypeName(String profitTypeName) {
            this.profitTypeName = profitTypeName;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getAmtDetail() {
            return amtDetail;
        }

        public void setAmtDetail(String amtDetail) {
            this.amtDetail = amtDetail;
        }
    }
    /**
     * Plain accessor pairs for the first three fields follow; none of them trims, defaults or
     * validates the value.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefun() {
        return refun;
    }

    public void setRefun(String refun) {
        this.refun = refun;
    }

    public List<TopListBean> getTopEntityList() {
        return topEntityList;
    }

    public void setTopEntityList(List<TopListBean> topEntityList) {
        this.topEntityList = topEntityList;
    }

    /**
     * Text value carried as received; no time parsing or unit conversion happens in this class.
     */
    private String orderCostTimeDest;
    /**
     * The field type is the lowercase-named nested class refundDetailBean, which holds the refund
     * reason, status, balance and two lists.
     */
    private refundDetailBean refundDetail;
    /**
     * allGuaranteeTotal, rentTotal and plafromTotal are independent strings. No getter sums them
     * or checks them against orderPrices or topEntity, so each total is only as consistent as the
     * values stored into it.
     */
    private String allGuaranteeTotal;
    private String rentTotal;
    private String plafromTotal;
    /**
     * The vehicle and violation deposits use parallel but separate type trees. A field added to
     * one must be added to the other by hand, because they share no supertype.
     */
    private VehicleDepositBean vehicleDeposit;
    private ViolationDepositBean violationDeposit;
    /**
     * Groups the paid-debt totals and their per-payment lists for the vehicle and violation sides.
     */
    private PayedDebtBean payedDebt;
    /**
     * A single headline-figures object, distinct from the topEntityList type/amount pairs above;
     * neither is filled from the other.
     */
    private TopEntityBean topEntity;
    /**
     * Per-line price records for the order; null when unset, and the stored list is shared with
     * whoever passed it in.
     */
    private List<OrderPricesBean> orderPrices;

    public String getOrderCostTimeDest() {
        return orderCostTimeDest;
    }

    public void setOrderCostTimeDest(String orderCostTimeDest) {
        this.orderCostTimeDest = orderCostTimeDest;
    }

    public refundDetailBean getRefundDetail() {
        return refundDetail;
    }

    public void setRefundDetail(refundDetailBean refundDetail) {
        this.refundDetail = refundDetail;
    }

    public String getAllGuaranteeTotal() {
        return allGuaranteeTotal;
    }

    public void setAllGuaranteeTotal(String allGuaranteeTotal) {
        this.allGuaranteeTotal = allGuaranteeTotal;
    }

    public String getRentTotal() {
        return rentTotal;
    }

    public void setRentTotal(String rentTotal) {
        this.rentTotal = rentTotal;
    }

    public String getPlafromTotal() {
        return plafromTotal;
    }

    public void setPlafromTotal(String plafromTotal) {
        this.plafromTotal = plafromTotal;
    }

    public VehicleDepositBean getVehicleDeposit() {
        return vehicleDeposit;
    }

    public void setVehicleDeposit(VehicleDepositBean vehicleDeposit) {
        this.vehicleDeposit = vehicleDeposit;
    }

    public ViolationDepositBean getViolationDeposit() {
        return violationDeposit;
    }

    public void setViolationDeposit(ViolationDepositBean violationDeposit) {
        this.violationDeposit = violationDeposit;
    }

    public PayedDebtBean getPayedDebt() {
        return payedDebt;
    }

    public void setPayedDebt(PayedDebtBean payedDebt) {
        this.payedDebt = payedDebt;
    }

    public TopEntityBean getTopEntity() {
        return topEntity;
    }

    public void setTopEntity(TopEntityBean topEntity) {
        this.topEntity = topEntity;
    }

    public List<OrderPricesBean> getOrderPrices() {
        return orderPrices;
    }

    public void setOrderPrices(List<OrderPricesBean> orderPrices) {
        this.orderPrices = orderPrices;
    }

    /**
     * Static nested class, so it can be created without an enclosing ChargeDeatilData instance.
     */
    public static class refundDetailBean {

        /**
         * A plain string, not the RefundWyj class declared below; the two are not linked by any
         * field.
         */
        private String refundWyj;
        private String refundCause;
        private String refundStatus;
        /**
         * The balance is kept as text like the other amounts, so callers must parse it before
         * doing any arithmetic.
         */
        private String refundBalance;
        private String couponStatus;
        /**
         * Each entry carries an amount, a profitTypeName and a type string; the order is whatever
         * order the list was set with.
         */
        private List<refundListBean> refundList;

        /**
         * Reuses TopListBean, the same type/amount shape as the root's topEntityList, so code that
         * renders one can handle the other.
         */
        public List<TopListBean> getWyjList() {
            return wyjList;
        }

        public void setWyjList(List<TopListBean> wyjList) {
            this.wyjList = wyjList;
        }

        private List<TopListBean> wyjList;

        public String getRefundWyj() {
            return refundWyj;
        }

        public void setRefundWyj(String refundWyj) {
            this.refundWyj = refundWyj;
        }

        public String getRefundCause() {
            return refundCause;
        }

        public void setRefundCause(String refundCause) {
            this.refundCause = refundCause;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundBalance() {
            return refundBalance;
        }

        public void setRefundBalance(String refundBalance) {
            this.refundBalance = refundBalance;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public List<refundListBean> getRefundList() {
            return refundList;
        }

        public void setRefundList(List<refundListBean> refundList) {
            this.refundList = refundList;
        }

        /**
         * Static nested inside refundDetailBean; its type field is declared after the accessors,
         * which Java allows.
         */
        public static class refundListBean {

            private String amt;
            private String profitTypeName;

            public String getAmt() {
                return amt;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            /**
             * Returns the raw type string; no mapping of type values to meanings exists in this
             * class.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            private String type;
        }
    }

    /**
     * Flat record of sixteen String fields, covering identifiers, names, times, a divided amount
     * and percentage, and an isPay flag. Because all of them are strings, callers compare and
     * convert them as text.
     */
    public static class RefundWyj {

        private String createTime;
        private String createUser;
        private String dividedAmount;
        /**
         * dividedPer and dividedAmount are stored side by side with no derivation. Changing one
         * does not update the other.
         */
        private String dividedPer;
        private String dividedServicerAlipay;
        private String dividedServicerName;
        private String goloUserId;
        /**
         * Kept as a String, not a boolean, so checks against it are text comparisons whose
         * accepted values are not defined here.
         */
        private String isPay;
        private String missionId;
        private String orderId;
        private String payTime;
        private String profitPersonId;
        private String profitPersonName;
        private String profitType;
        private String stewardRoleId;
        private String userId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProfitType() {
            return profitType;
        }

        public void setProfitType(String profitType) {
            this.profitType = profitType;
        }

        public String getProfitPersonId() {
            return profitPersonId;
        }

        public void setProfitPersonId(String profitPersonId) {
            this.profitPersonId = profitPersonId;
        }

        public String getProfitPersonName() {
            return profitPersonName;
        }

        public void setProfitPersonName(String profitPersonName) {
            this.profitPersonName = profitPersonName;
        }

        public String getDividedPer() {
            return dividedPer;
        }

        public void setDividedPer(String dividedPer) {
            this.dividedPer = dividedPer;
        }

        public String getDividedAmount() {
            return dividedAmount;
        }

        public void setDividedAmount(String dividedAmount) {
            this.dividedAmount = dividedAmount;
        }

        public String getStewardRoleId() {
            return stewardRoleId;
        }

        public void setStewardRoleId(String stewardRoleId) {
            this.stewardRoleId = stewardRoleId;
        }

        public String getGoloUserId() {
            return goloUserId;
        }

        public void setGoloUserId(String goloUserId) {
            this.goloUserId = goloUserId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDividedServicerName() {
            return dividedServicerName;
        }

        public void setDividedServicerName(String dividedServicerName) {
            this.dividedServicerName = dividedServicerName;
        }

        public String getDividedServicerAlipay() {
            return dividedServicerAlipay;
        }

        public void setDividedServicerAlipay(String dividedServicerAlipay) {
            this.dividedServicerAlipay = dividedServicerAlipay;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getMissionId() {
            return missionId;
        }

        public void setMissionId(String missionId) {
            this.missionId = missionId;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Groups five stage objects for the vehicle deposit with an itemised list. Each stage is a
     * separate class even though four of them have the same fields.
     */
    public static class VehicleDepositBean {

        private ShouldCostBean shouldCost;
        private RealCostBean realCost;
        private ReturnCostBean returnCost;
        private ReturnTimeBean returnTime;
        private DebtEntityBean debtEntity;
        private List<VehicleDepositListBean> vehicleDepositList;

        public ShouldCostBean getShouldCost() {
            return shouldCost;
        }

        public void setShouldCost(ShouldCostBean shouldCost) {
            this.shouldCost = shouldCost;
        }

        public RealCostBean getRealCost() {
            return realCost;
        }

        public void setRealCost(RealCostBean realCost) {
            this.realCost = realCost;
        }

        public ReturnCostBean getReturnCost() {
            return returnCost;
        }

        public void setReturnCost(ReturnCostBean returnCost) {
            this.returnCost = returnCost;
        }

        public ReturnTimeBean getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(ReturnTimeBean returnTime) {
            this.returnTime = returnTime;
        }

        public DebtEntityBean getDebtEntity() {
            return debtEntity;
        }

        public void setDebtEntity(DebtEntityBean debtEntity) {
            this.debtEntity = debtEntity;
        }

        public List<VehicleDepositListBean> getVehicleDepositList() {
            return vehicleDepositList;
        }

        public void setVehicleDepositList(List<VehicleDepositListBean> vehicleDepositList) {
            this.vehicleDepositList = vehicleDepositList;
        }

        /**
         * ShouldCostBean, RealCostBean, ReturnCostBean and ReturnTimeBean all carry priceTotal and
         * profitTypeName. They are distinct types, though, so one cannot be assigned where another
         * is expected.
         */
        public static class ShouldCostBean {

            private String priceTotal;
            private String profitTypeName;

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            /**
             * The total stays a string; no numeric form is kept alongside it.
             */
            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        public static class RealCostBean {

            private String priceTotal;
            private String profitTypeName;

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        public static class ReturnCostBean {

            private String priceTotal;
            private String profitTypeName;

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        public static class ReturnTimeBean {

            private String priceTotal;
            private String profitTypeName;

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        /**
         * Adds a numeric debtAmount next to the string priceTotal. The two are set independently,
         * and nothing keeps them equal.
         */
        public static class DebtEntityBean {

            /**
             * A primitive double, so it reads 0.0 when never set; an unset value and a real zero
             * cannot be told apart here.
             */
            private double debtAmount;
            private String priceTotal;
            private String profitTypeName;

            public double getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(double debtAmount) {
                this.debtAmount = debtAmount;
            }

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        /**
         * One itemised line of the vehicle deposit: a deduction reason and amount, the order id, a
         * type name and a total.
         */
        public static class VehicleDepositListBean {

            /**
             * The field names keep their spelling (deductionReson), and the accessor names match
             * them.
             */
            private String deductionReson;
            /**
             * Held as text, and not checked against priceTotal or against the enclosing bean's
             * stage totals.
             */
            private String deductionAmount;
            private String orderId;
            private String profitTypeName;

            private String priceTotal;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getDeductionReson() {
                return deductionReson;
            }

            public void setDeductionReson(String deductionReson) {
                this.deductionReson = deductionReson;
            }

            public String getDeductionAmount() {
                return deductionAmount;
            }

            public void setDeductionAmount(String deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }
    }

    /**
     * Mirrors VehicleDepositBean field for field, but every stage type carries an X suffix and is
     * a class of its own. A change made to the vehicle side does not carry over here.
     */
    public static class ViolationDepositBean {

        private ShouldCostBeanX shouldCost;
        private RealCostBeanX realCost;
        private ReturnCostBeanX returnCost;
        private ReturnTimeBeanX returnTime;
        private DebtEntityBeanX debtEntity;
        private List<ViolationDepositListBean> violationDepositList;

        public ShouldCostBeanX getShouldCost() {
            return shouldCost;
        }

        public void setShouldCost(ShouldCostBeanX shouldCost) {
            this.shouldCost = shouldCost;
        }

        public RealCostBeanX getRealCost() {
            return realCost;
        }

        public void setRealCost(RealCostBeanX realCost) {
            this.realCost = realCost;
        }

        public ReturnCostBeanX getReturnCost() {
            return returnCost;
        }

        public void setReturnCost(ReturnCostBeanX returnCost) {
            this.returnCost = returnCost;
        }

        public ReturnTimeBeanX getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(ReturnTimeBeanX returnTime) {
            this.returnTime = returnTime;
        }

        public DebtEntityBeanX getDebtEntity() {
            return debtEntity;
        }

        public void setDebtEntity(DebtEntityBeanX debtEntity) {
            this.debtEntity = debtEntity;
        }

        public List<ViolationDepositListBean> getViolationDepositList() {
            return violationDepositList;
        }

        public void setViolationDepositList(List<ViolationDepositListBean> violationDepositList) {
            this.violationDepositList = violationDepositList;
        }

        /**
         * Same two fields as ShouldCostBean in VehicleDepositBean, but a separate class, so values
         * must be copied field by field to move between them.
         */
        public static class ShouldCostBeanX {

            private String priceTotal;
            private String profitTypeName;

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        public static class RealCostBeanX {

            private String priceTotal;
            private String profitTypeName;

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        /**
         * Same shape as ReturnCostBean on the vehicle side; kept distinct by the X suffix.
         */
        public static class ReturnCostBeanX {

            private String priceTotal;
            private String profitTypeName;

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        public static class ReturnTimeBeanX {

            private String priceTotal;
            private String profitTypeName;

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        /**
         * Like DebtEntityBean, it pairs a primitive double debtAmount that defaults to 0.0 with a
         * string priceTotal, and nothing links the two.
         */
        public static class DebtEntityBeanX {

            private double debtAmount;
            private String priceTotal;
            private String profitTypeName;

            public double getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(double debtAmount) {
                this.debtAmount = debtAmount;
            }

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }

        /**
         * The violation-deposit line adds a handled field that the vehicle-deposit line does not
         * have; the rest of its shape matches VehicleDepositListBean.
         */
        public static class ViolationDepositListBean {

            private String deductionReson;
            private String deductionAmount;
            private String orderId;
            private String priceTotal;
            /**
             * A string, not a boolean, so any test of it compares text whose accepted values this
             * class does not fix.
             */
            private String handled;
            private String profitTypeName;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getDeductionReson() {
                return deductionReson;
            }

            public void setDeductionReson(String deductionReson) {
                this.deductionReson = deductionReson;
            }

            public String getDeductionAmount() {
                return deductionAmount;
            }

            public void setDeductionAmount(String deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public String getHandled() {
                return handled;
            }

            public void setHandled(String handled) {
                this.handled = handled;
            }

            public String getProfitTypeName() {
                return profitTypeName;
            }

            public void setProfitTypeName(String profitTypeName) {
                this.profitTypeName = profitTypeName;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public void setPriceTotal(String priceTotal) {
                this.priceTotal = priceTotal;
            }
        }
    }

    /**
     * vehDebtAmount and vioDebtAmount are stored totals; they are not summed from vehDebtList or
     * vioDebtList, so the totals and lists can disagree unless the writer keeps them in step.
     */
    public static class PayedDebtBean {

        private String vehDebtAmount;
        private String vioDebtAmount;
        /**
         * Both lists are null until their setters run, and the getters hand back the stored
         * references without copying.
         */
        private List<VehDebtListBean> vehDebtList;
        private List<VioDebtListBean> vioDebtList;

        public String getVehDebtAmount() {
            return vehDebtAmount;
        }

        public void setVehDebtAmount(String vehDebtAmount) {
            this.vehDebtAmount = vehDebtAmount;
        }

        public String getVioDebtAmount() {
            return vioDebtAmount;
        }

        public void setVioDebtAmount(String vioDebtAmount) {
            this.vioDebtAmount = vioDebtAmount;
        }

        public List<VehDebtListBean> getVehDebtList() {
            return vehDebtList;
        }

        public void setVehDebtList(List<VehDebtListBean> vehDebtList) {
            this.vehDebtList = vehDebtList;
        }

        public List<VioDebtListBean> getVioDebtList() {
            return vioDebtList;
        }

        public void setVioDebtList(List<VioDebtListBean> vioDebtList) {
            this.vioDebtList = vioDebtList;
        }

        /**
         * Each paid vehicle debt records an amount, a pay source and a pay time, all as strings;
         * payTime is declared after its accessors.
         */
        public static class VehDebtListBean {

            private String debtAmount;
            private String paySource;

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            private String payTime;

            public String getPaySource() {
                return paySource;
            }

            public void setPaySource(String paySource) {
                this.paySource = paySource;
            }

            public String getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(String debtAmount) {
                this.debtAmount = debtAmount;
            }
        }

        /**
         * Identical fields to VehDebtListBean but a separate class, so a list of one type cannot
         * be passed where the other is expected.
         */
        public static class VioDebtListBean {

            private String debtAmount;
            private String paySource;

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            private String payTime;

            public String getPaySource() {
                return paySource;
            }

            public void setPaySource(String paySource) {
                this.paySource = paySource;
            }

            public String getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(String debtAmount) {
                this.debtAmount = debtAmount;
            }
        }
    }

    /**
     * Four headline figures stored as independent strings; none is computed from the deposit, debt
     * or price data elsewhere in this object.
     */
    public static class TopEntityBean {

        private String orderRealCost;
        private String payedDebtAmount;
        private String returnAmount;
        private String toPayDebtAmount;

        /**
         * Accessors here follow a different order from the fields, which has no effect on
         * behaviour.
         */
        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }

        public String getPayedDebtAmount() {
            return payedDebtAmount;
        }

        public void setPayedDebtAmount(String payedDebtAmount) {
            this.payedDebtAmount = payedDebtAmount;
        }

        public String getToPayDebtAmount() {
            return toPayDebtAmount;
        }

        public void setToPayDebtAmount(String toPayDebtAmount) {
            this.toPayDebtAmount = toPayDebtAmount;
        }

        public String getOrderRealCost() {
            return orderRealCost;
        }

        public void setOrderRealCost(String orderRealCost) {
            this.orderRealCost = orderRealCost;
        }
    }

    /**
     * One price line with seventeen String fields covering identifiers, pricing, times, a remark,
     * a coupon title and planned-return text. Nothing is parsed or derived, so consumers convert
     * each value as needed.
     */
    public static class OrderPricesBean {

        private String id;
        private String orderId;
        /**
         * expensesType and priceTimeType are kept as raw strings; this class defines no set of
         * allowed values for them.
         */
        private String expensesType;
        private String priceTimeType;
        private String orderProfitId;
        /**
         * priceTimeLength, priceUnit and priceTotal are stored separately. Nothing here multiplies
         * length by unit or checks that the product matches priceTotal.
         */
        private String priceTimeLength;
        private String priceUnit;
        private String priceTotal;
        /**
         * relativeId and orderProfitId are stored as opaque strings; no lookup or link to other
         * records happens in this class.
         */
        private String relativeId;
        private String costFeeTime;
        private String remark;
        private String createTime;
        private String updateTime;
        private String couponTitle;
        private String profitTypeName;

        /**
         * The planned-return title and time are declared apart from the other fields, and their
         * accessors come first in the class.
         */
        private String planReturnTitle;
        private String planReturnTime;

        public String getPlanReturnTitle() {
            return planReturnTitle;
        }

        public void setPlanReturnTitle(String planReturnTitle) {
            this.planReturnTitle = planReturnTitle;
        }

        public String getPlanReturnTime() {
            return planReturnTime;
        }

        public void setPlanReturnTime(String planReturnTime) {
            this.planReturnTime = planReturnTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getExpensesType() {
            return expensesType;
        }

        public void setExpensesType(String expensesType) {
            this.expensesType = expensesType;
        }

        public String getPriceTimeType() {
            return priceTimeType;
        }

        public void setPriceTimeType(String priceTimeType) {
            this.priceTimeType = priceTimeType;
        }

        public String getOrderProfitId() {
            return orderProfitId;
        }

        public void setOrderProfitId(String orderProfitId) {
            this.orderProfitId = orderProfitId;
        }

        public String getPriceTimeLength() {
            return priceTimeLength;
        }

        public void setPriceTimeLength(String priceTimeLength) {
            this.priceTimeLength = priceTimeLength;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getPriceTotal() {
            return priceTotal;
        }

        public void setPriceTotal(String priceTotal) {
            this.priceTotal = priceTotal;
        }

        public String getRelativeId() {
            return relativeId;
        }

        public void setRelativeId(String relativeId) {
            this.relativeId = relativeId;
        }

        public String getCostFeeTime() {
            return costFeeTime;
        }

        public void setCostFeeTime(String costFeeTime) {
            this.costFeeTime = costFeeTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public String getProfitTypeName() {
            return profitTypeName;
        }

        public void setProfitTypeName(String profitTypeName) {
            this.profitTypeName = profitTypeName;
        }
    }

    /**
     * Minimal type/amount pair used by the root topEntityList and by refundDetailBean's wyjList.
     * Both fields are strings, and there is no equals override, so duplicate pairs in a list stay
     * distinct entries.
     */
    public static class TopListBean {
        private String type;
        private String amt;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the amount text as stored; callers parse it themselves when they need a number.
         */
        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }
    }

}
