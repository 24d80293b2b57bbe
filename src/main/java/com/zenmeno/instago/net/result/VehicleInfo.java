/*
 * Holds one vehicle's record as public String fields, and turns the coded gearbox and seat values
 * into Chinese display text.
 */
package com.zenmeno.instago.net.result;

import android.text.TextUtils;

import java.io.Serializable;

public class VehicleInfo implements Serializable {

    /**
     * The null check must come first, because a switch on a null String throws
     * NullPointerException. Null and any code other than "1" or "2" both give the same unknown
     * label.
     */
    public String getVehicleGearboxModelStr() {
        if (vehicleGearboxModel == null) {
            return "未知";
        } else {
            switch (vehicleGearboxModel) {
                case "1":
                    return "手动挡";

                case "2":
                    return "自动挡";
                default:
                    return "未知";
            }
        }
    }

    /**
     * Null gives the unknown label, and "1" gives a label for an unlisted seat count. Any other
     * value gets the seat suffix appended as is, without a numeric check, so "5" becomes "5座".
     */
    public String getVehicleSeatNumStr() {
        if (vehicleSeatNum == null){
            return "未知";
        }
        if (TextUtils.equals("1", vehicleSeatNum)) {
            return "其它座位数";
        }
        return vehicleSeatNum + "座";
    }

    public String vehId;
    public String shopId;
    public String stewardComId;
    public String vehOwnerId;
    public String goloVehId;
    public String createUser;
    public String createTime;
    public String updateTime;
    public String updateUser;
    public String sendPointId;
    public String vehPic;
    public String vehNo;
    public String vehicleBrand;
    public String vehicleModel;
    public String vehicleGearboxModel;
    public String vehicleGasolineModel;
    public String vehRentStatus;
    public String carProducingYear;
    public String vehicleType;
    public String vehEngineType;
    public String isConvertible;
    public String vehicleDoorNum;
    public String vehicleSeatNum;
    public String carDisplacement;
    public String isHybrid;
    public String isSmartPrice;
    public String isImport;
    public String activityScope;
    public String vehVerifyState;

}
