/*
 * One suggested vehicle from the server, with every field a public string. SuggestAdapter reads
 * picPath, brand, model, gearbox, seat count, displacement and priceUnit.
 */
package com.zenmeno.instago.rentCar.selectCar;

public class SuggestInfo {
    public String nightFee;
    public String vehId;
    public String vehOwnerId;
    public String vehicleBrandModel;
    public String vehicleBrand;
    public String vehicleModel;
    public String stewardComId;
    public String shopId;
    public String stewardNickName;
    public String stewardComName;
    /**
     * SuggestAdapter shows "2" as automatic and any other value as manual.
     */
    public String vehicleGearboxModel;
    public String vehicleDoorNum;
    public String vehicleSeatNum;
    public String isImport;
    public String isHybrid;
    /**
     * SuggestAdapter drops the last character and parses the rest as a number; the value is hidden
     * when that gives zero or fails.
     */
    public String carDisplacement;
    public String vehicleGasolineModel;
    public String vehEngineType;
    public String picPath;
    public String vehSendFee;
    public String vehServiceFee;
    public String vehRentStatus;
    public String sendDoorType;
    public String isConvertible;
    public String activityScope;
    public String isSendDoor;
    public String orderCostTotal;
    public String priceUnit;
    public String carProducingYear;
    public String createUser;
    public String createTime;
    public String updateUser;
    public String updateTime;
    public String isSmartPrice;
    public String goloVehId;
}
