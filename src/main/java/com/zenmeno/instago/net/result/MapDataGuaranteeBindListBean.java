/*
 * Wraps a result whose data field holds a list of entries, each with a mobile string and four int
 * levels. Only the nested entry type is Parcelable, so a single entry can pass through an Android
 * Parcel but the wrapper cannot. CREATOR rebuilds an entry by calling the Parcel constructor,
 * which must read the fields in the exact order that writeToParcel writes them.
 */
package com.zenmeno.instago.net.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MapDataGuaranteeBindListBean {

    /**
     * Stays null until setData runs, so callers of getData must handle null as well as an empty
     * list.
     */
    private List<GuaranteeBindListBean> data;

    public List<GuaranteeBindListBean> getData() {
        return data;
    }

    public void setData(List<GuaranteeBindListBean> data) {
        this.data = data;
    }

    public static class GuaranteeBindListBean implements Parcelable {

        private int driveLevel;
        private String mobile;
        private int trustLevel;
        private int type;

        /**
         * Reads driveLevel, mobile, trustLevel, type and gruanteeLevel in that order, the same
         * order writeToParcel uses. A Parcel stores no field names, so swapping two int reads
         * would silently put one level into another field. No other constructor is declared, so
         * outside this package and its subclasses, entries come from CREATOR.
         */
        protected GuaranteeBindListBean(Parcel in) {
            driveLevel = in.readInt();
            mobile = in.readString();
            trustLevel = in.readInt();
            type = in.readInt();
            gruanteeLevel = in.readInt();
        }

        public static final Creator<GuaranteeBindListBean> CREATOR = new Creator<GuaranteeBindListBean>() {
            @Override
            public GuaranteeBindListBean createFromParcel(Parcel in) {
                return new GuaranteeBindListBean(in);
            }

            @Override
            public GuaranteeBindListBean[] newArray(int size) {
                // Every slot starts null, and Parcel fills the slots when it reads a typed array.
                return new GuaranteeBindListBean[size];
            }
        };

        public int getDriveLevel() {
            return driveLevel;
        }

        public int getTrustLevel() {
            return trustLevel;
        }

        public int getType() {
            return type;
        }

        public void setDriveLevel(int driveLevel) {
            this.driveLevel = driveLevel;
        }

        public void setTrustLevel(int trustLevel) {
            this.trustLevel = trustLevel;
        }

        public void setType(int type) {
            this.type = type;
        }

        private int gruanteeLevel;

        public String getMobile() {
            return mobile;
        }

        public int getGruanteeLevel() {
            return gruanteeLevel;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setGruanteeLevel(int gruanteeLevel) {
            this.gruanteeLevel = gruanteeLevel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(driveLevel);
            // writeString accepts a null mobile and readString returns null for it, so a missing
            // number survives the round trip.
            dest.writeString(mobile);
            dest.writeInt(trustLevel);
            dest.writeInt(type);
            dest.writeInt(gruanteeLevel);
        }
    }
}
