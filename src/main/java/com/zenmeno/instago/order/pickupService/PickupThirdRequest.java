/*
 * Request body for the third-party service cost query: the booking time window, vehicle and user
 * ids, and a list of Detail entries. Each Detail names one pickup or drop-off point with its
 * coordinates, address, order type and city. SelectThirdActivity builds it with a single Detail
 * and sends it through NetManager. The object only carries data and checks none of it;
 * Detail.isComplete only reports whether a point has every field set.
 */
package com.zenmeno.instago.order.pickupService;

import android.text.TextUtils;

import java.util.List;

public class PickupThirdRequest {

    private String orderZkydycEndTime; //预约结束时间
    private String goloVehId;
    private String goloUserId;
    private String loginUserId;
    private String orderZkydycBeginTime; //预约开始时间
    private List<Detail> drivingOrders;

    /**
     * Argument order differs from field order: end time comes before begin time, and the three ids
     * come last.
     */
    public PickupThirdRequest(String orderZkydycEndTime, String orderZkydycBeginTime, List<Detail> drivingOrders, String goloVehId, String goloUserId, String loginUserId) {
        this.orderZkydycEndTime = orderZkydycEndTime;
        this.goloVehId = goloVehId;
        this.goloUserId = goloUserId;
        this.loginUserId = loginUserId;
        this.orderZkydycBeginTime = orderZkydycBeginTime;
        this.drivingOrders = drivingOrders;
    }

    public String getOrderZkydycEndTime() {
        return orderZkydycEndTime;
    }

    public void setOrderZkydycEndTime(String orderZkydycEndTime) {
        this.orderZkydycEndTime = orderZkydycEndTime;
    }

    public String getGoloVehId() {
        return goloVehId;
    }

    public void setGoloVehId(String goloVehId) {
        this.goloVehId = goloVehId;
    }

    public String getGoloUserId() {
        return goloUserId;
    }

    public void setGoloUserId(String goloUserId) {
        this.goloUserId = goloUserId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getOrderZkydycBeginTime() {
        return orderZkydycBeginTime;
    }

    public void setOrderZkydycBeginTime(String orderZkydycBeginTime) {
        this.orderZkydycBeginTime = orderZkydycBeginTime;
    }

    public List<Detail> getDrivingOrders() {
        return drivingOrders;
    }

    public void setDrivingOrders(List<Detail> drivingOrders) {
        this.drivingOrders = drivingOrders;
    }

    /**
     * One address point of a driving order; SelectThirdActivity fills type "1" from the order's
     * end point and type "2" from its start point, pairing them with the give and take costs.
     */
    public static class Detail {

        private double giveOrTakeAddressLon;
        private double giveOrTakeAddressLat;
        private String giveOrTakeAddress;
        private String drivingOrderType;
        private String giveOrTakeAddressCity;

        /**
         * Leaves both coordinates at 0.0 and the strings null, which isComplete counts as missing.
         */
        public Detail() {
        }

        public Detail(double lon, double lat, String address, String type, String city) {
            this.giveOrTakeAddressLon = lon;
            this.giveOrTakeAddressLat = lat;
            this.giveOrTakeAddress = address;
            this.drivingOrderType = type;
            this.giveOrTakeAddressCity = city;
        }

        /**
         * True only when both coordinates are nonzero and the address, type and city are all
         * non-null and non-empty; a point at latitude exactly 0.0, or with an empty city, returns
         * false, because 0.0 is treated as unset.
         */
        public boolean isComplete() {
            return giveOrTakeAddressLon != 0.0d && giveOrTakeAddressLat != 0.0d
                    && !TextUtils.isEmpty(giveOrTakeAddress)
                    && !TextUtils.isEmpty(drivingOrderType)
                    && !TextUtils.isEmpty(giveOrTakeAddressCity);

        }

        public double getGiveOrTakeAddressLon() {
            return giveOrTakeAddressLon;
        }

        public void setGiveOrTakeAddressLon(double giveOrTakeAddressLon) {
            this.giveOrTakeAddressLon = giveOrTakeAddressLon;
        }

        public double getGiveOrTakeAddressLat() {
            return giveOrTakeAddressLat;
        }

        public void setGiveOrTakeAddressLat(double giveOrTakeAddressLat) {
            this.giveOrTakeAddressLat = giveOrTakeAddressLat;
        }

        public String getGiveOrTakeAddress() {
            return giveOrTakeAddress;
        }

        public void setGiveOrTakeAddress(String giveOrTakeAddress) {
            this.giveOrTakeAddress = giveOrTakeAddress;
        }

        public String getDrivingOrderType() {
            return drivingOrderType;
        }

        public void setDrivingOrderType(String drivingOrderType) {
            this.drivingOrderType = drivingOrderType;
        }

        public String getGiveOrTakeAddressCity() {
            return giveOrTakeAddressCity;
        }

        public void setGiveOrTakeAddressCity(String giveOrTakeAddressCity) {
            this.giveOrTakeAddressCity = giveOrTakeAddressCity;
        }
    }
}
