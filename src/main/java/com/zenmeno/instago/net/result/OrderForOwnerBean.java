/*
 * Holds one order as plain fields with getters and setters. Nearly every value is kept as a
 * String, including times, money amounts, coordinates, countdowns and yes/no flags, so callers
 * must parse them before any numeric, date or boolean use. Only two methods derive anything:
 * getVehicleGearboxModelStr maps the gearbox code to a display label, and getVehicleSeatNumStr
 * builds a seat-count label. No field is computed from another, and no setter checks or updates a
 * related field. Implementing Serializable lets a whole instance, including its driving-order
 * list, be written out with Java serialization.
 */
package com.zenmeno.instago.net.result;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Changing the fields or non-private methods generally changes that value, and instances
 * serialized before the change then fail to read back with an InvalidClassException.
 */
public class OrderForOwnerBean implements Serializable {

    /**
     * id is an int, so an instance whose id was never set reports 0 rather than null. A caller
     * cannot tell a real 0 from a missing value.
     */
    private int id;
    private String orderNo;
    /**
     * The cancel type is held as text, so any check on it compares strings rather than ints.
     */
    private String orderCancelType;
    /**
     * The order timestamps from here down to orderCzdjzkyjTime are stored exactly as given. This
     * class never parses, orders or validates them, so nothing here prevents a begin time from
     * being later than its end time.
     */
    private String orderBeginTime;
    private String orderEndTime;
    private String orderZkydycBeginTime;
    private String orderZkydycEndTime;
    private String orderZkydTime;
    private String orderCzjdTime;
    private String orderPayTime;
    private String orderZkqcxzTime;
    private String orderCzqrjcTime;
    private String orderZkqrqcTime;
    private String orderZkycBeginTime;
    private String orderZkycEndTime;
    private String orderCzqrhcTime;
    private String orderCzdjzkyjTime;
    /**
     * The audit fields createBy, createTime, updateBy and updateTime are only stored. No setter in
     * this class touches them, so updating another field does not refresh updateTime.
     */
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * orderType and status are ints that default to 0 when unset, so a 0 read back may mean "never
     * filled in" as well as a real code 0.
     */
    private int orderType;
    private int status;
    /**
     * The vehicle, owner and user ids are strings, so comparing two of them needs equals rather
     * than ==.
     */
    private String vehId;
    private String vehOwnerId;
    private String userId;
    private String vehNo;
    private String vehicleBrand;
    private String vehicleModel;
    /**
     * Both the user's credit and driving values and the required ones are held here. This class
     * compares none of them, so any check that a user meets creditRequire or drivingRequire
     * happens elsewhere.
     */
    private String userCredit;
    private String userDriving;
    private String vehicleGasolineModel;
    private String vehicleGearboxModel;
    /**
     * The seat count is read raw by getVehicleSeatNum and as a label by getVehicleSeatNumStr,
     * where the text "1" is treated as a special code rather than one seat.
     */
    private String vehicleSeatNum;
    private String creditRequire;
    private String drivingRequire;
    private String pickupAddress;
    /**
     * Coordinates are kept as text, so any map or distance use must parse them to numbers first;
     * an empty or null value will not parse.
     */
    private String pickupLongitude;
    private String pickupLatitude;
    private String returnAddress;
    private String returnLongitude;
    private String returnLatitude;
    /**
     * The cost fields are independent values. orderCostTotal is stored as given, not summed from
     * lease, insurance and deposit, so setting one cost leaves the total unchanged.
     */
    private String orderCostLease;
    private String orderCostInsurance;
    private String orderCostDeposit;
    private String orderCostTotal;
    /**
     * The owner's profit is a separate stored string; it is not derived from any cost field here.
     */
    private String orderOwnerProfits;
    /**
     * Mileage, drive time and fuel readings are stored separately. orderUseGasoline is not
     * computed from startGasoline and endGasoline, so changing either reading leaves it unchanged.
     */
    private String orderUseMileage;
    private String driveTimeLength;
    private String startGasoline;
    private String endGasoline;
    private String orderUseGasoline;


    private String vehPic;
    /**
     * The formatted begin and end times are separate fields from orderZkydycBeginTime and
     * orderZkydycEndTime. Setting a raw time does not refresh its formatted copy, so the two must
     * be set together to stay consistent.
     */
    private String orderZkydycBeginTimeFormat;//  接车时间获取转换后的接车时间
    private String orderZkydycEndTimeFormat;   // 还车时间 获取转换后的还车时间
    /**
     * As an int this defaults to 0 when never set, which reads as the owner identity under the
     * codes above.
     */
    private int orderIdentityType;//                            订单身份 0 表示订单身份为车主 1 订单身份为取车人

    /**
     * mobileAccount and userName are distinct from ownerMobileAccount and renterUserName further
     * down; nothing copies values between these pairs.
     */
    private String mobileAccount;// 手机账号
    private String userName;// 姓名

    private String prolongCostLease;// 续租 分钟计算租金 或者 总租租金
    private String prolongZkydycEndTime;// 续租 续租新的车辆床位时间戳
    /**
     * The countdown is a String, so it must be parsed to a number before any arithmetic such as
     * decrementing it each second.
     */
    private String orderProlongAutoCountDown;// 续租 自动续租倒计时(单位: 秒)


    /**
     * 车辆保证金
     */
    private String vehicleDeposit;
    /**
     * 违章保证金
     */
    private String violationDeposit;
    /**
     * 车辆包含天的租金
     */
    public String dayFee;
    /**
     * ture 操作控车取消订单 false 不显示
     */
    private String isCommentCom;
    /**
     * 车主是否设置提醒用户支付押金 1需要 0不需要
     */
    private String isPayVehicleDeposit;
    /**
     * 机构ID
     */
    private String stewardComId;
    /**
     * 本地加载数据，单独加的车机ID
     */
    private String goloVehId;

    /**
     * carProducingYear is declared below its accessors. Field order inside a class body does not
     * affect them.
     */
    public String getCarProducingYear() {
        return carProducingYear;
    }

    public void setCarProducingYear(String carProducingYear) {
        this.carProducingYear = carProducingYear;
    }

    /**
     * 生产年限
     */
    private String carProducingYear;

    /**
     * The accessor pair uses a lower-case s, while the field is compositeScore. The field is
     * public, so callers can also read or write it directly without these methods.
     */
    public String getCompositescore() {
        return compositeScore;
    }

    public void setCompositescore(String compositescore) {
        this.compositeScore = compositescore;
    }

    /**
     * 综合评分
     */
    public String compositeScore;

    /**
     * The label count is held as text, so it must be parsed before any counting or comparison. The
     * field is public as well as having accessors.
     */
    public String getLabelcounts() {
        return labelcounts;
    }

    public void setLabelcounts(String labelcounts) {
        this.labelcounts = labelcounts;
    }

    public String labelcounts; // 标签总数

    /**
     * The accessors spell activityscope in lower case, while the field is activityScope. Both
     * refer to the same public field.
     */
    public String getActivityscope() {
        return activityScope;
    }

    public void setActivityscope(String activityscope) {
        this.activityScope = activityscope;
    }

    public String activityScope;// 售卖范围

    /**
     * The relet status codes are stored as text, so checks must compare strings such as "2", not
     * the int 2.
     */
    public String getOrderReletStatus() {
        return orderReletStatus;
    }

    public void setOrderReletStatus(String orderReletStatus) {
        this.orderReletStatus = orderReletStatus;
    }

    /**
     * 0=初始状态， 1=温馨提示， 2=自动续租”tip，3=自动续租”复失败，
     * 4=车辆信息”界面车辆状态位自动续租失败，退款， 5=车辆信息”界面车辆状态位自动续租失败，线下退款
     */
    private String orderReletStatus;

    /**
     * The setters for vehicleDeposit, violationDeposit, stewardComId, isCommentCom and
     * isPayVehicleDeposit appear further down, near the end of the class.
     */
    public String getVehicleDeposit() {
        return vehicleDeposit;
    }

    public String getViolationDeposit() {
        return violationDeposit;
    }

    public String getStewardComId() {
        return stewardComId;
    }

    /**
     * Although described as true or false, this flag is a String, so a check must compare text,
     * for example "true".equals(getIsCommentCom()), which also handles null.
     */
    public String getIsCommentCom() {
        return isCommentCom;
    }

    /**
     * The flag is the text "1" or "0", not a boolean or int, so compare it as a string.
     */
    public String getIsPayVehicleDeposit() {
        return isPayVehicleDeposit;
    }

    /**
     * Serializing this object succeeds only if the stored list and every DrivingDetailOrderInfo in
     * it are serializable; otherwise writing it throws NotSerializableException.
     */
    private List<DrivingDetailOrderInfo> drivingOrderInfo;

    public List<DrivingDetailOrderInfo> getDrivingOrderInfo() {
        return drivingOrderInfo;
    }

    /**
     * The setter stores the caller's list reference without copying it. Later changes to that list
     * show up here, and the getter hands out the same list for modification. A null list is
     * accepted as is.
     */
    public void setDrivingOrderInfo(List<DrivingDetailOrderInfo> drivingOrderInfo) {
        this.drivingOrderInfo = drivingOrderInfo;
    }

    public String getIsSelectDrivingServer() {
        return isSelectDrivingServer;
    }

    public void setIsSelectDrivingServer(String isSelectDrivingServer) {
        this.isSelectDrivingServer = isSelectDrivingServer;
    }

    /**
     * This flag is stored as text; nothing in this class gives it a default value.
     */
    private String isSelectDrivingServer;

    /**
     * The wait-renew countdown and the inWaitRenew flag are set independently. Setting the
     * countdown to "0" does not clear inWaitRenew.
     */
    private String waitRenewCountDown;

    public String getWaitRenewCountDown() {
        return waitRenewCountDown;
    }

    public void setWaitRenewCountDown(String waitRenewCountDown) {
        this.waitRenewCountDown = waitRenewCountDown;
    }

    public boolean isInWaitRenew() {
        return inWaitRenew;
    }

    public void setInWaitRenew(boolean inWaitRenew) {
        this.inWaitRenew = inWaitRenew;
    }

    /**
     * A boolean field defaults to false, so an instance reports not waiting for renewal until
     * setInWaitRenew(true) is called.
     */
    private boolean inWaitRenew;

    private String ownerMobileAccount;// 车主手机号

    public String getOwnerMobileAccount() {
        return ownerMobileAccount;
    }

    public void setOwnerMobileAccount(String ownerMobileAccount) {
        this.ownerMobileAccount = ownerMobileAccount;
    }

    public int getIsHaveDebt() {
        return isHaveDebt;
    }

    public void setIsHaveDebt(int isHaveDebt) {
        this.isHaveDebt = isHaveDebt;
    }

    /**
     * As an int this defaults to 0 when unset, which under the comment's codes means no
     * outstanding debt.
     */
    private int isHaveDebt; // 是否有债务 1为存有未完成订单

    private String snId;

    public String getSnId() {
        return snId;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    /**
     * The real cost is stored on its own and is not reconciled with orderCostTotal; the two can
     * differ.
     */
    private String orderRealCost;// 实际花费金额

    public String getOrderRealCost() {
        return orderRealCost;
    }

    public void setOrderRealCost(String orderRealCost) {
        this.orderRealCost = orderRealCost;
    }

    /**
     * 取消订单时间计数,当等于 0 ,刷新当前车辆订单状态
     */
    private String orderAutoCountDown;

    /**
     * The countdown is text, so the zero check described above must compare "0" or parse the
     * value. A value such as "00" would not equal "0" as a string.
     */
    public String getOrderAutoCountDown() {
        return orderAutoCountDown;
    }

    public void setOrderAutoCountDown(String orderAutoCountDown) {
        this.orderAutoCountDown = orderAutoCountDown;
    }

    /**
     * The licence number and violation state are opaque strings that are stored and returned
     * unchanged.
     */
    private String driverLicenseNo;

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    public void setDriverLicenseNo(String driverLicenseNo) {
        this.driverLicenseNo = driverLicenseNo;
    }

    private String renterUserName;// 取车人名字

    public String getRenterUserName() {
        return renterUserName;
    }

    public void setRenterUserName(String renterUserName) {
        this.renterUserName = renterUserName;
    }

    private String violationState;

    public String getViolationState() {
        return violationState;
    }

    public void setViolationState(String violationState) {
        this.violationState = violationState;
    }

    /**
     * This class assigns no initial value, so until it is set the getter returns null, not the "0"
     * the comment names as the default.
     */
    private String isDesignatedSelect;// 是否指定司机  1为指定  0为未指定(默认0)

    public String getIsDesignatedSelect() {
        return isDesignatedSelect;
    }

    public void setIsDesignatedSelect(String isDesignatedSelect) {
        this.isDesignatedSelect = isDesignatedSelect;
    }

    /**
     * The amount is text and must be parsed before use in any sum.
     */
    private String unPayCount;// 违约金(含逾期租金)

    public String getUnPayCount() {
        return unPayCount;
    }

    public void setUnPayCount(String unPayCount) {
        this.unPayCount = unPayCount;
    }

    /**
     * 租车时长描述
     */
    private String orderTimeLengthDesc;

    public String getOrderTimeLengthDesc() {
        return orderTimeLengthDesc;
    }

    public void setOrderTimeLengthDesc(String orderTimeLengthDesc) {
        this.orderTimeLengthDesc = orderTimeLengthDesc;
    }

    /**
     * The trigger description is display text that is stored and returned unchanged.
     */
    private String orderAutoTriggerDesc;

    public String getOrderAutoTriggerDesc() {
        return orderAutoTriggerDesc;
    }

    public void setOrderAutoTriggerDesc(String orderAutoTriggerDesc) {
        this.orderAutoTriggerDesc = orderAutoTriggerDesc;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderCancelType() {
        return orderCancelType;
    }

    public void setOrderCancelType(String orderCancelType) {
        this.orderCancelType = orderCancelType;
    }

    public String getOrderBeginTime() {
        return orderBeginTime;
    }

    public void setOrderBeginTime(String orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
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

    public String getOrderZkydTime() {
        return orderZkydTime;
    }

    public void setOrderZkydTime(String orderZkydTime) {
        this.orderZkydTime = orderZkydTime;
    }

    public String getOrderCzjdTime() {
        return orderCzjdTime;
    }

    public void setOrderCzjdTime(String orderCzjdTime) {
        this.orderCzjdTime = orderCzjdTime;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getOrderZkqcxzTime() {
        return orderZkqcxzTime;
    }

    public void setOrderZkqcxzTime(String orderZkqcxzTime) {
        this.orderZkqcxzTime = orderZkqcxzTime;
    }

    public String getOrderCzqrjcTime() {
        return orderCzqrjcTime;
    }

    public void setOrderCzqrjcTime(String orderCzqrjcTime) {
        this.orderCzqrjcTime = orderCzqrjcTime;
    }

    public String getOrderZkqrqcTime() {
        return orderZkqrqcTime;
    }

    public void setOrderZkqrqcTime(String orderZkqrqcTime) {
        this.orderZkqrqcTime = orderZkqrqcTime;
    }

    public String getOrderZkycBeginTime() {
        return orderZkycBeginTime;
    }

    public void setOrderZkycBeginTime(String orderZkycBeginTime) {
        this.orderZkycBeginTime = orderZkycBeginTime;
    }

    public String getOrderZkycEndTime() {
        return orderZkycEndTime;
    }

    public void setOrderZkycEndTime(String orderZkycEndTime) {
        this.orderZkycEndTime = orderZkycEndTime;
    }

    public String getOrderCzqrhcTime() {
        return orderCzqrhcTime;
    }

    public void setOrderCzqrhcTime(String orderCzqrhcTime) {
        this.orderCzqrhcTime = orderCzqrhcTime;
    }

    public String getOrderCzdjzkyjTime() {
        return orderCzdjzkyjTime;
    }

    public void setOrderCzdjzkyjTime(String orderCzdjzkyjTime) {
        this.orderCzdjzkyjTime = orderCzdjzkyjTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVehId() {
        return vehId;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public String getVehOwnerId() {
        return vehOwnerId;
    }

    public void setVehOwnerId(String vehOwnerId) {
        this.vehOwnerId = vehOwnerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVehNo() {
        return vehNo;
    }

    public void setVehNo(String vehNo) {
        this.vehNo = vehNo;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getUserCredit() {
        return userCredit;
    }

    public void setUserCredit(String userCredit) {
        this.userCredit = userCredit;
    }

    public String getUserDriving() {
        return userDriving;
    }

    public void setUserDriving(String userDriving) {
        this.userDriving = userDriving;
    }

    public String getVehicleGasolineModel() {
        return vehicleGasolineModel;
    }

    public void setVehicleGasolineModel(String vehicleGasolineModel) {
        this.vehicleGasolineModel = vehicleGasolineModel;
    }

    public String getVehicleGearboxModel() {
        return vehicleGearboxModel;
    }

    public void setVehicleGearboxModel(String vehicleGearboxModel) {
        this.vehicleGearboxModel = vehicleGearboxModel;
    }

    /**
     * The null check must come first, because a switch on a null String throws
     * NullPointerException. Matching is exact: "1" gives the manual-gearbox label and "2" the
     * automatic one, while anything else, such as "3", "" or " 1", falls through to the unknown
     * label.
     */
    public String getVehicleGearboxModelStr() {
        if (vehicleGearboxModel == null) return "未知";
        switch (vehicleGearboxModel) {
            case "1":
                return "手动挡";
            case "2":
                return "自动挡";
            default:
                return "未知";
        }
    }

    /**
     * TextUtils.equals tolerates null on either side. The text "1" is a special code mapped to the
     * "other seat count" label rather than "1座". Any other value is appended to 座 unchecked, so
     * "5" becomes "5座" and non-numeric text passes straight through.
     */
    public String getVehicleSeatNumStr() {
        if (TextUtils.equals("1", vehicleSeatNum))
            return "其它座位数";
        else return vehicleSeatNum + "座";
    }

    public String getVehicleSeatNum() {
        return vehicleSeatNum;
    }

    public void setVehicleSeatNum(String vehicleSeatNum) {
        this.vehicleSeatNum = vehicleSeatNum;
    }

    public String getCreditRequire() {
        return creditRequire;
    }

    public void setCreditRequire(String creditRequire) {
        this.creditRequire = creditRequire;
    }

    public String getDrivingRequire() {
        return drivingRequire;
    }

    public void setDrivingRequire(String drivingRequire) {
        this.drivingRequire = drivingRequire;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getPickupLongitude() {
        return pickupLongitude;
    }

    public void setPickupLongitude(String pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    public String getPickupLatitude() {
        return pickupLatitude;
    }

    public void setPickupLatitude(String pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getReturnLongitude() {
        return returnLongitude;
    }

    public void setReturnLongitude(String returnLongitude) {
        this.returnLongitude = returnLongitude;
    }

    public String getReturnLatitude() {
        return returnLatitude;
    }

    public void setReturnLatitude(String returnLatitude) {
        this.returnLatitude = returnLatitude;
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

    public String getOrderOwnerProfits() {
        return orderOwnerProfits;
    }

    public void setOrderOwnerProfits(String orderOwnerProfits) {
        this.orderOwnerProfits = orderOwnerProfits;
    }

    public String getOrderUseMileage() {
        return orderUseMileage;
    }

    public void setOrderUseMileage(String orderUseMileage) {
        this.orderUseMileage = orderUseMileage;
    }

    public String getDriveTimeLength() {
        return driveTimeLength;
    }

    public void setDriveTimeLength(String driveTimeLength) {
        this.driveTimeLength = driveTimeLength;
    }

    public String getStartGasoline() {
        return startGasoline;
    }

    public void setStartGasoline(String startGasoline) {
        this.startGasoline = startGasoline;
    }

    public String getEndGasoline() {
        return endGasoline;
    }

    public void setEndGasoline(String endGasoline) {
        this.endGasoline = endGasoline;
    }

    public String getOrderUseGasoline() {
        return orderUseGasoline;
    }

    public void setOrderUseGasoline(String orderUseGasoline) {
        this.orderUseGasoline = orderUseGasoline;
    }

    public String getVehPic() {
        return vehPic;
    }

    public void setVehPic(String vehPic) {
        this.vehPic = vehPic;
    }

    public String getOrderZkydycBeginTimeFormat() {
        return orderZkydycBeginTimeFormat;
    }

    public void setOrderZkydycBeginTimeFormat(String orderZkydycBeginTimeFormat) {
        this.orderZkydycBeginTimeFormat = orderZkydycBeginTimeFormat;
    }

    public String getOrderZkydycEndTimeFormat() {
        return orderZkydycEndTimeFormat;
    }

    public void setOrderZkydycEndTimeFormat(String orderZkydycEndTimeFormat) {
        this.orderZkydycEndTimeFormat = orderZkydycEndTimeFormat;
    }

    public int getOrderIdentityType() {
        return orderIdentityType;
    }

    public void setOrderIdentityType(int orderIdentityType) {
        this.orderIdentityType = orderIdentityType;
    }

    public String getMobileAccount() {
        return mobileAccount;
    }

    public void setMobileAccount(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProlongCostLease() {
        return prolongCostLease;
    }

    public void setProlongCostLease(String prolongCostLease) {
        this.prolongCostLease = prolongCostLease;
    }

    public String getProlongZkydycEndTime() {
        return prolongZkydycEndTime;
    }

    public void setProlongZkydycEndTime(String prolongZkydycEndTime) {
        this.prolongZkydycEndTime = prolongZkydycEndTime;
    }

    public String getOrderProlongAutoCountDown() {
        return orderProlongAutoCountDown;
    }

    public void setOrderProlongAutoCountDown(String orderProlongAutoCountDown) {
        this.orderProlongAutoCountDown = orderProlongAutoCountDown;
    }

    /**
     * This setter pairs with getVehicleDeposit near the top of the class.
     */
    public void setVehicleDeposit(String vehicleDeposit) {
        this.vehicleDeposit = vehicleDeposit;
    }

    public void setViolationDeposit(String violationDeposit) {
        this.violationDeposit = violationDeposit;
    }

    /**
     * dayFee is public, so it can also be read or changed without this getter and setter.
     */
    public String getDayFee() {
        return dayFee;
    }

    public void setDayFee(String dayFee) {
        this.dayFee = dayFee;
    }

    public void setIsCommentCom(String isCommentCom) {
        this.isCommentCom = isCommentCom;
    }

    public void setIsPayVehicleDeposit(String isPayVehicleDeposit) {
        this.isPayVehicleDeposit = isPayVehicleDeposit;
    }

    public void setStewardComId(String stewardComId) {
        this.stewardComId = stewardComId;
    }

    /**
     * The separately added device id is stored like the other fields; no other field is derived
     * from it.
     */
    public String getGoloVehId() {
        return goloVehId;
    }

    public void setGoloVehId(String goloVehId) {
        this.goloVehId = goloVehId;
    }

}
