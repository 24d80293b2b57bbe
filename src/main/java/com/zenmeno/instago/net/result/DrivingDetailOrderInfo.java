/*
 * Holds the details of one driving order as plain text fields, each with a getter and setter and
 * no other logic. Every field is a String, so times, coordinates, distances, costs and the order
 * state arrive and stay unparsed, and callers convert them where they need numbers or dates.
 * Nothing is validated or derived: each field is null until its setter runs, and setters accept
 * any value, including null. Because the class is Serializable, its field names and types make up
 * its default serialized form, so renaming, retyping or removing a field changes which serialized
 * instances can still be read back.
 */
package com.zenmeno.instago.net.result;

import java.io.Serializable;

/**
 * Every field is a String, which is itself serializable, so default Java serialization covers the
 * whole object with no custom writeObject or readObject.
 */
public class DrivingDetailOrderInfo implements Serializable {

    /**
     * Steward name and mobile number are separate strings; nothing here ties them together or
     * checks the phone format.
     */
    private String stewardMobilePhone;
    private String stewardUserName;
    /**
     * Phone numbers are kept as Strings, so leading zeros or a plus sign survive where a numeric
     * type would drop them.
     */
    private String drivingPersonName;
    private String drivingPersonPhone;
    /**
     * The company code is an opaque string; no lookup or mapping happens in this class.
     */
    private String drivingCompanyCode;
    /**
     * The Zkydyc begin and end times are held apart from the driving start and end times below,
     * and no ordering between begin and end is enforced.
     */
    private String orderZkydycBeginTime;
    private String orderZkydycEndTime;
    /**
     * drivingOrderId, vehicleOrderNo, drivingOrderNo and drivingOrderThirdNo are independent
     * identifiers, none computed from another, so a caller must pick the one the receiving side
     * expects.
     */
    private String drivingOrderId;
    private String vehicleOrderNo;
    private String drivingServiceCompanyId;
    private String drivingOrderNo;
    private String drivingOrderThirdNo;
    /**
     * The order type is raw text with no enum mapping, unlike the rent status in
     * CarListDataByCarOwnerBean, which getCarStatu turns into an enum.
     */
    private String drivingOrderType;
    /**
     * Start and end points each carry an address plus longitude and latitude as strings; a caller
     * that plots them must parse both values and must handle null when a point was never set.
     */
    private String drivingStartAddress;
    /**
     * drivingStartTime and drivingEndTime are distinct from drivingOrderStartTime and
     * drivingOrderEndTime further down; all four are kept and none is copied into another.
     */
    private String drivingStartTime;
    private String drivingEndTime;
    private String drivingStartLongitude;
    private String drivingStartLatitude;
    private String drivingEndAddress;
    private String drivingEndLongitude;
    private String drivingEndLatitude;
    /**
     * Distance and the three cost figures are text; drivingOrderCost is stored as given and is not
     * summed from base and service cost, so any total shown must come from this field or be
     * computed by the caller.
     */
    private String drivingOrderDistance;
    private String drivingOrderBaseCost;
    private String drivingOrderServiceCost;
    private String drivingOrderCost;
    private String drivingOrderStartTime;
    private String drivingOrderEndTime;
    /**
     * Arrival, acceptance and payment times are independent strings; any of them can be null when
     * that step has no value.
     */
    private String drivingDriverArriveTime;
    private String drivingAcceptTime;
    private String drivingOrderPayTime;
    /**
     * Cancellation time and reason are both optional; a non-null time with a null reason is
     * allowed.
     */
    private String drivingOrderCancelTime;
    private String drivingOrderCancelReason;
    /**
     * Refund start and receive times are separate strings with no ordering check between them.
     */
    private String drivingOrderRefundStartTime;
    private String drivingOrderRefundReceiveTime;
    /**
     * The order state is the raw status text; comparisons against it are on exact characters,
     * since no trimming or case folding happens here.
     */
    private String drivingOrderState;
    /**
     * goloVehId shares its name with the field of the same name in CarListDataByCarOwnerBean;
     * drivingOrderVehNo holds this order's vehicle number as text.
     */
    private String goloVehId;
    private String drivingOrderVehNo;
    /**
     * Contact phone and name for the start point and for the end point, four independent strings.
     */
    private String drivingOrderStartPhone;
    private String drivingOrderStartName;
    private String drivingOrderEndPhone;
    private String drivingOrderEndName;
    private String drivingOrderDesc;

    public String getStewardMobilePhone() {
        return stewardMobilePhone;
    }

    public void setStewardMobilePhone(String stewardMobilePhone) {
        this.stewardMobilePhone = stewardMobilePhone;
    }

    public String getStewardUserName() {
        return stewardUserName;
    }

    public void setStewardUserName(String stewardUserName) {
        this.stewardUserName = stewardUserName;
    }

    public String getDrivingPersonName() {
        return drivingPersonName;
    }

    public void setDrivingPersonName(String drivingPersonName) {
        this.drivingPersonName = drivingPersonName;
    }

    public String getDrivingPersonPhone() {
        return drivingPersonPhone;
    }

    public void setDrivingPersonPhone(String drivingPersonPhone) {
        this.drivingPersonPhone = drivingPersonPhone;
    }

    public String getDrivingCompanyCode() {
        return drivingCompanyCode;
    }

    public void setDrivingCompanyCode(String drivingCompanyCode) {
        this.drivingCompanyCode = drivingCompanyCode;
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

    public String getDrivingOrderId() {
        return drivingOrderId;
    }

    public void setDrivingOrderId(String drivingOrderId) {
        this.drivingOrderId = drivingOrderId;
    }

    public String getVehicleOrderNo() {
        return vehicleOrderNo;
    }

    public void setVehicleOrderNo(String vehicleOrderNo) {
        this.vehicleOrderNo = vehicleOrderNo;
    }

    public String getDrivingServiceCompanyId() {
        return drivingServiceCompanyId;
    }

    public void setDrivingServiceCompanyId(String drivingServiceCompanyId) {
        this.drivingServiceCompanyId = drivingServiceCompanyId;
    }

    public String getDrivingOrderNo() {
        return drivingOrderNo;
    }

    public void setDrivingOrderNo(String drivingOrderNo) {
        this.drivingOrderNo = drivingOrderNo;
    }

    public String getDrivingOrderThirdNo() {
        return drivingOrderThirdNo;
    }

    public void setDrivingOrderThirdNo(String drivingOrderThirdNo) {
        this.drivingOrderThirdNo = drivingOrderThirdNo;
    }

    public String getDrivingOrderType() {
        return drivingOrderType;
    }

    public void setDrivingOrderType(String drivingOrderType) {
        this.drivingOrderType = drivingOrderType;
    }

    public String getDrivingStartAddress() {
        return drivingStartAddress;
    }

    public void setDrivingStartAddress(String drivingStartAddress) {
        this.drivingStartAddress = drivingStartAddress;
    }

    public String getDrivingStartLongitude() {
        return drivingStartLongitude;
    }

    public void setDrivingStartLongitude(String drivingStartLongitude) {
        this.drivingStartLongitude = drivingStartLongitude;
    }

    public String getDrivingStartLatitude() {
        return drivingStartLatitude;
    }

    public void setDrivingStartLatitude(String drivingStartLatitude) {
        this.drivingStartLatitude = drivingStartLatitude;
    }

    public String getDrivingEndAddress() {
        return drivingEndAddress;
    }

    public void setDrivingEndAddress(String drivingEndAddress) {
        this.drivingEndAddress = drivingEndAddress;
    }

    public String getDrivingEndLongitude() {
        return drivingEndLongitude;
    }

    public void setDrivingEndLongitude(String drivingEndLongitude) {
        this.drivingEndLongitude = drivingEndLongitude;
    }

    public String getDrivingEndLatitude() {
        return drivingEndLatitude;
    }

    public void setDrivingEndLatitude(String drivingEndLatitude) {
        this.drivingEndLatitude = drivingEndLatitude;
    }

    public String getDrivingOrderDistance() {
        return drivingOrderDistance;
    }

    public void setDrivingOrderDistance(String drivingOrderDistance) {
        this.drivingOrderDistance = drivingOrderDistance;
    }

    public String getDrivingOrderBaseCost() {
        return drivingOrderBaseCost;
    }

    public void setDrivingOrderBaseCost(String drivingOrderBaseCost) {
        this.drivingOrderBaseCost = drivingOrderBaseCost;
    }

    public String getDrivingOrderServiceCost() {
        return drivingOrderServiceCost;
    }

    public void setDrivingOrderServiceCost(String drivingOrderServiceCost) {
        this.drivingOrderServiceCost = drivingOrderServiceCost;
    }

    public String getDrivingOrderCost() {
        return drivingOrderCost;
    }

    public void setDrivingOrderCost(String drivingOrderCost) {
        this.drivingOrderCost = drivingOrderCost;
    }

    /**
     * Returns drivingOrderStartTime, not drivingStartTime; the two are written through different
     * setters and can hold different values.
     */
    public String getDrivingOrderStartTime() {
        return drivingOrderStartTime;
    }

    public void setDrivingOrderStartTime(String drivingOrderStartTime) {
        this.drivingOrderStartTime = drivingOrderStartTime;
    }

    public String getDrivingOrderEndTime() {
        return drivingOrderEndTime;
    }

    public void setDrivingOrderEndTime(String drivingOrderEndTime) {
        this.drivingOrderEndTime = drivingOrderEndTime;
    }

    public String getDrivingDriverArriveTime() {
        return drivingDriverArriveTime;
    }

    public void setDrivingDriverArriveTime(String drivingDriverArriveTime) {
        this.drivingDriverArriveTime = drivingDriverArriveTime;
    }

    /**
     * Accessors for drivingStartTime sit here, away from the other start fields; this is a
     * separate value from drivingOrderStartTime above.
     */
    public String getDrivingStartTime() {
        return drivingStartTime;
    }

    public void setDrivingStartTime(String drivingStartTime) {
        this.drivingStartTime = drivingStartTime;
    }

    public String getDrivingEndTime() {
        return drivingEndTime;
    }

    public void setDrivingEndTime(String drivingEndTime) {
        this.drivingEndTime = drivingEndTime;
    }

    public String getDrivingAcceptTime() {
        return drivingAcceptTime;
    }

    public void setDrivingAcceptTime(String drivingAcceptTime) {
        this.drivingAcceptTime = drivingAcceptTime;
    }

    public String getDrivingOrderPayTime() {
        return drivingOrderPayTime;
    }

    public void setDrivingOrderPayTime(String drivingOrderPayTime) {
        this.drivingOrderPayTime = drivingOrderPayTime;
    }

    public String getDrivingOrderCancelTime() {
        return drivingOrderCancelTime;
    }

    public void setDrivingOrderCancelTime(String drivingOrderCancelTime) {
        this.drivingOrderCancelTime = drivingOrderCancelTime;
    }

    public String getDrivingOrderCancelReason() {
        return drivingOrderCancelReason;
    }

    public void setDrivingOrderCancelReason(String drivingOrderCancelReason) {
        this.drivingOrderCancelReason = drivingOrderCancelReason;
    }

    public String getDrivingOrderRefundStartTime() {
        return drivingOrderRefundStartTime;
    }

    public void setDrivingOrderRefundStartTime(String drivingOrderRefundStartTime) {
        this.drivingOrderRefundStartTime = drivingOrderRefundStartTime;
    }

    public String getDrivingOrderRefundReceiveTime() {
        return drivingOrderRefundReceiveTime;
    }

    public void setDrivingOrderRefundReceiveTime(String drivingOrderRefundReceiveTime) {
        this.drivingOrderRefundReceiveTime = drivingOrderRefundReceiveTime;
    }

    /**
     * Returns the stored state string unchanged, or null if it was never set.
     */
    public String getDrivingOrderState() {
        return drivingOrderState;
    }

    public void setDrivingOrderState(String drivingOrderState) {
        this.drivingOrderState = drivingOrderState;
    }

    public String getGoloVehId() {
        return goloVehId;
    }

    public void setGoloVehId(String goloVehId) {
        this.goloVehId = goloVehId;
    }

    public String getDrivingOrderVehNo() {
        return drivingOrderVehNo;
    }

    public void setDrivingOrderVehNo(String drivingOrderVehNo) {
        this.drivingOrderVehNo = drivingOrderVehNo;
    }

    public String getDrivingOrderStartPhone() {
        return drivingOrderStartPhone;
    }

    public void setDrivingOrderStartPhone(String drivingOrderStartPhone) {
        this.drivingOrderStartPhone = drivingOrderStartPhone;
    }

    public String getDrivingOrderStartName() {
        return drivingOrderStartName;
    }

    public void setDrivingOrderStartName(String drivingOrderStartName) {
        this.drivingOrderStartName = drivingOrderStartName;
    }

    public String getDrivingOrderEndPhone() {
        return drivingOrderEndPhone;
    }

    public void setDrivingOrderEndPhone(String drivingOrderEndPhone) {
        this.drivingOrderEndPhone = drivingOrderEndPhone;
    }

    public String getDrivingOrderEndName() {
        return drivingOrderEndName;
    }

    public void setDrivingOrderEndName(String drivingOrderEndName) {
        this.drivingOrderEndName = drivingOrderEndName;
    }

    public String getDrivingOrderDesc() {
        return drivingOrderDesc;
    }

    public void setDrivingOrderDesc(String drivingOrderDesc) {
        this.drivingOrderDesc = drivingOrderDesc;
    }
}
