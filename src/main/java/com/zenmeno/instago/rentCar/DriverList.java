/*
 * Carries the current user's own driver entry plus a list of further drivers, and UserDriver
 * doubles as a row model for a multi-type list adapter. Both classes are Serializable, so a
 * DriverList can be serialized whole as long as the list it holds can be too. Rows default to
 * USER_DRIVER, while a row built with the int constructor carries only its type and no driver
 * data.
 */
package com.zenmeno.instago.rentCar;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class DriverList implements Serializable {

    /**
     * Kept apart from driverList; nothing here adds self to the list or checks the list for a
     * duplicate of it.
     */
    private UserDriver self;
    private List<UserDriver> driverList;

    public UserDriver getSelf() {
        return self;
    }

    public void setSelf(UserDriver self) {
        this.self = self;
    }

    public List<UserDriver> getDriverList() {
        return driverList;
    }

    public void setDriverList(List<UserDriver> driverList) {
        this.driverList = driverList;
    }

    /**
     * Implements MultiItemEntity so a multi-type adapter can choose the row layout from
     * getItemType. itemType stays USER_DRIVER unless the int constructor or setItemType
     * changes it.
     */
    public static class UserDriver implements MultiItemEntity, Serializable {
        /**
         * Values returned by getItemType; a multi-type adapter picks a layout per value, so the
         * two must stay distinct.
         */
        public static final int USER_DRIVER = 0;
        public static final int ADD_DRIVER = 1;
        private String userId;
        private String userDriverId;
        private String driverName;
        private String driverPhone;
        private String driverIdCard;
        private int itemType = USER_DRIVER;

        public UserDriver(String userId, String userDriverId, String driverName, String driverPhone, String driverIDCard) {
            this.userId = userId;
            this.userDriverId = userDriverId;
            this.driverName = driverName;
            this.driverPhone = driverPhone;
            this.driverIdCard = driverIDCard;
        }

        /**
         * Leaves userId and userDriverId null; itemType stays USER_DRIVER.
         */
        public UserDriver(String driverName, String driverPhone, String driverIDCard) {
            this.driverName = driverName;
            this.driverPhone = driverPhone;
            this.driverIdCard = driverIDCard;
        }

        /**
         * Sets only the type, so new UserDriver(ADD_DRIVER) gives a row whose getItemType returns
         * 1 and whose string getters all return null.
         */
        public UserDriver(int itemType) {
            this.itemType = itemType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserDriverId() {
            return userDriverId;
        }

        public void setUserDriverId(String userDriverId) {
            this.userDriverId = userDriverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getDriverIdCard() {
            return driverIdCard;
        }

        public void setDriverIdCard(String driverIDCard) {
            this.driverIdCard = driverIDCard;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
