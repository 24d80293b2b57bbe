/*
 * Holds one vehicle order's details as text, int and list fields, read and written through getters
 * and setters, plus a few methods that turn raw values into display text. Code fields for fuel,
 * gearbox, seat count and cancel type are mapped to Chinese labels, and the shop-hours text is
 * split into hour and minute numbers. getProfitDetailsWithDriving joins the stored profit rows
 * with fee rows computed from one or two driving orders, summing the text amounts with BigDecimal.
 * Two nested classes carry an extension record, whose JSON text is parsed lazily with Gson and
 * cached.
 */
package com.zenmeno.instago.net.result;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmeno.instago.net.request.RenterFeesDatas;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderDetails {

    /**
     * 类目分润类型
     */
    public static final String ProfitType_liquidate = "12";

    /**
     * pickupType and pickupDistance are declared far below, beside the vehicle fields; these
     * accessors pass them through without checks or conversion.
     */
    public String getPickupType() {
        return this.pickupType;
    }

    public void setPickupType(final String pickupType) {
        this.pickupType = pickupType;
    }

    public String getPickupDistance() {
        return pickupDistance;
    }

    public void setPickupDistance(final String pickupDistance) {
        this.pickupDistance = pickupDistance;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(final String returnType) {
        this.returnType = returnType;
    }

    public String getReturnDistance() {
        return returnDistance;
    }

    public void setReturnDistance(final String returnDistance) {
        this.returnDistance = returnDistance;
    }

    /**
     * Return type and distance mirror the pickup pair: plain text stored and returned as given,
     * with no parsing anywhere in this class.
     */
    private String returnType;
    private String returnDistance;
    /**
     * Identity and driver fields are plain text; their accessors sit near the end of the class,
     * next to the shop-time helpers.
     */
    private String userIdentityNo;
    private String driverName;
    private String driverIdCard;
    /**
     * Opening hours read as two four-digit numbers joined by a tilde, such as 0830~1800;
     * getShopStartHour and its three siblings split and parse this text again on every call rather
     * than caching the parts.
     */
    private String shopTime;
    private String locationType;
    private String carDisplacement; //车辆排量
    /**
     * Kept as text like the other money fields; nothing in this class parses it.
     */
    private String wyjMoney;
    private String vehicleIncrementServiceState;

    /**
     * Driving orders attached to this order; getProfitDetailsWithDriving reads each one's base
     * cost, service cost and state, and only a list of exactly one or two entries adds rows.
     */
    private List<DrivingDetailOrderInfo> drivingOrderList; //代驾订单列表

    private String orderCancelTime;//取消时间

    private String stewardComName; //所属店铺名字

    private String isCommentTenant;

    private String tenantScoreAverage;//用户评分

    /**
     * A non-empty daoUserName makes getProfitDetailsWithDriving return profitDetails unchanged, so
     * no fee rows are built from drivingOrderList while it is set.
     */
    private String daoMobileAccount;//代驾人手机号
    private String daoUserName;//代驾人姓名

    /**
     * Base profit rows as received; getProfitDetailsWithDriving copies this list before adding fee
     * rows, so the rows it adds never land here.
     */
    private List<ProfitDetailsBeans> profitDetails; //订单分润明细

    private String dayRentAmount; //存车费

    private String claimCount;//理赔次数

    private TotalProfit totalProfit; //总利润

    /**
     * Fee entries of the request-package type RenterFeesDatas; the setter stores the given list
     * and the getter hands back that same reference.
     */
    private List<RenterFeesDatas> renterFees;  //平台服务费列表
    private String orderRealCost; //实际费用

    private String driverLicenseNo; //驾驶证号

    /**
     * Displacement has a getter but no setter in this class, so it can only be filled by writing
     * the field itself.
     */
    public String getCarDisplacement() {
        return carDisplacement;
    }

    public String getWyjMoney() {
        return wyjMoney;
    }

    public void setWyjMoney(String wyjMoney) {
        this.wyjMoney = wyjMoney;
    }

    public String getVehicleIncrementServiceState() {
        return vehicleIncrementServiceState;
    }

    public void setVehicleIncrementServiceState(String vehicleIncrementServiceState) {
        this.vehicleIncrementServiceState = vehicleIncrementServiceState;
    }

    public List<DrivingDetailOrderInfo> getDrivingOrderList() {
        return drivingOrderList;
    }

    /**
     * Replacing this list changes what getProfitDetailsWithDriving builds on its next call; no
     * derived rows are cached anywhere.
     */
    public void setDrivingOrderList(List<DrivingDetailOrderInfo> drivingOrderList) {
        this.drivingOrderList = drivingOrderList;
    }

    public String getOrderCancelTime() {
        return orderCancelTime;
    }

    public void setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
    }

    public String getStewardComName() {
        return stewardComName;
    }

    public void setStewardComName(String stewardComName) {
        this.stewardComName = stewardComName;
    }

    public String getIsCommentTenant() {
        return isCommentTenant;
    }

    public void setIsCommentTenant(String isCommentTenant) {
        this.isCommentTenant = isCommentTenant;
    }

    public String getTenantScoreAverage() {
        return tenantScoreAverage;
    }

    public void setTenantScoreAverage(String tenantScoreAverage) {
        this.tenantScoreAverage = tenantScoreAverage;
    }

    public String getDaoUserName() {
        return daoUserName;
    }

    public void setDaoUserName(String daoUserName) {
        this.daoUserName = daoUserName;
    }

    public String getDaoMobileAccount() {
        return daoMobileAccount;
    }

    public void setDaoMobileAccount(String daoMobileAccount) {
        this.daoMobileAccount = daoMobileAccount;
    }

    /**
     * Returns the stored rows only; the pickup and delivery fee rows exist only in the new list
     * built by getProfitDetailsWithDriving.
     */
    public List<ProfitDetailsBeans> getProfitDetails() {
        return profitDetails;
    }

    public void setProfitDetails(List<ProfitDetailsBeans> profitDetails) {
        this.profitDetails = profitDetails;
    }

    public String getDayRentAmount() {
        return dayRentAmount;
    }

    public void setDayRentAmount(String dayRentAmount) {
        this.dayRentAmount = dayRentAmount;
    }

    public String getClaimCount() {
        return claimCount;
    }

    public void setClaimCount(String claimCount) {
        this.claimCount = claimCount;
    }

    public TotalProfit getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(TotalProfit totalProfit) {
        this.totalProfit = totalProfit;
    }

    public List<RenterFeesDatas> getRenterFees() {
        return renterFees;
    }

    public void setRenterFees(List<RenterFeesDatas> renterFees) {
        this.renterFees = renterFees;
    }

    public String getOrderRealCost() {
        return orderRealCost;
    }

    public void setOrderRealCost(String orderRealCost) {
        this.orderRealCost = orderRealCost;
    }

    /**
     * Reads the outer order's countdown field declared further down; VehicleOrderProlong keeps its
     * own separate orderAutoCountDown, and the two are never synced.
     */
    public String getOrderAutoCountDown() {
        return orderAutoCountDown;
    }

    public void setOrderAutoCountDown(String orderAutoCountDown) {
        this.orderAutoCountDown = orderAutoCountDown;
    }

    public String getDriverLicenseNo() {
        return driverLicenseNo;
    }

    public void setDriverLicenseNo(String driverLicenseNo) {
        this.driverLicenseNo = driverLicenseNo;
    }

    public String getRenterUserName() {
        return renterUserName;
    }

    public void setRenterUserName(String renterUserName) {
        this.renterUserName = renterUserName;
    }

    private String renterUserName; //取车人姓名
    private List<SubAccountData> stewardFees; //门店子账户列表信息

    /**
     * Returns the stored list reference, which stays null until setStewardFees is called.
     */
    public List<SubAccountData> getStewardFees() {
        return stewardFees;
    }

    public void setStewardFees(List<SubAccountData> stewardFees) {
        this.stewardFees = stewardFees;
    }


    /**
     * unPayCount is declared with the other order fields further down and is kept as text, so
     * callers must parse it themselves to count.
     */
    public String getUnPayCount() {
        return unPayCount;
    }

    public void setUnPayCount(String unPayCount) {
        this.unPayCount = unPayCount;
    }

    /**
     * Non-static inner class, so each instance holds a reference to the OrderDetails that created
     * it; getProfitDetailsWithDriving builds its extra rows this way. All six values are text, and
     * those extra rows put the cost text in the first slot, profitTime, leaving formula, type and
     * isPay empty.
     */
    public class ProfitDetailsBeans implements Serializable {
        private String profitTime;
        private String profitName;
        private String profitAmount;
        private String profitFormula;
        private String profitType;
        private String isPay;


        /**
         * Only constructor; arguments are stored in the order time, name, amount, formula, type,
         * payment flag, with no null checks or trimming, so argument order matters at every call
         * site.
         */
        public ProfitDetailsBeans(String profitTime, String profitName, String profitAmount, String profitFormula
                , String profitType, String isPay) {
            this.profitTime = profitTime;
            this.profitName = profitName;
            this.profitAmount = profitAmount;
            this.profitFormula = profitFormula;
            this.profitType = profitType;
            this.isPay = isPay;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getProfitType() {
            return profitType;
        }

        public void setProfitType(String profitType) {
            this.profitType = profitType;
        }

        public String getProfitTime() {
            return profitTime;
        }

        public void setProfitTime(String profitTime) {
            this.profitTime = profitTime;
        }

        public String getProfitName() {
            return profitName;
        }

        public void setProfitName(String profitName) {
            this.profitName = profitName;
        }

        public String getProfitAmount() {
            return profitAmount;
        }

        public void setProfitAmount(String profitAmount) {
            this.profitAmount = profitAmount;
        }

        public String getProfitFormula() {
            return profitFormula;
        }

        public void setProfitFormula(String profitFormula) {
            this.profitFormula = profitFormula;
        }
    }

    /**
     * Order start and end times as text; this class never parses, formats or compares them.
     */
    private String orderBeginTime; //用车时间
    private String orderEndTime; //还车时间

    /**
     * These carry the same Chinese comments as the two fields above but are separate values with
     * their own accessors further down; setting one pair does not touch the other.
     */
    private String orderZkydycBeginTime; //用车时间
    private String orderZkydycEndTime; //还车时间

    public String getOrderZkydTime() {
        return orderZkydTime;
    }

    public void setOrderZkydTime(String orderZkydTime) {
        this.orderZkydTime = orderZkydTime;
    }

    /**
     * A set of order time fields named by abbreviations; each is plain text stored and returned
     * unchanged, and no method here orders, compares or validates them.
     */
    private String orderZkydTime;
    private String orderCzjdTime;

    private String orderCzqrjcTime;
    private String orderCzqrhcTime;

    private String orderCzdjzkyjTime;


    public String getOrderCzjdTime() {
        return orderCzjdTime;
    }

    public void setOrderCzjdTime(String orderCzjdTime) {
        this.orderCzjdTime = orderCzjdTime;
    }

    private String orderPayTime; //支付时间

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    private String orderZkqcxzTime;
    private String orderZkqrqcTime;
    private String orderZkycBeginTime;
    private String orderZkycEndTime;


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

    /**
     * Public field with no accessor, unlike its neighbours; callers read and write it directly.
     */
    public String orderZkycTimeDesc;

    /**
     * Display text for the order length and the automatic trigger, stored as given rather than
     * computed from the begin and end times.
     */
    private String orderTimeLengthDesc;
    private String orderAutoTriggerDesc;
    private String orderNo; //单号
    /**
     * Owner contact fields; their setters take final parameters, which only stops reassignment
     * inside the setter body.
     */
    private String ownerAvatarFile;
    private String ownerUserName;
    private String ownerMobileAccount;
    private String isDesignatedSelect; //车辆指定
    private String vehPic; //车图片

    public String getVehPic() {
        return vehPic;
    }

    public void setVehPic(String vehPic) {
        this.vehPic = vehPic;
    }

    /**
     * Pickup address and coordinates have getters only in this class, while the return address and
     * coordinates below also have setters; all coordinates stay text and are never parsed here.
     */
    private String pickupAddress; //用车位置

    private String pickupLongitude; //取车经度

    private String pickupLatitude; //取车纬度

    private String returnAddress; //还车位置

    private String returnLongitude; //还车经度

    private String returnLatitude;  //还车纬度

    /**
     * Money amounts are text; the only arithmetic in this class is in getProfitDetailsWithDriving,
     * and it uses the driving order costs, not these fields.
     */
    private String orderCostLease; //租车费

    private String orderCostInsurance; //保险费

    private String orderCostDeposit; //押金

    private String orderCostTotal; //实际总付款

    private String orderOwnerProfits; //车主利润

    /**
     * Mileage and fuel readings are stored as given; orderUseMileage and orderUseGasoline are not
     * derived from the start and end readings by this class.
     */
    private String orderStartMileage;

    private String orderEndMileage;

    private String orderUseMileage;

    private String driveTimeLength;

    private String startGasoline;

    private String endGasoline;

    private String orderUseGasoline;

    /**
     * Cancel reason code as text; getOrderCancelType_Str maps it to a label.
     */
    private String orderCancelType;
    private String unPayCount; //单笔支付订单次数
    private String isPayVehicleDeposit; //是否已交车辆押金，1--已支付

    /**
     * Getter only; the flag stays null unless the field is written directly, and it is compared
     * against nothing in this class.
     */
    public String getIsPayVehicleDeposit() {
        return isPayVehicleDeposit;
    }

    public String getIsDesignatedSelect() {
        return isDesignatedSelect;
    }

    public void setIsDesignatedSelect(final String isDesignatedSelect) {
        this.isDesignatedSelect = isDesignatedSelect;
    }

    public String getOwnerMobileAccount() {
        return this.ownerMobileAccount;
    }

    public void setOwnerMobileAccount(final String ownerMobileAccount) {
        this.ownerMobileAccount = ownerMobileAccount;
    }

    public String getOwnerUserName() {
        return this.ownerUserName;
    }

    public void setOwnerUserName(final String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    public String getOwnerAvatarFile() {
        return this.ownerAvatarFile;
    }

    public void setOwnerAvatarFile(final String ownerAvatarFile) {
        this.ownerAvatarFile = ownerAvatarFile;
    }

    /**
     * id, vehId, orderType and status are ints, so an order whose values were never set reads them
     * as 0 rather than null.
     */
    public int getId() {
        return this.id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(final String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public void setOrderType(final int orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public String getOrderCancelType() {
        return this.orderCancelType;
    }

    public void setOrderCancelType(final String orderCancelType) {
        this.orderCancelType = orderCancelType;
    }

    public String getOrderBeginTime() {
        return this.orderBeginTime;
    }

    public void setOrderBeginTime(final String orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }

    public String getOrderEndTime() {
        return this.orderEndTime;
    }

    public void setOrderEndTime(final String orderEndTime) {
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

    public int getVehId() {
        return this.vehId;
    }

    public void setVehId(final int vehId) {
        this.vehId = vehId;
    }

    /**
     * Vehicle and user fields from here through getDrivingRequire have getters but no setters in
     * this class.
     */
    public String getVehNo() {
        return this.vehNo;
    }

    public String getVehicleBrand() {
        return this.vehicleBrand;
    }

    public String getVehicleModel() {
        return this.vehicleModel;
    }

    public String getVehOwnerId() {
        return this.vehOwnerId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserCredit() {
        return this.userCredit;
    }

    public String getUserDriving() {
        return this.userDriving;
    }

    public String getVehicleGasolineModel() {
        return this.vehicleGasolineModel;
    }

    /**
     * The null check comes first because a switch on a null String throws NullPointerException;
     * any code outside the five cases, such as "6" or an empty string, also yields the unknown
     * label 未知.
     */
    public String getVehicleGasolineModelStr() {
        if (this.vehicleGasolineModel == null) {
            return "未知";
        }
        switch (this.vehicleGasolineModel) {
            case "1":
                return "92(93)号汽油";
            case "2":
                return "95(97)号汽油";
            case "3":
                return "98号汽油";
            case "4":
                return "柴油";
            case "5":
                return "纯电动";
            default:
                return "未知";
        }
    }

    public String getVehicleGearboxModel() {
        return this.vehicleGearboxModel;
    }

    /**
     * Same pattern as the fuel label: null is handled before the switch, "1" and "2" map to manual
     * and automatic, and every other value to the unknown label.
     */
    public String getVehicleGearboxModelStr() {
        if (this.vehicleGearboxModel == null) {
            return "未知";
        }
        switch (this.vehicleGearboxModel) {
            case "1":
                return "手动挡";
            case "2":
                return "自动挡";
            default:
                return "未知";
        }
    }

    public String getVehicleSeatNum() {
        return this.vehicleSeatNum;
    }

    /**
     * TextUtils.equals compares without throwing on null. "1" is a special code that gives the
     * other-seat-count label; any other value is shown with the seat suffix, so "5" becomes 5座.
     */
    public String getVehicleSeatNumStr() {
        if (TextUtils.equals("1", vehicleSeatNum)) {
            return "其它座位数";
        } else {
            return vehicleSeatNum + "座";
        }
    }

    public String getCreditRequire() {
        return this.creditRequire;
    }

    public String getDrivingRequire() {
        return this.drivingRequire;
    }

    public String getPickupAddress() {
        return this.pickupAddress;
    }

    public String getPickupLongitude() {
        return this.pickupLongitude;
    }


    public String getPickupLatitude() {
        return this.pickupLatitude;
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
        return this.orderCostLease;
    }

    public void setOrderCostLease(final String orderCostLease) {
        this.orderCostLease = orderCostLease;
    }

    public String getOrderCostInsurance() {
        return this.orderCostInsurance;
    }

    public void setOrderCostInsurance(final String orderCostInsurance) {
        this.orderCostInsurance = orderCostInsurance;
    }

    public String getOrderCostDeposit() {
        return this.orderCostDeposit;
    }

    public void setOrderCostDeposit(final String orderCostDeposit) {
        this.orderCostDeposit = orderCostDeposit;
    }

    public String getOrderCostTotal() {
        return this.orderCostTotal;
    }

    public void setOrderCostTotal(final String orderCostTotal) {
        this.orderCostTotal = orderCostTotal;
    }

    public String getOrderOwnerProfits() {
        return this.orderOwnerProfits;
    }

    public void setOrderOwnerProfits(final String orderOwnerProfits) {
        this.orderOwnerProfits = orderOwnerProfits;
    }

    public String getOrderStartMileage() {
        return this.orderStartMileage;
    }

    public void setOrderStartMileage(final String orderStartMileage) {
        this.orderStartMileage = orderStartMileage;
    }

    public String getOrderEndMileage() {
        return this.orderEndMileage;
    }

    public void setOrderEndMileage(final String orderEndMileage) {
        this.orderEndMileage = orderEndMileage;
    }

    public String getOrderUseMileage() {
        return this.orderUseMileage;
    }

    public void setOrderUseMileage(final String orderUseMileage) {
        this.orderUseMileage = orderUseMileage;
    }

    public String getDriveTimeLength() {
        return this.driveTimeLength;
    }

    public void setDriveTimeLength(final String driveTimeLength) {
        this.driveTimeLength = driveTimeLength;
    }

    public String getStartGasoline() {
        return this.startGasoline;
    }

    public void setStartGasoline(final String startGasoline) {
        this.startGasoline = startGasoline;
    }

    public String getEndGasoline() {
        return this.endGasoline;
    }

    public void setEndGasoline(final String endGasoline) {
        this.endGasoline = endGasoline;
    }

    public String getOrderUseGasoline() {
        return this.orderUseGasoline;
    }

    public void setOrderUseGasoline(final String orderUseGasoline) {
        this.orderUseGasoline = orderUseGasoline;
    }

    public String getOrderTimeLengthDesc() {
        return this.orderTimeLengthDesc;
    }

    public void setOrderTimeLengthDesc(final String orderTimeLengthDesc) {
        this.orderTimeLengthDesc = orderTimeLengthDesc;
    }

    public String getOrderAutoTriggerDesc() {
        return this.orderAutoTriggerDesc;
    }

    public void setOrderAutoTriggerDesc(final String orderAutoTriggerDesc) {
        this.orderAutoTriggerDesc = orderAutoTriggerDesc;
    }

    private int id;
    private int vehId;
    private int orderType; //订单类型
    private int status; //处理订单状态

    private String orderAutoCountDown;//倒计时
    private String vehNo; //车牌
    private String vehicleBrand; //车辆品牌
    private String vehicleModel; //车辆型号
    private String vehOwnerId; //服务商id
    private String userId; //货主id
    private String userCredit; //货主信用评分
    private String userDriving; //货主驾龄


    private String vehicleGasolineModel; //燃料标号  1：92(93)号汽油  2：95（97）号汽油   3：98号汽油   4：柴油  5：纯电动
    private String vehicleGearboxModel; //变速箱    1：手动挡    2：自动挡
    private String vehicleSeatNum; //座位数
    private String creditRequire; //信用要求
    private String drivingRequire; //司机驾龄要求
    private String pickupType; //上门
    private String pickupDistance; //上门距离
    /**
     * Unlike the text fields around it, the identity type is an int and reads 0 when never set.
     */
    private int orderIdentityType; //用户身份类型
    private String mobileAccount;  //普通用户手机号
    private String userName; //普通用户姓名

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

    public List<OrderPricesBean> getOrderPrices() {
        return orderPrices;
    }

    public void setOrderPrices(List<OrderPricesBean> orderPrices) {
        this.orderPrices = orderPrices;
    }

    /**
     * Stored and returned as the same list reference; nothing here merges these entries into the
     * cost fields.
     */
    private List<OrderPricesBean> orderPrices; //普通用户手机号下单后的参加营销活动信息
    /**
     * Device and vehicle identifiers are kept as text beside the int vehId; no method here
     * converts them or checks them against each other.
     */
    private String vehDeviceId; // 设备号

    public String getVehDeviceId() {
        return vehDeviceId;
    }

    public void setVehDeviceId(String vehDeviceId) {
        this.vehDeviceId = vehDeviceId;
    }

    public String getGoloVehId() {
        return goloVehId;
    }

    public void setGoloVehId(String goloVehId) {
        this.goloVehId = goloVehId;
    }

    public String getSnId() {
        return snId;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public String getGtboxMineCarId() {
        return gtboxMineCarId;
    }

    public void setGtboxMineCarId(String gtboxMineCarId) {
        this.gtboxMineCarId = gtboxMineCarId;
    }

    private String goloVehId;
    private String snId;
    private String gtboxMineCarId;

    public int getOrderIdentityType() {
        return orderIdentityType;
    }

    public void setOrderIdentityType(int orderIdentityType) {
        this.orderIdentityType = orderIdentityType;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getUserIdentityNo() {
        return userIdentityNo;
    }

    public void setUserIdentityNo(String userIdentityNo) {
        this.userIdentityNo = userIdentityNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverIdCard() {
        return driverIdCard;
    }

    public void setDriverIdCard(String driverIdCard) {
        this.driverIdCard = driverIdCard;
    }

    public String getShopTime() {
        return shopTime;
    }

    public void setShopTime(String shopTime) {
        this.shopTime = shopTime;
    }

    /**
     * Takes the part before the tilde and divides by 100, so 0830~1800 gives 830 and hour 8. Any
     * failure, such as a null shopTime or a non-numeric part, is caught, printed, and turns into
     * 0.
     */
    public int getShopStartHour() {
        try {
            return Integer.valueOf(shopTime.split("~")[0]) / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same start part taken modulo 100, so 0830 gives minute 30; a failure also returns 0, which
     * cannot be told apart from a real minute of 0.
     */
    public int getShopStartMinute() {
        try {
            return Integer.valueOf(shopTime.split("~")[0]) % 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the part after the tilde; with 0830~1800 it gives 1800 / 100 = 18. Text with no tilde
     * splits into one part, so index 1 throws, is caught, and 0 is returned.
     */
    public int getShopEndHour() {
        try {
            return Integer.valueOf(shopTime.split("~")[1]) / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same end part modulo 100, so 1800 gives 0 and 1745 gives 45; each of the four shop methods
     * splits shopTime again on its own.
     */
    public int getShopEndMinute() {
        try {
            return Integer.valueOf(shopTime.split("~")[1]) % 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the profit list shown with driving orders: the stored rows plus up to two fee rows, a
     * positive pickup and delivery service fee and a negated third-party service fee. Amounts are
     * summed with BigDecimal from the text costs, and a row is added only when the integer part of
     * its total is non-zero.
     */
    public List<ProfitDetailsBeans> getProfitDetailsWithDriving() {
        // With no driving orders the stored list itself is returned, not a copy, so callers share
        // it with this object.
        if (drivingOrderList == null || drivingOrderList.size() == 0) {
            return profitDetails;
        }
        // When a daoUserName is present the fee rows are skipped and the stored list is returned
        // unchanged.
        if (!TextUtils.isEmpty(getDaoUserName())) {
            return profitDetails;
        }
        // Copying keeps the added rows out of profitDetails, so calling this method twice does not
        // add the fees twice.
        List<ProfitDetailsBeans> newList = new ArrayList<>(profitDetails);

        BigDecimal alTotal = new BigDecimal(0);
        BigDecimal thirdTotal = new BigDecimal(0);

        // Only lists of size one or two are handled; three or more entries fall through and return
        // the plain copy with no fee rows.
        if (drivingOrderList.size() == 1) {
            //一个代驾
            DrivingDetailOrderInfo one = drivingOrderList.get(0);
            String baseCost = one.getDrivingOrderBaseCost();
            // An empty base cost counts as 0, so no row is added; a cost of "30" adds a row with
            // 30 in the first slot and amount 30元.
            BigDecimal baseCostDecimal = new BigDecimal(TextUtils.isEmpty(baseCost) ? "0" : baseCost);
            alTotal = alTotal.add(baseCostDecimal);
            // intValue drops the fraction, so a base cost of 0.5 adds no row while 30.5 does.
            if (alTotal.intValue() != 0) {
                newList.add(new ProfitDetailsBeans(baseCost, "取送车服务费", baseCost + "元", "", "", ""));
            }

            // The third-party fee counts only when the driving order state is one of the text
            // codes 3 to 6; in any other state no negative row is added.
            if ("3".equals(one.getDrivingOrderState()) || "4".equals(one.getDrivingOrderState())
                    || "5".equals(one.getDrivingOrderState()) || "6".equals(one.getDrivingOrderState())) {
                String serCost = one.getDrivingOrderServiceCost();
                // The fee is negated for display, so a service cost of "12" shows amount -12元
                // while the first slot keeps "12".
                if (!TextUtils.isEmpty(serCost) && Float.valueOf(serCost) != 0) {
                    BigDecimal serCostDecimal = new BigDecimal(serCost);
                    if (serCostDecimal.intValue() != 0) {
                        serCostDecimal = serCostDecimal.multiply(new BigDecimal(-1));
                        newList.add(new ProfitDetailsBeans(serCost, "取送车第三方服务费", serCostDecimal + "元", "", "", ""));
                    }
                }
            }
        } else if (drivingOrderList.size() == 2) {
            //两个代驾
            DrivingDetailOrderInfo one = drivingOrderList.get(0);
            DrivingDetailOrderInfo two = drivingOrderList.get(1);
            String baseCost1 = one.getDrivingOrderBaseCost();
            String baseCost2 = two.getDrivingOrderBaseCost();
            BigDecimal alTotalDecimal;
            String baseAmoutStr;
            String baseRe;
            // Both base costs present: the total is their sum and the first slot shows both joined
            // by a plus, so 30 and 20 give 30+20 with amount 50元; if they sum to zero the slot
            // shows 0.
            if (!TextUtils.isEmpty(baseCost1) && !TextUtils.isEmpty(baseCost2)) {
                alTotalDecimal = new BigDecimal(baseCost1).add(new BigDecimal(baseCost2));
                if (alTotalDecimal.floatValue() != 0) {
                    baseAmoutStr = baseCost1 + "+" + baseCost2;
                } else {
                    baseAmoutStr = "0";
                }
                baseRe = baseAmoutStr;
            } else {
                // With one side empty, the other cost alone is used as total and label; with both
                // empty the total stays 0 and the label is 0, so no row follows.
                if (TextUtils.isEmpty(baseCost1)) {
                    if (!TextUtils.isEmpty(baseCost2)) {
                        alTotal = alTotal.add(new BigDecimal(baseCost2));
                        alTotalDecimal = alTotal;
                        baseAmoutStr = baseCost2;
                    } else {
                        baseAmoutStr = "0";
                        alTotalDecimal = alTotal;
                    }
                } else {
                    alTotal = alTotal.add(new BigDecimal(baseCost1));
                    alTotalDecimal = alTotal;
                    baseAmoutStr = baseCost1;
                }
                baseRe = baseAmoutStr;
            }

            // Same integer-part rule as the single case: a combined base total of 0 adds nothing.
            if (alTotalDecimal.intValue() != 0) {
                newList.add(new ProfitDetailsBeans(baseRe, "取送车服务费", alTotalDecimal + "元", "", "", ""));
            }

            // 第三方服务费只统计状态为 3~6 的代驾单
            String serCost1, serCost2, serTotalRe;
            // Each order's service cost is kept only if its state is 3 to 6; otherwise it is
            // replaced by empty text so the merge below ignores it.
            if ("3".equals(one.getDrivingOrderState()) || "4".equals(one.getDrivingOrderState())
                    || "5".equals(one.getDrivingOrderState()) || "6".equals(one.getDrivingOrderState())) {
                serCost1 = one.getDrivingOrderServiceCost();

            } else {
                serCost1 = "";
            }

            if ("3".equals(two.getDrivingOrderState()) || "4".equals(two.getDrivingOrderState())
                    || "5".equals(two.getDrivingOrderState()) || "6".equals(two.getDrivingOrderState())) {
                serCost2 = two.getDrivingOrderServiceCost();
            } else {
                serCost2 = "";
            }

            // If at most one cost survived, that one becomes both the total and the label; when
            // only the second survived it is moved into serCost1 so a single variable feeds the
            // label.
            if (TextUtils.isEmpty(serCost1) || TextUtils.isEmpty(serCost2)) {
                if (!TextUtils.isEmpty(serCost1)) {
                    thirdTotal = thirdTotal.add(new BigDecimal(serCost1));
                } else if (!TextUtils.isEmpty(serCost2)) {
                    thirdTotal = thirdTotal.add(new BigDecimal(serCost2));
                    serCost1 = serCost2;
                } else {
                    serCost1 = "";
                }
                serTotalRe = serCost1;

            } else {
                // Both present: the label starts as a+b, then drops a side that is zero, and
                // becomes 0 if the whole total is zero. For 10 and 5 the label is 10+5; for 0 and
                // 5 it is just 5.
                thirdTotal = thirdTotal.add(new BigDecimal(serCost1).add(new BigDecimal(serCost2)));
                serTotalRe = serCost1 + "+" + serCost2;
                if (new BigDecimal(serCost1).floatValue() == 0) {
                    serTotalRe = serCost2;
                }
                if (new BigDecimal(serCost2).floatValue() == 0) {
                    serTotalRe = serCost1;
                }
                if (thirdTotal.floatValue() == 0) {
                    serTotalRe = "0";
                }
            }
            // A total with a non-zero integer part is negated, so 10 and 5 give amount -15元 in a
            // row labelled 取送车第三方服务费.
            if (thirdTotal.intValue() != 0) {
                thirdTotal = thirdTotal.multiply(new BigDecimal(-1));
                newList.add(new ProfitDetailsBeans(serTotalRe, "取送车第三方服务费", thirdTotal + "元", "", "", ""));
            }

        }
        return newList;
    }

    /**
     * A null code returns the literal text null, which differs from the 未知原因 fallback that any
     * unlisted code such as "13" receives; the null check also keeps the switch from throwing.
     */
    public String getOrderCancelType_Str() {
        if (this.orderCancelType == null) {
            return "null";
        }
        switch (this.orderCancelType) {
            case "21":
                return "待租客支付租客取消";
            case "22":
                return "待租客支付车主取消";

            case "11":
                return "待车主接单租客取消";

            case "12":
                return "待车主接单车主取消";

            case "31":
                return "租客取车选择租客取消";
            case "32":
                return "租客取车选择车主取消";

            case "41":
                return "待车主确认交车租客取消";
            case "42":
                return "待车主确认交车车主取消";

            case "51":
                return "待租客确认取车租客取消";
            case "52":
                return "待租客确认取车车主取消";

            case "61":
                return "行程变更";
            case "62":
                return "车主原因无法用车";
            case "63":
                return "用车前发现车辆故障";
            case "64":
                return "平台主动取消订单";
        }

        return "未知原因";
    }

    /**
     * Extension record of this order; null unless set, and its JSON detail is parsed on demand by
     * getOrderProlongExtBean.
     */
    private VehicleOrderProlong vehicleOrderProlong;

    public VehicleOrderProlong getVehicleOrderProlong() {
        return vehicleOrderProlong;
    }

    public void setVehicleOrderProlong(VehicleOrderProlong vehicleOrderProlong) {
        this.vehicleOrderProlong = vehicleOrderProlong;
    }

    /**
     * Non-static inner class holding extension data as text, plus the raw JSON string
     * orderProlongExt and a cached parsed form of it.
     */
    public class VehicleOrderProlong {
        private String prolongState;
        private String prolongCostTotal;
        private String prolongCancelTime;
        private String prolongCancelDesc;
        private String prolongBeginTime;
        private String prolongEndTime;
        private String prolongCostLease;
        private String prolongCostServiceBase;
        private String prolongCostServiceVip;
        private String prolongZkydycBeginTime;
        private String prolongZkydycEndTime;
        private String orderNo;
        private String tenantUserId;
        private String ownerUserId;
        /**
         * Raw JSON text; getOrderProlongExtBean turns it into an OrderProlongExtBean.
         */
        private String orderProlongExt;
        private String orderAutoCountDown;

        /**
         * Cache filled on the first successful parse; stays null until then.
         */
        private OrderProlongExtBean orderProlongExtBean;

        /**
         * Parses orderProlongExt with a new Gson instance only while the cache is null. A parse
         * error is printed and null returned, and the next call tries again; a null JSON string
         * gives null from Gson, so that also retries. Once filled, later changes to
         * orderProlongExt are not seen until the cache is reset through the setter.
         */
        public OrderProlongExtBean getOrderProlongExtBean() {
            if (orderProlongExtBean == null) {
                try {
                    orderProlongExtBean = new Gson().fromJson(orderProlongExt, OrderProlongExtBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return orderProlongExtBean;
        }

        /**
         * Replaces the cache directly; passing null makes the next getter call parse
         * orderProlongExt again.
         */
        public void setOrderProlongExtBean(OrderProlongExtBean orderProlongExtBean) {
            this.orderProlongExtBean = orderProlongExtBean;
        }

        /**
         * Countdown of the extension record itself, independent of the outer order's
         * orderAutoCountDown.
         */
        public String getOrderAutoCountDown() {
            return orderAutoCountDown;
        }

        public void setOrderAutoCountDown(String orderAutoCountDown) {
            this.orderAutoCountDown = orderAutoCountDown;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOwnerUserId() {
            return ownerUserId;
        }

        public void setOwnerUserId(String ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public String getProlongBeginTime() {
            return prolongBeginTime;
        }

        public void setProlongBeginTime(String prolongBeginTime) {
            this.prolongBeginTime = prolongBeginTime;
        }

        public String getProlongCancelDesc() {
            return prolongCancelDesc;
        }

        public void setProlongCancelDesc(String prolongCancelDesc) {
            this.prolongCancelDesc = prolongCancelDesc;
        }

        public String getProlongCancelTime() {
            return prolongCancelTime;
        }

        public void setProlongCancelTime(String prolongCancelTime) {
            this.prolongCancelTime = prolongCancelTime;
        }

        public String getProlongCostLease() {
            return prolongCostLease;
        }

        public void setProlongCostLease(String prolongCostLease) {
            this.prolongCostLease = prolongCostLease;
        }

        public String getProlongCostServiceBase() {
            return prolongCostServiceBase;
        }

        public void setProlongCostServiceBase(String prolongCostServiceBase) {
            this.prolongCostServiceBase = prolongCostServiceBase;
        }

        public String getProlongCostServiceVip() {
            return prolongCostServiceVip;
        }

        public void setProlongCostServiceVip(String prolongCostServiceVip) {
            this.prolongCostServiceVip = prolongCostServiceVip;
        }

        public String getProlongCostTotal() {
            return prolongCostTotal;
        }

        public void setProlongCostTotal(String prolongCostTotal) {
            this.prolongCostTotal = prolongCostTotal;
        }

        public String getProlongEndTime() {
            return prolongEndTime;
        }

        public void setProlongEndTime(String prolongEndTime) {
            this.prolongEndTime = prolongEndTime;
        }

        public String getProlongState() {
            return prolongState;
        }

        public void setProlongState(String prolongState) {
            this.prolongState = prolongState;
        }

        public String getProlongZkydycBeginTime() {
            return prolongZkydycBeginTime;
        }

        public void setProlongZkydycBeginTime(String prolongZkydycBeginTime) {
            this.prolongZkydycBeginTime = prolongZkydycBeginTime;
        }

        public String getProlongZkydycEndTime() {
            return prolongZkydycEndTime;
        }

        public void setProlongZkydycEndTime(String prolongZkydycEndTime) {
            this.prolongZkydycEndTime = prolongZkydycEndTime;
        }

        public String getTenantUserId() {
            return tenantUserId;
        }

        public void setTenantUserId(String tenantUserId) {
            this.tenantUserId = tenantUserId;
        }

        public String getOrderProlongExt() {
            return orderProlongExt;
        }

        public void setOrderProlongExt(String orderProlongExt) {
            this.orderProlongExt = orderProlongExt;
        }
    }

    /**
     * Target type for the parsed extension JSON; Gson fills it by matching JSON keys to these
     * field names, and keys with no matching field are ignored.
     */
    public class OrderProlongExtBean {
        private String orderProlongId;
        private String orderNo;
        private String prolongState;
        private String prolongBeginTime;
        private String prolongZkydycBeginTime;
        private String prolongZkydycEndTime;
        private String goloVehId;
        private String ownerUserId;
        private String tenantUserId;
        private String prolongCostLease;

        public String getOrderProlongId() {
            return orderProlongId;
        }

        public void setOrderProlongId(String orderProlongId) {
            this.orderProlongId = orderProlongId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getProlongState() {
            return prolongState;
        }

        public void setProlongState(String prolongState) {
            this.prolongState = prolongState;
        }

        public String getProlongBeginTime() {
            return prolongBeginTime;
        }

        public void setProlongBeginTime(String prolongBeginTime) {
            this.prolongBeginTime = prolongBeginTime;
        }

        public String getProlongZkydycBeginTime() {
            return prolongZkydycBeginTime;
        }

        public void setProlongZkydycBeginTime(String prolongZkydycBeginTime) {
            this.prolongZkydycBeginTime = prolongZkydycBeginTime;
        }

        public String getProlongZkydycEndTime() {
            return prolongZkydycEndTime;
        }

        public void setProlongZkydycEndTime(String prolongZkydycEndTime) {
            this.prolongZkydycEndTime = prolongZkydycEndTime;
        }

        public String getGoloVehId() {
            return goloVehId;
        }

        public void setGoloVehId(String goloVehId) {
            this.goloVehId = goloVehId;
        }

        public String getOwnerUserId() {
            return ownerUserId;
        }

        public void setOwnerUserId(String ownerUserId) {
            this.ownerUserId = ownerUserId;
        }

        public String getTenantUserId() {
            return tenantUserId;
        }

        public void setTenantUserId(String tenantUserId) {
            this.tenantUserId = tenantUserId;
        }

        public String getProlongCostLease() {
            return prolongCostLease;
        }

        public void setProlongCostLease(String prolongCostLease) {
            this.prolongCostLease = prolongCostLease;
        }

        public String getProlongCostServiceBase() {
            return prolongCostServiceBase;
        }

        public void setProlongCostServiceBase(String prolongCostServiceBase) {
            this.prolongCostServiceBase = prolongCostServiceBase;
        }

        public String getProlongCostServiceVip() {
            return prolongCostServiceVip;
        }

        public void setProlongCostServiceVip(String prolongCostServiceVip) {
            this.prolongCostServiceVip = prolongCostServiceVip;
        }

        public String getProlongCostTotal() {
            return prolongCostTotal;
        }

        public void setProlongCostTotal(String prolongCostTotal) {
            this.prolongCostTotal = prolongCostTotal;
        }

        /**
         * Cost fields declared after their accessors; like the others they keep their default null
         * when the JSON lacks their keys.
         */
        private String prolongCostServiceBase;
        private String prolongCostServiceVip;
        private String prolongCostTotal;


    }
}
