/*
 * Vehicle entry for the car selection list, with two display helpers. The outer class holds one
 * vehicle's brand, model, seats, gearbox code, displacement, year and picture, plus a list of
 * StewardData entries. Each StewardData entry holds a company's vehicle ids, counts, rent, score,
 * distance, shop id and pickup and return shops. getVehicleGearboxModelStr turns the gearbox code
 * into a label, and StewardData.getDistance turns the raw distance into text in metres or
 * kilometres. No field has a setter except sendDoorType, and a few StewardData fields are public.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.text.TextUtils;

import com.zenmeno.instago.net.result.PickupShopInfo;

import java.util.List;

public class SelectCarBean {

    private String vehicleBrand;
    private String vehicleModel;
    private String vehicleSeatNum;
    private String vehicleGearboxModel;
    private String carDisplacement;
    private String carProducingYear;
    private String picPath;
    private List<StewardData> stewardVehList;

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleSeatNum() {
        return vehicleSeatNum;
    }

    public String getVehicleGearboxModel() {
        return vehicleGearboxModel;
    }

    public String getVehicleGearboxModelStr() {
        // Only the exact string "2" maps to 自动挡; any other value, including null or "2 " with a
        // space, falls back to 手动挡.
        if ("2".equals(vehicleGearboxModel)) {
            return "自动挡";
        } else {
            return "手动挡";
        }

    }

    public String getCarDisplacement() {
        return carDisplacement;
    }

    public String getCarProducingYear() {
        return carProducingYear;
    }

    public String getPicPath() {
        return picPath;
    }

    public List<StewardData> getStewardVehList() {
        return stewardVehList;
    }

    public static class StewardData {

        private String stewardNickName;
        private String vehId;
        private String goloVehId;
        private String stewardComId;
        private String stewardComName;
        private String vehCount;
        private String vehDayRent;
        private String compositeScore;
        private String labelCounts;
        private String orderCostTotal;
        private String distance;
        private String shopId;
        public int isSmartPrice;
        public PickupShopInfo pickupShop;
        public PickupShopInfo returnShop;
        public String locationType;
        private String sendDoorType;

        public String getStewardNickName() {
            return stewardNickName;
        }

        public String getVehId() {
            return vehId;
        }

        public String getGoloVehId() {
            return goloVehId;
        }

        public String getStewardComId() {
            return stewardComId;
        }

        public String getStewardComName() {
            return stewardComName;
        }

        public String getVehCount() {
            return vehCount;
        }

        public String getVehDayRent() {
            return vehDayRent;
        }

        public String getCompositeScore() {
            return compositeScore;
        }

        public String getLabelCounts() {
            return labelCounts;
        }

        public String getOrderCostTotal() {
            return orderCostTotal;
        }

        /**
         * Returns formatted text when distance parses as a number, and the raw field otherwise.
         */
        public String getDistance() {
            try {
                if (!TextUtils.isEmpty(distance)) {
                    float dis = Float.valueOf(distance);
                    // Values above 1000 switch to kilometres with one decimal, truncated rather
                    // than rounded: "2399" gives 23.99, cast to 23, then 2.3公里. "1001" gives
                    // 1.0公里, while exactly "1000" is not above 1 after dividing and becomes 1000米.
                    if (dis / 1000 > 1) {
                        dis = (int) (dis / 100);
                        return dis / 10 + "公里";
                    } else {
                        // The fraction of a metre is dropped, so "850.7" gives 850米.
                        return (int) dis + "米";
                    }
                }
            } catch (Exception e) {
                // Unparseable text such as "abc" makes Float.valueOf throw; the stack trace is
                // printed and control falls through to return the raw string.
                e.printStackTrace();
            }

            // Null or empty distance also reaches this line and is returned unchanged.
            return distance;
        }

        public int getIsSmartPrice() {
            return isSmartPrice;
        }

        public String getShopId() {
            return shopId;
        }

        public String getSendDoorType() {
            return sendDoorType;
        }

        /**
         * This is the only setter in the file; every other value keeps whatever the instance was
         * filled with.
         */
        public void setSendDoorType(String sendDoorType) {
            this.sendDoorType = sendDoorType;
        }
    }


}
