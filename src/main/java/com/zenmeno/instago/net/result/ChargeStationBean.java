/*
 * Holds one charging station record (address text, coordinates, contact and price strings, and
 * per-speed counts of connectors in each state) and moves it between Android components as a
 * Parcelable. An instance is filled either through the no-argument constructor and the setters, or
 * rebuilt from a Parcel by CREATOR, which calls the protected Parcel constructor. writeToParcel
 * and that constructor must handle the fields in the same order and with the same int or string
 * type, because a Parcel stores values by position with no field names.
 */
package com.zenmeno.instago.net.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is a plain mutable holder: no setter checks ranges or nulls, so any int, including a
 * negative count, and any null string is stored exactly as given.
 */
public class ChargeStationBean implements Parcelable{

    private int id;
    private String name;
    private String stationcode;
    private String province;
    private String city;
    private String county;
    private String road;
    private int reserve;
    /**
     * Coordinates are kept as strings, so callers must parse them before any numeric use.
     */
    private String latitude;
    private String longitude;
    private int free;
    private String parking;
    private int open;
    private int eletype;
    private String power;
    private String telphone;
    private int stationType;
    /**
     * The fast counts below and the slow counts after them mirror each other, with not-available,
     * free, charging and booking numbers for each speed. Nothing here checks that they add up to
     * anything.
     */
    private int fastNotAvailableNum;
    private int fastFreeNum;
    private int fastChargeNum;
    private int fastBookingNum;
    private int slowNotAvailableNum;
    private int slowFreeNum;
    private int slowChargeNum;
    private int slowBookingNum;
    private String distance;
    private String openTime;
    /**
     * The totals are stored separately rather than computed from the per-state counts, so changing
     * one count through its setter does not update fastTotal or slowTotal.
     */
    private int fastTotal;
    private int slowTotal;
    /**
     * The three money values are strings, so any decimal parsing or formatting happens outside
     * this class.
     */
    private String parkMoney;
    private String seviceMoney;
    private String chargeMoney;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStationcode() {
        return stationcode;
    }

    public void setStationcode(String stationcode) {
        this.stationcode = stationcode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getEletype() {
        return eletype;
    }

    public void setEletype(int eletype) {
        this.eletype = eletype;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getStationType() {
        return stationType;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public int getFastNotAvailableNum() {
        return fastNotAvailableNum;
    }

    public void setFastNotAvailableNum(int fastNotAvailableNum) {
        this.fastNotAvailableNum = fastNotAvailableNum;
    }

    public int getFastFreeNum() {
        return fastFreeNum;
    }

    public void setFastFreeNum(int fastFreeNum) {
        this.fastFreeNum = fastFreeNum;
    }

    public int getFastChargeNum() {
        return fastChargeNum;
    }

    public void setFastChargeNum(int fastChargeNum) {
        this.fastChargeNum = fastChargeNum;
    }

    public int getFastBookingNum() {
        return fastBookingNum;
    }

    public void setFastBookingNum(int fastBookingNum) {
        this.fastBookingNum = fastBookingNum;
    }

    public int getSlowNotAvailableNum() {
        return slowNotAvailableNum;
    }

    public void setSlowNotAvailableNum(int slowNotAvailableNum) {
        this.slowNotAvailableNum = slowNotAvailableNum;
    }

    public int getSlowFreeNum() {
        return slowFreeNum;
    }

    public void setSlowFreeNum(int slowFreeNum) {
        this.slowFreeNum = slowFreeNum;
    }

    public int getSlowChargeNum() {
        return slowChargeNum;
    }

    public void setSlowChargeNum(int slowChargeNum) {
        this.slowChargeNum = slowChargeNum;
    }

    public int getSlowBookingNum() {
        return slowBookingNum;
    }

    public void setSlowBookingNum(int slowBookingNum) {
        this.slowBookingNum = slowBookingNum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public int getFastTotal() {
        return fastTotal;
    }

    public void setFastTotal(int fastTotal) {
        this.fastTotal = fastTotal;
    }

    public int getSlowTotal() {
        return slowTotal;
    }

    public void setSlowTotal(int slowTotal) {
        this.slowTotal = slowTotal;
    }

    public String getParkMoney() {
        return parkMoney;
    }

    public void setParkMoney(String parkMoney) {
        this.parkMoney = parkMoney;
    }

    public String getSeviceMoney() {
        return seviceMoney;
    }

    public void setSeviceMoney(String seviceMoney) {
        this.seviceMoney = seviceMoney;
    }

    public String getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(String chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        // Parcel.writeString accepts null and readString returns null for it, so a null text field
        // survives the round trip as null.
        parcel.writeString(this.name);
        parcel.writeString(this.stationcode);
        parcel.writeString(this.province);
        parcel.writeString(this.city);
        parcel.writeString(this.county);
        parcel.writeString(this.road);
        parcel.writeInt(this.reserve);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeInt(this.free);
        parcel.writeString(this.parking);
        parcel.writeInt(this.open);
        parcel.writeInt(this.eletype);
        parcel.writeString(this.power);
        parcel.writeString(this.telphone);
        parcel.writeInt(this.stationType);
        parcel.writeInt(this.fastNotAvailableNum);
        parcel.writeInt(this.fastFreeNum);
        parcel.writeInt(this.fastChargeNum);
        parcel.writeInt(this.fastBookingNum);
        parcel.writeInt(this.slowNotAvailableNum);
        parcel.writeInt(this.slowFreeNum);
        parcel.writeInt(this.slowChargeNum);
        parcel.writeInt(this.slowBookingNum);
        parcel.writeString(this.distance);
        parcel.writeString(this.openTime);
        parcel.writeInt(this.fastTotal);
        parcel.writeInt(this.slowTotal);
        parcel.writeString(this.parkMoney);
        parcel.writeString(this.seviceMoney);
        parcel.writeString(this.chargeMoney);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special marshalling flag is
        // reported.
        return 0;
    }
    /**
     * Leaves every int at 0 and every string null until the setters fill them.
     */
    public ChargeStationBean() {

    }

    /**
     * Reads values in the same order writeToParcel wrote them. The constructor is protected so
     * that outside code unparcels through CREATOR.
     */
    protected ChargeStationBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.stationcode = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.road = in.readString();
        this.reserve = in.readInt();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.free = in.readInt();
        this.parking = in.readString();
        this.open = in.readInt();
        this.eletype = in.readInt();
        this.power = in.readString();
        this.telphone = in.readString();
        this.stationType = in.readInt();
        this.fastNotAvailableNum = in.readInt();
        this.fastFreeNum = in.readInt();
        this.fastChargeNum = in.readInt();
        this.fastBookingNum = in.readInt();
        this.slowNotAvailableNum = in.readInt();
        this.slowFreeNum = in.readInt();
        this.slowChargeNum = in.readInt();
        this.slowBookingNum = in.readInt();
        this.distance = in.readString();
        this.openTime = in.readString();
        this.fastTotal = in.readInt();
        this.slowTotal = in.readInt();
        this.parkMoney = in.readString();
        this.seviceMoney = in.readString();
        this.chargeMoney = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it reads a Parcelable, for
     * example from an Intent extra or a Bundle. Without it, reading a ChargeStationBean back from
     * a Parcel fails.
     */
    public static final Creator<ChargeStationBean> CREATOR = new Creator<ChargeStationBean>() {
        @Override
        public ChargeStationBean createFromParcel(Parcel source) {
            return new ChargeStationBean(source);
        }

        @Override
        public ChargeStationBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // it when it unparcels a typed array.
            return new ChargeStationBean[size];
        }
    };
}
