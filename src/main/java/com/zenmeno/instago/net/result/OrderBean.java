/*
 * Describes a rental order: identifiers, type and status, pickup and return branches with names,
 * ids and coordinates, usage times, vehicle details, shop contact and price. Setters and getters
 * give direct access to each field. writeToParcel and the Parcel constructor move all 29 fields
 * through an Android Parcel in one fixed sequence, and CREATOR ties that constructor to the
 * Parcelable machinery.
 */
package com.zenmeno.instago.net.result;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderBean implements Parcelable{

    private String orderNo;
    /**
     * Raw ints with no interpretation here; both are parceled right after orderNo.
     */
    private int orderType;
    private int status;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Pickup and return each have a branch string, a name, an int id and a latitude/longitude
     * pair. In the Parcel, the four coordinates travel as one block after vehPic, not next to
     * their branches.
     */
    private String pickupBranch;
    private String returnBranch;
    /**
     * Times are kept as strings and never parsed here, so any format from the source passes
     * through unchanged.
     */
    private String useBeginTime;
    private String useEndTime;
    private String vehNo;
    private String vehicleBrand;
    private String vehicleSubType;
    private String vehicleTypeName;
    private String vehicleType;
    private String shopName;
    private String mobile;
    private String vehPic;
    /**
     * A coordinate that is never set stays 0.0, and nothing in this class tells that apart from a
     * real zero.
     */
    private double pickBranchLat;
    private double pickBranchLng;
    private double returnBranchLat;
    private double returnBranchLng;
    private int pickupBranchId;
    private int returnBranchId;
    private String createTime;
    /**
     * Parceled with writeInt between createTime and pickupBranchName.
     */
    private int isComeTakeCar;

    public int getIsComeTakeCar() {
        return isComeTakeCar;
    }

    public void setIsComeTakeCar(int isComeTakeCar) {
        this.isComeTakeCar = isComeTakeCar;
    }

    private String pickupBranchName;
    private String returnBranchName;

    /**
     * A separate string from orderNo; the two sit at the two ends of the parcel sequence, orderNo
     * first and orderId twenty-sixth.
     */
    private String orderId;

    /**
     * A string, so this class does no rounding or arithmetic on it.
     */
    private String price;
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPickupBranch() {
        return pickupBranch;
    }

    public void setPickupBranch(String pickupBranch) {
        this.pickupBranch = pickupBranch;
    }

    public String getReturnBranch() {
        return returnBranch;
    }

    public void setReturnBranch(String returnBranch) {
        this.returnBranch = returnBranch;
    }

    public String getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(String useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getVehNo() {
        return vehNo;
    }

    public void setVehNo(String vehNo) {
        this.vehNo = vehNo;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleSubType() {
        return vehicleSubType;
    }

    public void setVehicleSubType(String vehicleSubType) {
        this.vehicleSubType = vehicleSubType;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVehPic() {
        return vehPic;
    }

    public void setVehPic(String vehPic) {
        this.vehPic = vehPic;
    }

    public double getPickBranchLat() {
        return pickBranchLat;
    }

    public void setPickBranchLat(double pickBranchLat) {
        this.pickBranchLat = pickBranchLat;
    }

    public double getPickBranchLng() {
        return pickBranchLng;
    }

    public void setPickBranchLng(double pickBranchLng) {
        this.pickBranchLng = pickBranchLng;
    }

    public double getReturnBranchLat() {
        return returnBranchLat;
    }

    public void setReturnBranchLat(double returnBranchLat) {
        this.returnBranchLat = returnBranchLat;
    }

    public double getReturnBranchLng() {
        return returnBranchLng;
    }

    public void setReturnBranchLng(double returnBranchLng) {
        this.returnBranchLng = returnBranchLng;
    }

    public int getPickupBranchId() {
        return pickupBranchId;
    }

    public void setPickupBranchId(int pickupBranchId) {
        this.pickupBranchId = pickupBranchId;
    }

    public int getReturnBranchId() {
        return returnBranchId;
    }

    public void setReturnBranchId(int returnBranchId) {
        this.returnBranchId = returnBranchId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPickupBranchName() {
        return pickupBranchName;
    }

    public void setPickupBranchName(String pickupBranchName) {
        this.pickupBranchName = pickupBranchName;
    }

    public String getReturnBranchName() {
        return returnBranchName;
    }

    public void setReturnBranchName(String returnBranchName) {
        this.returnBranchName = returnBranchName;
    }



    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.orderNo);
        parcel.writeInt(this.orderType);
        parcel.writeInt(this.status);
        parcel.writeString(this.pickupBranch);
        parcel.writeString(this.returnBranch);
        parcel.writeString(this.useBeginTime);
        parcel.writeString(this.useEndTime);
        parcel.writeString(this.vehNo);
        parcel.writeString(this.vehicleBrand);
        parcel.writeString(this.vehicleSubType);
        parcel.writeString(this.vehicleTypeName);
        parcel.writeString(this.vehicleType);
        parcel.writeString(this.shopName);
        parcel.writeString(this.mobile);
        parcel.writeString(this.vehPic);
        // Pickup latitude, pickup longitude, return latitude, return longitude, in that order.
        parcel.writeDouble(this.pickBranchLat);
        parcel.writeDouble(this.pickBranchLng);
        parcel.writeDouble(this.returnBranchLat);
        parcel.writeDouble(this.returnBranchLng);
        parcel.writeInt(this.pickupBranchId);
        parcel.writeInt(this.returnBranchId);
        parcel.writeString(this.createTime);
        parcel.writeInt(this.isComeTakeCar);
        parcel.writeString(this.pickupBranchName);
        parcel.writeString(this.returnBranchName);
        parcel.writeString(this.orderId);
        parcel.writeString(this.price);
        // These two fields are written last. A field appended here must also be read last in the
        // Parcel constructor.
        parcel.writeString(this.publishVehicleId);
        parcel.writeInt(this.isSend);
    }

    /**
     * Leaves strings null, ints 0 and doubles 0.0 until the setters fill them in.
     */
    public OrderBean() {
    }

    /**
     * Mirrors writeToParcel read for read. A mismatch shifts every later read: dropping the
     * readInt for orderType would put status's value into orderType and leave status reading
     * pickupBranch's bytes.
     */
    protected OrderBean(Parcel in) {
        this.orderNo = in.readString();
        this.orderType = in.readInt();
        this.status = in.readInt();
        this.pickupBranch = in.readString();
        this.returnBranch = in.readString();
        this.useBeginTime = in.readString();
        this.useEndTime = in.readString();
        this.vehNo = in.readString();
        this.vehicleBrand = in.readString();
        this.vehicleSubType = in.readString();
        this.vehicleTypeName = in.readString();
        this.vehicleType = in.readString();
        this.shopName = in.readString();
        this.mobile = in.readString();
        this.vehPic = in.readString();
        this.pickBranchLat = in.readDouble();
        this.pickBranchLng = in.readDouble();
        this.returnBranchLat = in.readDouble();
        this.returnBranchLng = in.readDouble();
        this.pickupBranchId = in.readInt();
        this.returnBranchId = in.readInt();
        this.createTime = in.readString();
        this.isComeTakeCar = in.readInt();
        this.pickupBranchName = in.readString();
        this.returnBranchName = in.readString();
        this.orderId = in.readString();
        this.price = in.readString();
        this.publishVehicleId = in.readString();
        this.isSend = in.readInt();
    }

    /**
     * Rebuilds an OrderBean by passing the Parcel to the protected constructor, which reads from
     * the parcel's current position.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Every slot starts null for Parcel to fill.
            return new OrderBean[size];
        }
    };

    public String getPublishVehicleId() {
        return publishVehicleId;
    }

    public void setPublishVehicleId(String publishVehicleId) {
        this.publishVehicleId = publishVehicleId;
    }

    /**
     * Although declared near the end, it is still parceled; only writeToParcel fixes the order on
     * the wire.
     */
    private String publishVehicleId;

    private int isSend;

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
