/*
 * Lists the violations on the owner's cars. The nested DataBean implements Serializable, so a
 * whole entry can be put as a Serializable extra into an Intent or Bundle, while the outer wrapper
 * cannot be.
 */
package com.zenmeno.instago.net.result;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆违章列表
 */
public class TrafficOwnerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adding, removing or retyping a field changes the default serial version id, so entries
     * serialized before such a change fail to read back.
     */
    public static class DataBean implements Serializable {
        private String vehNo;
        private String date;
        private String area;
        private String act;
        private String money;
        /**
         * Like every other field here, fen and earningsMoney are strings, and the class does no
         * parsing of them.
         */
        private String fen;
        private String handled;
        private String agencyName;
        private String agencyTel;
        private String earningsMoney;
        /**
         * selfEndTime and violationSole are kept as raw text, with no date or id handling in this
         * class.
         */
        private String selfEndTime;
        private String violationSole;

        public String getVehNo() {
            return vehNo;
        }

        public String getDate() {
            return date;
        }

        public String getArea() {
            return area;
        }

        public String getAct() {
            return act;
        }

        public String getMoney() {
            return money;
        }

        public String getFen() {
            return fen;
        }

        public String getHandled() {
            return handled;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public String getAgencyTel() {
            return agencyTel;
        }

        public String getEarningsMoney() {
            return earningsMoney;
        }

        public String getSelfEndTime() {
            return selfEndTime;
        }

        public String getViolationSole() {
            return violationSole;
        }
    }
}
