/*
 * Describes one coupon package as a serializable bean with a getter and a setter for every field.
 * Its contentList holds the package's CouponPackageInfo entries, and the rest are scalar package
 * attributes. No field has a derived value, so every getter returns exactly what was last set, or
 * null or 0 if it was never set.
 */
package com.zenmeno.instago.rentCar.selectCar;

import java.io.Serializable;
import java.util.List;

public class CouponPackageBean implements Serializable {

    /**
     * id, packageStatus and packageIsBuy are ints, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int id;
    private String packageId;
    private String packageName;
    private String packageTitle;
    /**
     * Amounts, ratio and counts such as packageBuyNumber and maxAmount are strings, so any
     * arithmetic on them needs parsing first.
     */
    private String packageAmount;
    private String packageOriginal;
    private String packageInput;
    /**
     * packageStatus is a plain int code with no mapping to text in this class.
     */
    private int packageStatus;
    private String packageRatio;
    private int packageIsBuy;
    private String packageBuyNumber;
    private String packageImageUrl;
    private String packageRemark;
    private String createUser;
    /**
     * createTime and updateTime are longs, zero when unset; their unit is not fixed by this class.
     */
    private long createTime;
    private String updateUser;
    private long updateTime;
    /**
     * packageIsOrder is a string while packageIsBuy is an int, so the two flags are compared
     * differently.
     */
    private String packageIsOrder;
    private String maxAmount;
    /**
     * Java serialization of this bean also serializes a non-empty list's elements, so
     * CouponPackageInfo must be serializable too or writing the object fails with
     * NotSerializableException.
     */
    private List<CouponPackageInfo> contentList;




    public String getPackageIsOrder() {
        return packageIsOrder;
    }

    public void setPackageIsOrder(String packageIsOrder) {
        this.packageIsOrder = packageIsOrder;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
    public String getPackageId() {
        return packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public String getPackageName() {
        return packageName;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }
    public String getPackageTitle() {
        return packageTitle;
    }

    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }
    public String getPackageAmount() {
        return packageAmount;
    }

    public void setPackageOriginal(String packageOriginal) {
        this.packageOriginal = packageOriginal;
    }
    public String getPackageOriginal() {
        return packageOriginal;
    }

    public void setPackageInput(String packageInput) {
        this.packageInput = packageInput;
    }
    public String getPackageInput() {
        return packageInput;
    }

    public void setPackageStatus(int packageStatus) {
        this.packageStatus = packageStatus;
    }
    public int getPackageStatus() {
        return packageStatus;
    }

    public void setPackageRatio(String packageRatio) {
        this.packageRatio = packageRatio;
    }
    public String getPackageRatio() {
        return packageRatio;
    }

    public void setPackageIsBuy(int packageIsBuy) {
        this.packageIsBuy = packageIsBuy;
    }
    public int getPackageIsBuy() {
        return packageIsBuy;
    }

    public void setPackageBuyNumber(String packageBuyNumber) {
        this.packageBuyNumber = packageBuyNumber;
    }
    public String getPackageBuyNumber() {
        return packageBuyNumber;
    }

    public void setPackageImageUrl(String packageImageUrl) {
        this.packageImageUrl = packageImageUrl;
    }
    public String getPackageImageUrl() {
        return packageImageUrl;
    }

    public void setPackageRemark(String packageRemark) {
        this.packageRemark = packageRemark;
    }
    public String getPackageRemark() {
        return packageRemark;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
    public String getCreateUser() {
        return createUser;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getCreateTime() {
        return createTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    public long getUpdateTime() {
        return updateTime;
    }


    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getContentList.
     */
    public void setContentList(List<CouponPackageInfo> contentList) {
        this.contentList = contentList;
    }
    public List<CouponPackageInfo> getContentList() {
        return contentList;
    }

}
