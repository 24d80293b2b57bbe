/*
 * Wraps a list of owner cars, each held as a CarListDataByCarOwnerBean carrying the car's
 * identity, owner contact, pricing, verification data, image URLs and rent status. The outer class
 * only stores the list reference; all logic sits in the nested bean. getCarStatu maps the
 * vehRentStatus text to a CarStatu value and getCarStatuString maps that value to a display label,
 * so the label always follows from the raw status. The bean is Parcelable: writeToParcel and the
 * Parcel constructor must handle the same fields in the same order and types, and CREATOR is the
 * entry Android uses to rebuild a bean from a Parcel.
 */
package com.zenmeno.instago.net.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The wrapper itself is not Parcelable; only the nested beans can be written to a Parcel.
 */
public class MapDataCarListDataByCarOwner {

    /**
     * getData and setData hand the same list reference in and out, so changes a caller makes to
     * the returned list show up here; it is null until setData runs.
     */
    private List<CarListDataByCarOwnerBean> data;

    public List<CarListDataByCarOwnerBean> getData() {
        return data;
    }

    public void setData(List<CarListDataByCarOwnerBean> data) {
        this.data = data;
    }

    /**
     * Only the Parcel constructor is declared, so Java generates no no-argument constructor;
     * outside this package and its subclasses, instances come from CREATOR.
     */
    public static class CarListDataByCarOwnerBean implements Parcelable {

        private int did;
        private String goloVehId;
        private String autoCode;
        private int uid;
        private String vehId;
        private String username;
        private String mobile;
        private String vehNo;
        private String vehicleModel;
        /**
         * Travels as writeFloat and readFloat; float holds a value like 0.1 only approximately, so
         * format it before showing it as money.
         */
        private float pricePerMinute;
        private String vehiclePlace;
        private int verifyStatus;
        private String verifyInfo;
        private String imageUrl;
        private String vciImgUrl;
        private String tciImgUrl;
        private String carFrontImgUrl;
        /**
         * writetime is a long and travels as writeLong and readLong; changing its type means
         * changing both sides together.
         */
        private long writetime;
        private int creditRequire;
        private int drivingRequire;
        /**
         * Raw rent status text; getCarStatu reads it on every call, so setVehRentStatus changes
         * the derived status and label immediately.
         */
        private String vehRentStatus;
        private String vehDeviceId;
        private String vehicleBrand;
        /**
         * isBindDevice and isControlSupport are strings rather than booleans, and no code here
         * interprets their values.
         */
        private String isBindDevice;
        private String isControlSupport;

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        /**
         * Checks vehRentStatus against seven exact strings in turn and returns the first match.
         * String.equals is case-sensitive, so "READY" gives CarStatu_ReadyToRent, while "ready",
         * an empty string or null all reach the final return and give CarStatu_UnKnown.
         */
        public CarStatu getCarStatu() {

            // Each test checks for null first, so a missing status never throws and simply fails
            // every comparison.
            if (vehRentStatus != null && vehRentStatus.equals("UNPUB"))
                return CarStatu.CarStatu_WaittingPubByAdmin;

            if (vehRentStatus != null && vehRentStatus.equals("STOPPUB"))
                return CarStatu.CarStatu_StopPub;

            if (vehRentStatus != null && vehRentStatus.equals("READY"))
                return CarStatu.CarStatu_ReadyToRent;

            if (vehRentStatus != null && vehRentStatus.equals("RENT"))
                return CarStatu.CarStatu_BeenRent;

            if (vehRentStatus != null && vehRentStatus.equals("SELL"))
                return CarStatu.CarStatu_SELL;

            if (vehRentStatus != null && vehRentStatus.equals("REPAR"))
                return CarStatu.CarStatu_REPAR;

            if (vehRentStatus != null && vehRentStatus.equals("SUSPEND"))
                return CarStatu.CarStatu_SUSPEND;

            return CarStatu.CarStatu_UnKnown;
        }

        /**
         * Each value has its own label in getCarStatuString, with CarStatu_UnKnown sharing the
         * default branch.
         */
        public enum CarStatu {
            CarStatu_UnKnown,
            CarStatu_NotBind,
            CarStatu_WaittingPubByAdmin,
            CarStatu_StopPub,
            CarStatu_ReadyToRent,
            CarStatu_BeenRent,
            CarStatu_SELL,//出售报废
            CarStatu_REPAR ,//维修保养
            CarStatu_SUSPEND//暂停发布
        }

        /**
         * Derives the label by calling getCarStatu, so it keeps no state of its own and always
         * agrees with it. For vehRentStatus "RENT", getCarStatu yields CarStatu_BeenRent and this
         * switch returns that case's label; CarStatu_UnKnown and any unlisted value fall to the
         * shared default label.
         */
        public String getCarStatuString() {

            switch (getCarStatu()) {
                case CarStatu_NotBind:
                    return "未绑定设备";
                case CarStatu_WaittingPubByAdmin:
                    return "等待管理员发布";
                case CarStatu_StopPub:
                    return "永久下架";
                case CarStatu_ReadyToRent:
                    return "在库待租";
                case CarStatu_BeenRent:
                    return "已出租";
                case CarStatu_SELL:
                    return "出售报废" ;
                case CarStatu_REPAR:
                    return "维修保养" ;
                case CarStatu_SUSPEND:
                    return "暂停发布" ;
                case CarStatu_UnKnown:
                default:
                    return "未知";
            }
        }


        /**
         * Restores fields in the exact order writeToParcel wrote them, which differs from
         * declaration order: autoCode is declared second but read near the end. Each read must use
         * the matching type, such as readFloat for pricePerMinute and readLong for writetime, or
         * every later field shifts and comes back with the wrong data.
         */
        protected CarListDataByCarOwnerBean(Parcel in) {
            did = in.readInt();

            goloVehId = in.readString();
            uid = in.readInt();
            vehId = in.readString();
            username = in.readString();
            mobile = in.readString();
            vehNo = in.readString();
            vehicleModel = in.readString();
            pricePerMinute = in.readFloat();
            vehiclePlace = in.readString();
            verifyStatus = in.readInt();
            verifyInfo = in.readString();
            imageUrl = in.readString();
            vciImgUrl = in.readString();
            tciImgUrl = in.readString();
            carFrontImgUrl = in.readString();
            writetime = in.readLong();
            creditRequire = in.readInt();
            drivingRequire = in.readInt();
            vehRentStatus = in.readString();
            vehDeviceId = in.readString();

            vehicleBrand = in.readString();
            isBindDevice = in.readString();
            // autoCode is read after isBindDevice because writeToParcel writes it at that point;
            // moving either line alone would swap values between fields.
            autoCode =  in.readString();
            isControlSupport = in.readString();
        }



        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // must match the read order of the Parcel constructor
            dest.writeInt(did);
            // Strings go through writeString, which accepts null, and readString returns null for
            // it, so unset strings survive the round trip.
            dest.writeString(goloVehId);

            dest.writeInt(uid);
            dest.writeString(vehId);
            dest.writeString(username);
            dest.writeString(mobile);
            dest.writeString(vehNo);
            dest.writeString(vehicleModel);
            dest.writeFloat(pricePerMinute);
            dest.writeString(vehiclePlace);
            dest.writeInt(verifyStatus);
            dest.writeString(verifyInfo);
            dest.writeString(imageUrl);
            dest.writeString(vciImgUrl);
            dest.writeString(tciImgUrl);
            dest.writeString(carFrontImgUrl);
            dest.writeLong(writetime);

            dest.writeInt(creditRequire);
            dest.writeInt(drivingRequire);
            dest.writeString(vehRentStatus);
            dest.writeString(vehDeviceId);

            dest.writeString(vehicleBrand);
            dest.writeString(isBindDevice);

            // autoCode and isControlSupport are the last two values; a new field belongs after
            // them here and at the same position at the end of the constructor.
            dest.writeString(autoCode);
            dest.writeString(isControlSupport);

        }

        /**
         * Returns 0 because the bean writes only primitives and strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild beans; createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of the requested size
         * with every slot null.
         */
        public static final Creator<CarListDataByCarOwnerBean> CREATOR = new Creator<CarListDataByCarOwnerBean>() {
            @Override
            public CarListDataByCarOwnerBean createFromParcel(Parcel in) {
                return new CarListDataByCarOwnerBean(in);
            }

            @Override
            public CarListDataByCarOwnerBean[] newArray(int size) {
                return new CarListDataByCarOwnerBean[size];
            }
        };

        public String getIsControlSupport() {
            return isControlSupport;
        }

        public void setIsControlSupport(String isControlSupport) {
            this.isControlSupport = isControlSupport;
        }

        public int getDid() {
            return did;
        }

        public int getUid() {
            return uid;
        }
        public String getVehId() {
            return vehId;
        }

        public void setVehId(String vehId) {
            this.vehId = vehId;
        }


        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIsBindDevice() {
            return isBindDevice;
        }

        public void setIsBindDevice(String isBindDevice) {
            this.isBindDevice = isBindDevice;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public String getVehiclePlace() {
            return vehiclePlace;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }
        public String getVehNo() {
            return vehNo;
        }

        public void setVehNo(String vehNo) {
            this.vehNo = vehNo;
        }

        public String getVerifyInfo() {
            return verifyInfo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public long getWritetime() {
            return writetime;
        }

        public int getCreditRequire() {
            return creditRequire;
        }

        public int getDrivingRequire() {
            return drivingRequire;
        }

        public void setDid(int did) {
            this.did = did;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public void setVehiclePlace(String vehiclePlace) {
            this.vehiclePlace = vehiclePlace;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public void setVerifyInfo(String verifyInfo) {
            this.verifyInfo = verifyInfo;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWritetime(long writetime) {
            this.writetime = writetime;
        }

        public void setCreditRequire(int creditRequire) {
            this.creditRequire = creditRequire;
        }

        public void setDrivingRequire(int drivingRequire) {
            this.drivingRequire = drivingRequire;
        }


        public String getTciImgUrl() {
            return tciImgUrl;
        }

        public void setTciImgUrl(String tciImgUrl) {
            this.tciImgUrl = tciImgUrl;
        }

        public String getVciImgUrl() {
            return vciImgUrl;
        }

        public void setVciImgUrl(String vciImgUrl) {
            this.vciImgUrl = vciImgUrl;
        }

        public String getCarFrontImgUrl() {
            return carFrontImgUrl;
        }

        public void setCarFrontImgUrl(String carFrontImgUrl) {
            this.carFrontImgUrl = carFrontImgUrl;
        }

        public String getVehRentStatus() {
            return vehRentStatus;
        }

        public void setVehRentStatus(String vehRentStatus) {
            this.vehRentStatus = vehRentStatus;
        }

        public float getPricePerMinute() {
            return pricePerMinute;
        }

        public void setPricePerMinute(float pricePerMinute) {
            this.pricePerMinute = pricePerMinute;
        }


        public String getVehDeviceId() {
            return vehDeviceId;
        }

        public void setVehDeviceId(String vehDeviceId) {
            this.vehDeviceId = vehDeviceId;
        }

        public String getGoloVehId() {
            return goloVehId;
        }

        public void setGoloVehId(String goloVehId) {
            this.goloVehId = goloVehId;
        }

        public String getAutoCode() {
            return autoCode;
        }

        public void setAutoCode(String autoCode) {
            this.autoCode = autoCode;
        }

        /**
         * Builds a debug string from most fields; vehNo appears under the label numberPlate, and
         * isBindDevice is not included.
         */
        @Override
        public String toString() {
            return "CarListDataByCarOwnerBean{" +
                    "goloVehId" + goloVehId +
                    "did=" + did +
                    ", uid=" + uid +
                    ", vehId=" + vehId +
                    ", username='" + username + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", numberPlate='" + vehNo + '\'' +
                    ", vehicleModel='" + vehicleModel + '\'' +
                    ", pricePerMinute=" + pricePerMinute  +
                    ", vehiclePlace='" + vehiclePlace + '\'' +
                    ", verifyStatus=" + verifyStatus +
                    ", verifyInfo='" + verifyInfo + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", tciImgUrl='" + tciImgUrl + '\'' +
                    ", vciImgUrl='" + vciImgUrl + '\'' +
                    ", carFrontImgUrl='" + carFrontImgUrl + '\'' +
                    ", writetime=" + writetime +
                    ", creditRequire=" + creditRequire +
                    ", drivingRequire=" + drivingRequire +
                    ", vehRentStatus='" + vehRentStatus + '\'' +
                    ", vehDeviceId='" + vehDeviceId + '\'' +
                    ", vehicleBrand '" + vehicleBrand + '\'' +
                    ", autoCode '" + autoCode + '\'' +
                    ", isControlSupport '" + isControlSupport + '\'' +
                    '}';
        }
    }
}
