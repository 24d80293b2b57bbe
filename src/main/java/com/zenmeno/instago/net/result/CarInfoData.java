/*
 * Holds one vehicle record as a Serializable bean of mostly String values, plus a status enum,
 * four picture-entry types and a few derived display getters. Most members are plain accessors,
 * and the few that compute anything read only this object's own fields, so results reflect
 * whatever was last stored and no call order is needed. The rent-status text is turned into a
 * CarStatu constant by matching flag strings, and a semicolon-packed picture string is split into
 * paths. Gearbox and seat codes become display labels, and the two servicer-name getters fall back
 * to each other when their own field is empty.
 */
package com.zenmeno.instago.net.result;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-static, non-transient field, including the picture-bean
 * lists and the vehicleInfo, pickupShop and returnShop objects, so each of those element types
 * must itself be serializable or writing this object throws NotSerializableException. No
 * serialVersionUID is declared, so the JVM derives one from the class structure, and adding or
 * removing members changes it.
 */
public class CarInfoData implements Serializable {
    /**
     * Each constant carries a display label (name), a numeric id and the flag text that
     * getVehRentStatus_Enum matches against vehRentStatus. The public field name is separate from
     * the inherited name() method: for CarStatu_Rent, name holds the label while name() returns
     * "CarStatu_Rent".
     */
    public enum CarStatu
    {
        CarStatu_UnPub   (   "未发布",                 0,   "UNPUB"),
        CarStatu_ReadyToRent("在库待租",          1,  "READY"),
        CarStatu_Rent	      ("已出租",               2,  "RENT"),
        CarStatu_SUSPEND	  ("暂停出租",              3,  "SUSPEND"),
        CarStatu_StopPub	  ("停止发布",             4,  "STOPPUB"),
        CarStatu_SELL       ("已出售",                 6,  "SELL"),
        CarStatu_REPAR      ("维修",                    7,  "REPAR"),
        /**
         * Ids do not follow declaration order: this constant is declared last but has id 5, which
         * falls between CarStatu_StopPub at 4 and CarStatu_SELL at 6. ordinal() therefore differs
         * from id for the last three constants (CarStatu_SELL has ordinal 5 and id 6), so code
         * that needs the numeric id must read id, not ordinal().
         */
        CarStatu_INVACART	  ("过期",                    5,  "INVACART");

        /**
         * Enum constructors are implicitly private, so the eight constants above are the only
         * instances, and their arguments are stored as given.
         */
        CarStatu(String name, int Id, String flag)
        {
            this.name = name;
            this.id   = Id;
            this.flag = flag;
        }
        public String name;
        public int    id;
        public String flag;
    }

    /**
     * Boxed Integer ids stay null when no value was stored, and unboxing such a getter result to
     * int throws NullPointerException.
     */
    private Integer vehDlId;
    private String vehRejectReason;
    /**
     * Prices, fees, discounts and coordinates are kept as String, so no numeric range is enforced
     * here. Any caller that does arithmetic must parse them and handle null or non-numeric text,
     * which makes parsing throw NumberFormatException.
     */
    private String priceType;
    private String leasePrice;
    private String vehNo;
    private String vehEngineNo;
    private String vehFrameNo;
    private Integer vehOwnerId;
    private Integer vehId;
    private String vehPic;
    private String creditRequire;
    private String drivingRequire;
    /**
     * Holds a flag such as "RENT" or "READY". getVehRentStatus returns the raw text, and
     * getVehRentStatus_Enum converts it to a CarStatu constant.
     */
    private String vehRentStatus;
    private String vehDeviceId;
    private String currentLongitude;
    private String currentLatitude;
    private String snId;
    private String insurance;
    private String deposit;
    private String isOwnerAutoReceipt;
    private String vehVerifyState;
    private String vehSaveState;

    private String leaseHourPrice;
    private String leaseHourPriceUnit;

    private String weekDiscount;
    private String monthDiscount;

    /**
     * servicerName and stewardServicerName back each other up through getServicerName and
     * getStewardServicerName, so those getters may return the other field's value.
     */
    private String servicerName;
    private String servicerMobileAccount;
    private String stewardServicerName;
    private String stewardServicerArea;
    private String stewardComName;

    private String shopAddress;
    private String shopLongitude;
    private String shopLatitude;
    private String shopId;
    private String shopType;
    private String shopName;
    private String qrcodeUrl;
    private String rentTimeSplitMin;
    private String weekendSetPrice;
    private String springSetPrice;
    private String holidaySetPrice;
    private String holidaySetPriceUnit;
    private String holidayRentMin;
    private String springRentMin;

    private String vehSendFee;
    private String vehServiceFee;
    private String sendPointId;
    private String vehicleIncrementServiceState;
    private String vehicleIncrementServiceCost;
    private String automaticStatus;
    private String userVehicleDistance;
    private String mobileAccount;
    private String userName;
    private String certificateExpireDesc;
    private String vehicleSumitIsUpdate;
    private String vehOwnerMobileAccount;
    private String isWarnInDzwl;
    private String isWarnOutDzwl;
    //是否关注
    private String isConcern;
    private String isControlSupport;
    private String picArr;
    /**
     * Primitive booleans default to false, so a record built without these values reports no
     * holiday price and no unavailable dates. The accessors isSetHolidayPrice and
     * setSetHolidayPrice follow JavaBean naming for a property called setHolidayPrice, while the
     * field is named isSetHolidayPrice. A tool that maps by field name and one that maps by
     * accessor would therefore use different keys.
     */
    private boolean isSetHolidayPrice;
    private boolean isSetNotUseDates;

    public String getVehSendFee() {
        return vehSendFee;
    }

    public void setVehSendFee(String vehSendFee) {
        this.vehSendFee = vehSendFee;
    }

    /**
     * sendPointId, the shop fields, vehColorId and vehColorName have getters but no setters, and
     * this class never assigns them. Anything that fills them must write the fields directly.
     */
    public String getSendPointId() {
        return sendPointId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Serializable is needed here because lists of these beans are fields of the outer class.
     * sortNo is a primitive int, so an entry built without one has sort number 0. SafeIMGBean,
     * DrivingIMGBean and CarIMGBean share the same two fields but are distinct types, so a list of
     * one cannot be stored in a field typed for another.
     */
    public static class SafeIMGBean implements Serializable{
        private int sortNo;
        private String picPath;

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }
    }
    public static class DrivingIMGBean implements Serializable{
        private int sortNo;
        private String picPath;

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }
    }

    public static class CarIMGBean implements Serializable{
        private int sortNo;
        private String picPath;

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }
    }

    /**
     * Unlike the other picture types, this one has no sortNo, so the only ordering its entries
     * have is their position in the list.
     */
    public static class EscrowIMGBean implements Serializable{
        private String picPath;

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }
    }

    private String vehicleBrand;
    private String vehicleGearboxModel;
    private String vehicleSeatNum;
    private String activityScope;
    private String vehicleGasolineModel;
    private String vehicleModel;

    private String carTypeId;
    private String carSeriesName;
    private String gasolineModelName;
    private String salePrice;
    //图片数组
    private List<CarIMGBean> carIMG;
    private List<EscrowIMGBean> escrowIMG;
    //图片数组
    private List<SafeIMGBean> safeIMG;

    private List<DrivingIMGBean> drivingIMG;

    private String carGearboxType;
    private String carProducingYear;
    private String currentMileage;
    private String carDisplacement;

    //	判断当前车辆属于哪些平台上架
    private String vehicleBelongTo;

    public String getVehicleSumitIsUpdate() {
        return vehicleSumitIsUpdate;
    }

    public void setVehicleSumitIsUpdate(String vehicleSumitIsUpdate) {
        this.vehicleSumitIsUpdate = vehicleSumitIsUpdate;
    }

    public String getVehicleBelongTo() {
        return vehicleBelongTo;
    }

    public void setVehicleBelongTo(String vehicleBelongTo) {
        this.vehicleBelongTo = vehicleBelongTo;
    }

    public String getVehOwnerMobileAccount() {
        return vehOwnerMobileAccount;
    }

    public void setVehOwnerMobileAccount(String vehOwnerMobileAccount) {
        this.vehOwnerMobileAccount = vehOwnerMobileAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileAccount() {
        return mobileAccount;
    }

    public void setMobileAccount(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }

    /**
     * Returns stewardServicerName unless it is null or empty, and otherwise returns servicerName
     * unchanged. If stewardServicerName is null and servicerName is "A", the result is "A". If
     * both are null, or if stewardServicerName is "" and servicerName is null, the result is null,
     * so callers cannot assume a non-empty name.
     */
    public String getStewardServicerName() {
        // TextUtils.isEmpty treats null and the zero-length string alike, so an empty steward name
        // falls through just as a missing one does.
        if(TextUtils.isEmpty(stewardServicerName)){
            return servicerName;
        }else {
            return stewardServicerName;
        }
    }

    public void setStewardServicerName(String stewardServicerName) {
        this.stewardServicerName = stewardServicerName;
    }


    public String getPicArr() {
        return picArr;
    }

    public void setPicArr(String picArr) {
        this.picArr = picArr;
    }


    /**
     * Returns null, not an empty array, when picArr is null or empty, so callers must check for
     * null before reading the length. Otherwise it splits with String.split's default limit, which
     * keeps inner empty entries but drops trailing ones. "a.jpg;b.jpg" gives two entries, "a;;b"
     * gives three with an empty middle one, and "a;b;" gives two.
     */
    public String[]  getPicArrList(){
        String[] result = null;
        if(!TextUtils.isEmpty(picArr)){
            // split takes a regular expression, and ";" has no special meaning in one, so it
            // matches the literal semicolon.
            result = this.picArr.split(";");
        }
        return  result;
    }

    public String getVehRentStatus() {
        return vehRentStatus;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getIsWarnInDzwl() {
        return isWarnInDzwl;
    }

    public void setIsWarnInDzwl(String isWarnInDzwl) {
        this.isWarnInDzwl = isWarnInDzwl;
    }

    public String getIsWarnOutDzwl() {
        return isWarnOutDzwl;
    }

    public void setIsWarnOutDzwl(String isWarnOutDzwl) {
        this.isWarnOutDzwl = isWarnOutDzwl;
    }

    public String getGasolineModelName() {
        return gasolineModelName;
    }

    public void setGasolineModelName(String gasolineModelName) {
        this.gasolineModelName = gasolineModelName;
    }

    public String getWeekDiscount() {
        return weekDiscount;
    }

    public void setWeekDiscount(String weekDiscount) {
        this.weekDiscount = weekDiscount;
    }

    public String getMonthDiscount() {
        return monthDiscount;
    }

    public void setMonthDiscount(String monthDiscount) {
        this.monthDiscount = monthDiscount;
    }


    private String platformGuaranteeFeeDetail;

    public String getPlatformGuaranteeFeeDetail() {
        return platformGuaranteeFeeDetail;
    }

    public void setPlatformGuaranteeFeeDetail(String platformGuaranteeFeeDetail) {
        this.platformGuaranteeFeeDetail = platformGuaranteeFeeDetail;
    }

    public String getPlatformGuaranteeFee() {
        return platformGuaranteeFee;
    }

    public void setPlatformGuaranteeFee(String platformGuaranteeFee) {
        this.platformGuaranteeFee = platformGuaranteeFee;
    }

    /**
     * This field is public and also has accessors, so it can be read or replaced directly or
     * through getPlatformGuaranteeFee and setPlatformGuaranteeFee. Both routes act on the same
     * field.
     */
    public String platformGuaranteeFee;

    public String getVehSaveState() {
        return vehSaveState;
    }

    public void setVehSaveState(String vehSaveState) {
        this.vehSaveState = vehSaveState;
    }

    public String getVehVerifyState() {
        return vehVerifyState;
    }

    public void setVehVerifyState(String vehVerifyState) {
        this.vehVerifyState = vehVerifyState;
    }

    public String getCarGearboxType() {
        return carGearboxType;
    }

    public void setCarGearboxType(String carGearboxType) {
        this.carGearboxType = carGearboxType;
    }

    public String getCarProducingYear() {
        return carProducingYear;
    }

    public void setCarProducingYear(String carProducingYear) {
        this.carProducingYear = carProducingYear;
    }

    public String getCurrentMileage() {
        return currentMileage;
    }

    public void setCurrentMileage(String currentMileage) {
        this.currentMileage = currentMileage;
    }

    public String getIsControlSupport() {
        return isControlSupport;
    }

    public void setIsControlSupport(String isControlSupport) {
        this.isControlSupport = isControlSupport;
    }

    public String getCarDisplacement() {
        return carDisplacement;
    }

    public void setCarDisplacement(String carDisplacement) {
        this.carDisplacement = carDisplacement;
    }

    public String getGoloVehId() {
        return goloVehId;
    }

    public void setGoloVehId(String goloVehId) {
        this.goloVehId = goloVehId;
    }

    private String goloVehId;

    public String getLeaseHourPrice() {
        return leaseHourPrice;
    }

    public void setLeaseHourPrice(String leaseHourPrice) {
        this.leaseHourPrice = leaseHourPrice;
    }

    public String getUserVehicleDistance() {
        return userVehicleDistance;
    }

    public void setUserVehicleDistance(String userVehicleDistance) {
        this.userVehicleDistance = userVehicleDistance;
    }

    public String getLeaseHourPriceUnit() {
        return leaseHourPriceUnit;
    }

    public void setLeaseHourPriceUnit(String leaseHourPriceUnit) {
        this.leaseHourPriceUnit = leaseHourPriceUnit;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getIsOwnerAutoReceipt() {
        return isOwnerAutoReceipt;
    }

    public void setIsOwnerAutoReceipt(String isOwnerAutoReceipt) {
        this.isOwnerAutoReceipt = isOwnerAutoReceipt;
    }

    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getVehPic() {
        return vehPic;
    }

    public void setVehPic(String vehPic) {
        this.vehPic = vehPic;
    }

    public Integer getVehId() {
        return vehId;
    }

    public void setVehId(Integer vehId) {
        this.vehId = vehId;
    }

    public Integer getVehDlId() {
        return vehDlId;
    }

    public void setVehDlId(Integer vehDlId) {
        this.vehDlId = vehDlId;
    }

    public Integer getVehOwnerId() {
        return vehOwnerId;
    }

    public void setVehOwnerId(Integer vehOwnerId) {
        this.vehOwnerId = vehOwnerId;
    }

    public String getVehNo() {
        return vehNo;
    }

    public void setVehNo(String vehNo) {
        this.vehNo = vehNo;
    }

    public String getVehEngineNo() {
        return vehEngineNo;
    }

    public void setVehEngineNo(String vehEngineNo) {
        this.vehEngineNo = vehEngineNo;
    }

    public String getVehFrameNo() {
        return vehFrameNo;
    }

    public void setVehFrameNo(String vehFrameNo) {
        this.vehFrameNo = vehFrameNo;
    }

    public String getVehDeviceId() {
        return vehDeviceId;
    }

    public void setVehDeviceId(String vehDeviceId) {
        this.vehDeviceId = vehDeviceId;
    }

    public void setVehRentStatus(String vehRentStatus) {
        this.vehRentStatus = vehRentStatus;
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

    //取车地点
    private String pickupAddress;
    private String pickupLongitude;
    private String pickupLatitude;

    //还车地点
    private String returnAddress;
    private String returnLongitude;
    private String returnLatitude;

    private String vehColorId;
    private String vehColorName;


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

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleGearboxModel() {
        return vehicleGearboxModel;
    }

    /**
     * Maps the stored gearbox code to a label: "1" gives the first label, "2" the second, and null
     * or any other value, including "" or " 1", gives the fallback. A String switch compares with
     * equals, so matching is exact.
     */
    public String getVehicleGearboxModelStr(){
        // A switch on a null String throws NullPointerException, so this check must come before
        // the switch.
        if(vehicleGearboxModel == null){
            return "未知";
        }
        switch (vehicleGearboxModel){
            case "1":
                return "手动挡";
            case "2":
                return "自动挡";
            default:
                return "未知";
        }
    }

    public void setVehicleGearboxModel(String vehicleGearboxModel) {
        this.vehicleGearboxModel = vehicleGearboxModel;
    }

    public String getVehicleSeatNum() {
        return vehicleSeatNum;
    }

    /**
     * Builds the seat label. Null gives the fallback label, and the exact value "1" gives a fixed
     * label instead of a count. Any other value is returned with the seat suffix appended, so "5"
     * becomes "5座". An empty string passes the null check and yields the suffix alone.
     */
    public String getVehicleSeatNumStr(){
        if(vehicleSeatNum == null){
            return "未知";
        }
        if(TextUtils.equals("1",vehicleSeatNum)){
            return "其它座位数";
        }
        return vehicleSeatNum + "座";
    }

    public void setVehicleSeatNum(String vehicleSeatNum) {
        this.vehicleSeatNum = vehicleSeatNum;
    }

    public String getVehicleGasolineModel() {
        return vehicleGasolineModel;
    }

    public void setVehicleGasolineModel(String vehicleGasolineModel) {
        this.vehicleGasolineModel = vehicleGasolineModel;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getActivityScope() {
        return activityScope;
    }

    public void setActivityScope(String activityScope) {
        this.activityScope = activityScope;
    }


    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }

    public String getVehRejectReason() {
        return vehRejectReason;
    }

    public void setVehRejectReason(String vehRejectReason) {
        this.vehRejectReason = vehRejectReason;
    }


    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public String getSnId() {
        return snId;
    }

    public void setSnId(String snId) {
        this.snId = snId;
    }

    public String getServicerMobileAccount() {
        return servicerMobileAccount;
    }

    public void setServicerMobileAccount(String servicerMobileAccount) {
        this.servicerMobileAccount = servicerMobileAccount;
    }

    /**
     * Works like getStewardServicerName with the two fields swapped. When both fields are set, the
     * two getters return different names. When only one is set, both return that one.
     */
    public String getServicerName() {
        if (TextUtils.isEmpty(servicerName)){
            return stewardServicerName;
        }else {
            return servicerName;
        }
    }

    public void setServicerName(String servicerName) {
        this.servicerName = servicerName;
    }

    public String getStewardServicerArea() {
        return stewardServicerArea;
    }

    public void setStewardServicerArea(String stewardServicerArea) {
        this.stewardServicerArea = stewardServicerArea;
    }

    public String getHolidaySetPrice() {
        return holidaySetPrice;
    }

    public void setHolidaySetPrice(String holidaySetPrice) {
        this.holidaySetPrice = holidaySetPrice;
    }

    public String getHolidaySetPriceUnit() {
        return holidaySetPriceUnit;
    }

    public void setHolidaySetPriceUnit(String holidaySetPriceUnit) {
        this.holidaySetPriceUnit = holidaySetPriceUnit;
    }

    public List<CarIMGBean> getCarIMG() {
        return carIMG;
    }

    public void setCarIMG(List<CarIMGBean> carIMG) {
        this.carIMG = carIMG;
    }

    public List<SafeIMGBean> getSafeIMG() {
        return safeIMG;
    }

    public List<EscrowIMGBean> getEscrowIMG() {
        return escrowIMG;
    }

    public void setEscrowIMG(List<EscrowIMGBean> escrowIMG) {
        this.escrowIMG = escrowIMG;
    }

    public void setSafeIMG(List<SafeIMGBean> safeIMG) {
        this.safeIMG = safeIMG;
    }

    public List<DrivingIMGBean> getDrivingIMG() {
        return drivingIMG;
    }

    public void setDrivingIMG(List<DrivingIMGBean> drivingIMG) {
        this.drivingIMG = drivingIMG;
    }

    //未知状态按未发布处理
    public CarStatu getVehRentStatus_Enum() {
        // Each test puts the literal on the left, so a null status fails every test without
        // throwing. Matching is exact and case-sensitive: "RENT" gives CarStatu_Rent with id 2,
        // while "rent" falls through. These literals repeat each constant's flag field rather than
        // reading it, so a new constant or a changed flag needs a matching branch here.
        if ("UNPUB".equals(vehRentStatus)) {
            return CarStatu.CarStatu_UnPub;
        }
        if ("STOPPUB".equals(vehRentStatus)) {
            return CarStatu.CarStatu_StopPub;
        }
        if ("READY".equals(vehRentStatus)) {
            return CarStatu.CarStatu_ReadyToRent;
        }
        if ("RENT".equals(vehRentStatus)) {
            return CarStatu.CarStatu_Rent;
        }
        if ("SELL".equals(vehRentStatus)) {
            return CarStatu.CarStatu_SELL;
        }
        if ("REPAR".equals(vehRentStatus)) {
            return CarStatu.CarStatu_REPAR;
        }
        if ("SUSPEND".equals(vehRentStatus)) {
            return CarStatu.CarStatu_SUSPEND;
        }
        if ("INVACART".equals(vehRentStatus)) {
            return CarStatu.CarStatu_INVACART;
        }
        // Null, empty and unrecognised values all land here, so a CarStatu_UnPub result does not
        // show whether "UNPUB" was actually stored.
        return CarStatu.CarStatu_UnPub;
    }

    public String getVehServiceFee() {
        return vehServiceFee;
    }

    public void setVehServiceFee(String vehServiceFee) {
        this.vehServiceFee = vehServiceFee;
    }

    public String getVehColorName() {
        return vehColorName;
    }

    public String getVehColorId() {
        return vehColorId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public boolean isSetNotUseDates() {
        return isSetNotUseDates;
    }

    public void setSetNotUseDates(boolean setNotUseDates) {
        isSetNotUseDates = setNotUseDates;
    }

    public String getSpringSetPrice() {
        return springSetPrice;
    }

    public void setSpringSetPrice(String springSetPrice) {
        this.springSetPrice = springSetPrice;
    }

    public String getSpringRentMin() {
        return springRentMin;
    }

    public void setSpringRentMin(String springRentMin) {
        this.springRentMin = springRentMin;
    }

    public String getWeekendSetPrice() {
        return weekendSetPrice;
    }

    public void setWeekendSetPrice(String weekendSetPrice) {
        this.weekendSetPrice = weekendSetPrice;
    }

    public String getHolidayRentMin() {
        return holidayRentMin;
    }

    public void setHolidayRentMin(String holidayRentMin) {
        this.holidayRentMin = holidayRentMin;
    }

    public boolean isSetHolidayPrice() {
        return isSetHolidayPrice;
    }

    public void setSetHolidayPrice(boolean setHolidayPrice) {
        isSetHolidayPrice = setHolidayPrice;
    }

    public String getVehicleIncrementServiceState() {
        return vehicleIncrementServiceState;
    }

    public void setVehicleIncrementServiceState(String vehicleIncrementServiceState) {
        this.vehicleIncrementServiceState = vehicleIncrementServiceState;
    }

    public String getVehicleIncrementServiceCost() {
        return vehicleIncrementServiceCost;
    }

    public void setVehicleIncrementServiceCost(String vehicleIncrementServiceCost) {
        this.vehicleIncrementServiceCost = vehicleIncrementServiceCost;
    }

    public String getAutomaticStatus() {
        return automaticStatus;
    }

    public void setAutomaticStatus(String automaticStatus) {
        this.automaticStatus = automaticStatus;
    }

    public String getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(String isConcern) {
        this.isConcern = isConcern;
    }

    public String getCertificateExpireDesc() {
        return certificateExpireDesc;
    }

    public void setCertificateExpireDesc(String certificateExpireDesc) {
        this.certificateExpireDesc = certificateExpireDesc;
    }

    /**
     * allGuaranteeFeeDay has no setter, and this class never assigns it.
     */
    public String getAllGuaranteeFeeDay() {
        return allGuaranteeFeeDay;
    }

    public String getRentTimeSplitMin() {
        return rentTimeSplitMin;
    }

    public void setRentTimeSplitMin(String rentTimeSplitMin) {
        this.rentTimeSplitMin = rentTimeSplitMin;
    }

    private String allGuaranteeFeeDay;

    public String getVehEngineType() {
        return vehEngineType;
    }

    public void setVehEngineType(String vehEngineType) {
        this.vehEngineType = vehEngineType;
    }

    private String vehEngineType;



    public String getStewardComName() {
        return stewardComName;
    }

    public void setStewardComName(String stewardComName) {
        this.stewardComName = stewardComName;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }



    //是否通用车辆
    public String isFraternityRent;

    //一般通用租车价格文案
    //平台保障费（的通用租车价格）
    public String generalFraternityPrice;
    //实时保障比例文案
    public String allGuaranteeService;
    /**
     * This field and the other public fields to the end of the class have no accessors, so code
     * reads and writes them directly. All are reference types and stay null when unset, including
     * isFraternityRent, which is a String rather than a boolean.
     */
    public String allFeeSell;
    //优惠券提示张数信息
    public String couponCount;
    //一般折扣提示
    public String tips;
    //车押金
    public String vehicleDeposit;
    //违章押金
    public String violationDeposit;
    //租车费用小计
    public String orderCostLease;
    //安全保险计
    public String orderCostInsurance;
    //月租通用平台保障费
    public String monthFraternityDiscount;
    //周租通用平台保障费
    public String weekFraternityDiscount;
    //里程限制
    public String mileLimit;
    //夜费用总计
    public String nightFeeTotal;


    //平台保障费（的通用租车价格）
    public String holidayFraternityPrice;
    /**
     * Minimum-rent values are Strings, like the prices, so callers must parse them before
     * comparing rental lengths.
     */
    public String holidayFraternityRentMin;


    //平台保障费（的通用租车价格）
    public String weekendFraternityPrice;
    //平台保障费（的通用租车价格）
    public String springFraternityPrice;
    public String springFraternityRentMin;

    //取送车运维主管的昵称
    public String stewardNickName;

    /**
     * These public object and list references are null until assigned, so readers must check them
     * before dereferencing.
     */
    public VehicleInfo vehicleInfo;
    /**
     * 取车网点
     */
    public PickupShopInfo  pickupShop;

    /**
     * 还车网点
     */
    public PickupShopInfo  returnShop;

    /**
     * 车辆 标签
     */
    public List<String> vehicleLabels;

}
