/*
 * Holds a vehicle's order status together with a list of its violations, each one a nested
 * ViolationListBean. Both classes implement Serializable, so the whole object graph can be written
 * with Java serialization as long as the list implementation is serializable too. Calling toString
 * on the outer object prints the list, which calls toString on each entry, so one call gives a
 * full text dump. All values are strings with no parsing or checks.
 */
package com.zenmeno.instago.net.result;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it, and copies serialized before the change then fail to load.
 */
public class TrafficSearchResponse implements Serializable {

    private String vehNo;
    private String orderStatus;
    private String orderZkycEndTime;
    /**
     * Null until set; toString then prints violationList=null, while an empty list prints as [].
     */
    private List<ViolationListBean> violationList;

    public String getVehNo() {
        return vehNo;
    }

    public void setVehNo(String vehNo) {
        this.vehNo = vehNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderZkycEndTime() {
        return orderZkycEndTime;
    }

    public void setOrderZkycEndTime(String orderZkycEndTime) {
        this.orderZkycEndTime = orderZkycEndTime;
    }

    public List<ViolationListBean> getViolationList() {
        return violationList;
    }

    public void setViolationList(List<ViolationListBean> violationList) {
        this.violationList = violationList;
    }

    @Override
    public String toString() {
        // Null strings are joined in as the word null inside the quotes, so vehNo "A1" with
        // nothing else set gives TrafficSearchResponse{vehNo='A1', orderStatus='null',
        // orderZkycEndTime='null', violationList=null}.
        return "TrafficSearchResponse{" +
                "vehNo='" + vehNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderZkycEndTime='" + orderZkycEndTime + '\'' +
                ", violationList=" + violationList +
                '}';
    }

    /**
     * Static, so instances exist without an outer TrafficSearchResponse; it must stay Serializable
     * or serializing the outer list fails with NotSerializableException.
     */
    public static class ViolationListBean implements Serializable {

        private String date;
        private String area;
        private String violationSole;
        private String act;
        private String vehNo;
        /**
         * money, fen and earningsMoney are separate strings, and none of them is derived from
         * another here.
         */
        private String money;
        private String selfEndTime;
        /**
         * handled is text, not a boolean, so callers compare it as a string.
         */
        private String handled;
        private String wzcity;
        private String id;
        private String fen;
        /**
         * This line declares both earningsMoney and agencyName.
         */
        private String earningsMoney;        private String agencyName;
        private String agencyTel;

        public String getEarningsMoney() {
            return earningsMoney;
        }

        public void setEarningsMoney(String earningsMoney) {
            this.earningsMoney = earningsMoney;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }

        public String getAgencyTel() {
            return agencyTel;
        }

        public void setAgencyTel(String agencyTel) {
            this.agencyTel = agencyTel;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getViolationSole() {
            return violationSole;
        }

        public void setViolationSole(String violationSole) {
            this.violationSole = violationSole;
        }

        public String getAct() {
            return act;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getVehNo() {
            return vehNo;
        }

        public void setVehNo(String vehNo) {
            this.vehNo = vehNo;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSelfEndTime() {
            return selfEndTime;
        }

        public void setSelfEndTime(String selfEndTime) {
            this.selfEndTime = selfEndTime;
        }

        public String getHandled() {
            return handled;
        }

        public void setHandled(String handled) {
            this.handled = handled;
        }

        public String getWzcity() {
            return wzcity;
        }

        public void setWzcity(String wzcity) {
            this.wzcity = wzcity;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFen() {
            return fen;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }


        @Override
        public String toString() {
            // Lists every field, ending with earningsMoney, agencyName and agencyTel, and prints
            // each null field as 'null'.
            return "ViolationListBean{" +
                    "date='" + date + '\'' +
                    ", area='" + area + '\'' +
                    ", violationSole='" + violationSole + '\'' +
                    ", act='" + act + '\'' +
                    ", vehNo='" + vehNo + '\'' +
                    ", money='" + money + '\'' +
                    ", selfEndTime='" + selfEndTime + '\'' +
                    ", handled='" + handled + '\'' +
                    ", wzcity='" + wzcity + '\'' +
                    ", id='" + id + '\'' +
                    ", fen='" + fen + '\'' +
                    ", earningsMoney='" + earningsMoney + '\'' +
                    ", agencyName='" + agencyName + '\'' +
                    ", agencyTel='" + agencyTel + '\'' +
                    '}';
        }
    }
}
