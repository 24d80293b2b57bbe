/*
 * Holds a list of steward entries; StewardListResponse reuses this same nested DataBean type.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 车管家列表
 */
public class NewStewardResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One steward entry: person and steward role ids, a mobile account, a user name, a company
     * name and the distance to the user's vehicle, all as strings.
     */
    public static class DataBean {
        private String peopleRoleId;
        private String stewardRoleId;
        private String mobileAccount;
        private String userName;
        private String stewardComName;
        /**
         * The distance is text, so any unit or formatting comes inside the string itself.
         */
        private String userVehicleDistance;

        public String getPeopleRoleId() {
            return peopleRoleId;
        }

        public String getStewardRoleId() {
            return stewardRoleId;
        }

        public String getMobileAccount() {
            return mobileAccount;
        }

        public String getUserName() {
            return userName;
        }

        public String getStewardComName() {
            return stewardComName;
        }

        public String getUserVehicleDistance() {
            return userVehicleDistance;
        }
    }
}
