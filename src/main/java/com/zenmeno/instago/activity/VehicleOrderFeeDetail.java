/*
 * Holds the fee breakdown of one vehicle order as a plain serializable bean. It carries the
 * order's identity and status, cancel and time-window strings, six float cost totals, and three
 * nested types for deposits, per-item destine prices and individual deposit payments. Every field
 * is private and is reached only through a matching getter and setter, with no checks or
 * conversion, so values are read back exactly as they were set. The outer class and all three
 * nested classes implement Serializable, which Java serialization of the whole object graph
 * requires, since the outer object holds a deposit object and a list of price items and the
 * deposit object holds a list of payments.
 */
package com.zenmeno.instago.activity;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults (ints 0, floats 0.0f, strings and lists null), so a zero cost
 * and a cost that was never set read the same, and callers must null-check every string, every
 * list and the deposit object.
 */
public class VehicleOrderFeeDetail implements Serializable {

    /**
     * The three detail fields are kept as raw strings exactly as set; this class does not parse or
     * split them.
     */
    private String alreadyPaymentDebtDetail;
    private String orderDebtDetail;
    private String refundmentDetail;
    /**
     * This is null until setOrderDepositDetail is called, and the deposit amounts, their pay
     * statuses and the payment list live only inside it.
     */
    private OrderDepositDetail orderDepositDetail;
    private String orderNo;
    /**
     * Status and cancel type are bare int codes; no values or transitions between them are defined
     * or checked here.
     */
    private int status;
    private int orderCancelType;
    /**
     * Begin, end and cancel times are stored as strings with no format check and no ordering rule
     * between begin and end.
     */
    private String orderZkydycBeginTime;
    private String orderZkydycEndTime;
    private String orderCancelTime;
    /**
     * The six cost totals are independent floats, and nothing here keeps them consistent (for
     * example should-pay equal to already-paid plus wait-to-pay), so any such relation has to be
     * kept by the code that fills them.
     */
    private float orderRealCost;
    private float orderShouldPaymentCost;
    private float orderWaitPaymentCost;
    private float orderAlreadyPaymentCost;
    private float orderWaitReturnCost;
    private float orderAlreadyReturnCost;
    private List<DestinePaymentDetail> destinePaymentDetail;

    /**
     * Returns the stored list itself, so changes made through the returned list show in this
     * object.
     */
    public List<DestinePaymentDetail> getDestinePaymentDetail() {
        return destinePaymentDetail;
    }

    /**
     * Keeps the caller's list reference rather than a copy; the parameter name is plural while the
     * field is singular, but both name the same list of price items.
     */
    public void setDestinePaymentDetail(List<DestinePaymentDetail> destinePaymentDetails) {
        this.destinePaymentDetail = destinePaymentDetails;
    }

    public String getRefundmentDetail() {
        return refundmentDetail;
    }

    public void setRefundmentDetail(String refundmentDetail) {
        this.refundmentDetail = refundmentDetail;
    }

    public String getOrderDebtDetail() {
        return orderDebtDetail;
    }

    public void setOrderDebtDetail(String orderDebtDetail) {
        this.orderDebtDetail = orderDebtDetail;
    }

    public String getAlreadyPaymentDebtDetail() {
        return alreadyPaymentDebtDetail;
    }

    public void setAlreadyPaymentDebtDetail(String alreadyPaymentDebtDetail) {
        this.alreadyPaymentDebtDetail = alreadyPaymentDebtDetail;
    }

    public OrderDepositDetail getOrderDepositDetail() {
        return orderDepositDetail;
    }

    public void setOrderDepositDetail(OrderDepositDetail orderDepositDetail) {
        this.orderDepositDetail = orderDepositDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderCancelType() {
        return orderCancelType;
    }

    public void setOrderCancelType(int orderCancelType) {
        this.orderCancelType = orderCancelType;
    }

    public String getOrderZkydycBeginTime() {
        return orderZkydycBeginTime;
    }

    public void setOrderZkydycBeginTime(String orderZkydycBeginTime) {
        this.orderZkydycBeginTime = orderZkydycBeginTime;
    }

    public String getOrderZkydycEndTime() {
        return orderZkydycEndTime;
    }

    public void setOrderZkydycEndTime(String orderZkydycEndTime) {
        this.orderZkydycEndTime = orderZkydycEndTime;
    }

    public String getOrderCancelTime() {
        return orderCancelTime;
    }

    public void setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
    }

    public float getOrderRealCost() {
        return orderRealCost;
    }

    public void setOrderRealCost(float orderRealCost) {
        this.orderRealCost = orderRealCost;
    }

    public float getOrderShouldPaymentCost() {
        return orderShouldPaymentCost;
    }

    public void setOrderShouldPaymentCost(float orderShouldPaymentCost) {
        this.orderShouldPaymentCost = orderShouldPaymentCost;
    }

    public float getOrderWaitPaymentCost() {
        return orderWaitPaymentCost;
    }

    public void setOrderWaitPaymentCost(float orderWaitPaymentCost) {
        this.orderWaitPaymentCost = orderWaitPaymentCost;
    }

    public float getOrderAlreadyPaymentCost() {
        return orderAlreadyPaymentCost;
    }

    public void setOrderAlreadyPaymentCost(float orderAlreadyPaymentCost) {
        this.orderAlreadyPaymentCost = orderAlreadyPaymentCost;
    }

    public float getOrderWaitReturnCost() {
        return orderWaitReturnCost;
    }

    public void setOrderWaitReturnCost(float orderWaitReturnCost) {
        this.orderWaitReturnCost = orderWaitReturnCost;
    }

    public float getOrderAlreadyReturnCost() {
        return orderAlreadyReturnCost;
    }

    public void setOrderAlreadyReturnCost(float orderAlreadyReturnCost) {
        this.orderAlreadyReturnCost = orderAlreadyReturnCost;
    }

    /**
     * Groups the vehicle and violation deposits, each with a float amount and an int pay status,
     * plus one list of payment records; like the outer class, its fields stay 0 or null until set.
     */
    public static class OrderDepositDetail implements Serializable {

        private float vehicleDepositCost;
        private float violationDepositCost;
        private int vehicleDepositPayStatus;
        private int violationDepositPayStatus;
        /**
         * The getter and setter pass this list by reference, so the caller and this object share
         * one list.
         */
        private List<DepositPayDetail> depositPayDetail;

        public float getVehicleDepositCost() {
            return vehicleDepositCost;
        }

        public void setVehicleDepositCost(float vehicleDepositCost) {
            this.vehicleDepositCost = vehicleDepositCost;
        }

        public float getViolationDepositCost() {
            return violationDepositCost;
        }

        public void setViolationDepositCost(float violationDepositCost) {
            this.violationDepositCost = violationDepositCost;
        }

        public int getVehicleDepositPayStatus() {
            return vehicleDepositPayStatus;
        }

        public void setVehicleDepositPayStatus(int vehicleDepositPayStatus) {
            this.vehicleDepositPayStatus = vehicleDepositPayStatus;
        }

        public int getViolationDepositPayStatus() {
            return violationDepositPayStatus;
        }

        public void setViolationDepositPayStatus(int violationDepositPayStatus) {
            this.violationDepositPayStatus = violationDepositPayStatus;
        }

        public List<DepositPayDetail> getDepositPayDetail() {
            return depositPayDetail;
        }

        public void setDepositPayDetail(List<DepositPayDetail> depositPayDetail) {
            this.depositPayDetail = depositPayDetail;
        }

    }

    /**
     * One destine price line made of a description string, an int type code and a float total;
     * nothing ties a type code to a description.
     */
    public static class DestinePaymentDetail implements Serializable {

        private String destinePriceDesc;
        private int destinePriceType;
        private float destinePriceTotal;

        public int getDestinePriceType() {
            return destinePriceType;
        }

        public void setDestinePriceType(int destinePriceType) {
            this.destinePriceType = destinePriceType;
        }

        public String getDestinePriceDesc() {
            return destinePriceDesc;
        }

        public void setDestinePriceDesc(String destinePriceDesc) {
            this.destinePriceDesc = destinePriceDesc;
        }

        public float getDestinePriceTotal() {
            return destinePriceTotal;
        }

        public void setDestinePriceTotal(float destinePriceTotal) {
            this.destinePriceTotal = destinePriceTotal;
        }

    }

    /**
     * One deposit payment record; unlike the float costs elsewhere, the amount is a String, so
     * callers must parse it before doing arithmetic, and the deposit type is a string while the
     * pay type is an int.
     */
    public static class DepositPayDetail implements Serializable {

        private int payType;
        private String depositType;
        private String payAmount;

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getDepositType() {
            return depositType;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }
    }
}
