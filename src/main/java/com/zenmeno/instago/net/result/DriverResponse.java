/*
 * Holds a driver's id, phone, name, level, three picture sizes, year and id card. It is filled
 * either by the all-fields constructor or by the no-argument constructor plus setters, and
 * toString prints every field.
 */
package com.zenmeno.instago.net.result;

public class DriverResponse {
    private String driverId;			//司机id
    private String driverPhone;			//司机手机号
    private String name;			//司机姓名
    /**
     * Stored as drivelLevel but exposed as getDriverLevel and setDriverLevel, and toString labels
     * it driverLevel. Renaming the field means updating all three.
     */
    private String drivelLevel;		//司机等级
    private String pictureSmall;		// 司机五级头像
    private String pictureMiddle;		// 司机中等头像（缩略150px*150px）
    private String pictureLarge;		// 司机大头像（裁剪256px*256px）
    private String year;		//年限
    private String idCard;

    /**
     * Parameters are positional Strings, so two arguments in swapped order compile but land in the
     * wrong fields.
     */
    public DriverResponse(String driverId, String driverPhone, String name, String drivelLevel, String pictureSmall, String pictureMiddle, String pictureLarge, String year, String idCard) {
        this.driverId = driverId;
        this.driverPhone = driverPhone;
        this.name = name;
        this.drivelLevel = drivelLevel;
        this.pictureSmall = pictureSmall;
        this.pictureMiddle = pictureMiddle;
        this.pictureLarge = pictureLarge;
        this.year = year;
        this.idCard = idCard;
    }

    /**
     * Leaves all nine fields null until the setters fill them.
     */
    public DriverResponse() {
    }

    public String getDriverId() {
        return driverId;
    }
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
    public String getDriverPhone() {
        return driverPhone;
    }
    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getDriverLevel() {
        return drivelLevel;
    }
    public void setDriverLevel(String drivelLevel) {
        this.drivelLevel = drivelLevel;
    }
    public String getPictureSmall() {
        return pictureSmall;
    }
    public void setPictureSmall(String pictureSmall) {
        this.pictureSmall = pictureSmall;
    }
    public String getPictureMiddle() {
        return pictureMiddle;
    }
    public void setPictureMiddle(String pictureMiddle) {
        this.pictureMiddle = pictureMiddle;
    }
    public String getPictureLarge() {
        return pictureLarge;
    }
    public void setPictureLarge(String pictureLarge) {
        this.pictureLarge = pictureLarge;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Quotes every value, including driverPhone and idCard. A null field prints as 'null' rather
     * than being left out.
     */
    @Override
    public String toString() {
        return "DriverResponse{" +
                "driverId='" + driverId + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", name='" + name + '\'' +
                ", driverLevel='" + drivelLevel + '\'' +
                ", pictureSmall='" + pictureSmall + '\'' +
                ", pictureMiddle='" + pictureMiddle + '\'' +
                ", pictureLarge='" + pictureLarge + '\'' +
                ", year='" + year + '\'' +
                ", idCard='" + idCard + '\'' +
                '}';
    }
}
