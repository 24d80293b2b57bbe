/*
 * Serializable data holder for one coupon package entry, with package-level details (id, chosen
 * quantity, title, service company) and coupon-level rules side by side. Each field is private and
 * is read or written only through its own getter and setter pair, with no logic, validation or
 * conversion in between. Amounts, counts, flags and type codes are ints that default to 0, and
 * ids, names, channels and every time value are Strings that default to null until set. The class
 * declares no serialVersionUID, so the JVM computes one from the class shape, and adding, removing
 * or retyping a field makes earlier serialized instances unreadable.
 */
package com.zenmeno.instago.rentCar.selectCar;

import java.io.Serializable;

/**
 * 类描述：券包详情
 */
public class CouponPackageInfo implements Serializable {

    //券包id
    private String packageId;
    //数量（选择抵扣券数量）
    private int couponNumber;
    //券包名称
    private String couponTitle;
    //券包描述
    private String couponRemark;
    //服务管家id
    private String stewardComId;
    //优惠券面值
    private String discount;
    /**
     * Numeric id kept apart from the String packageId and couponId; it defaults to 0, so a 0
     * cannot be told apart from an id that was never set.
     */
    private int id;
    //抵扣券id
    private String couponId;
    //抵扣券类型
    private int couponType;
    //抵扣券使用类型
    private int couponUseType;
    //领取方式
    private String couponWay;
    //优惠券渠道
    private String couponChannel;
    //数量（一共创建了多少抵扣券）
    private int couponCount;
    //优惠券状态
    private int couponStatus;
    //抵扣类型
    private int couponDiscountType;
    //触发金额
    private int couponTriggerAmount;
    //满减面额
    private int couponProfitAmount;
    //是否可叠加
    private int couponIsSum;
    //是否首单可用
    private int couponIsFirstOrder;
    //是否可以转赠
    private int couponIsTransfer;
    //是否可领取
    private int couponIsAccept;
    //领取时限期限
    private String couponAcceptRestrict;
    //领取时限次数
    private String couponAcceptNumber;
    //使用时限
    private int couponUseTime;
    //有效天数（天数）
    private int couponValidDay;
    //领取时限开始时间 （优惠券领取时限的开始时间）
    private String couponAcceptStartTime;
    //领取时限结束时间 （优惠券领取时限的结束时间）
    private String couponAcceptEndTime;
    //优惠券的开始时间
    private String couponStartTime;
    //优惠券的结束时间
    private String couponEndTime;
    //核销方式
    private String couponVerificationType;
    //核销总金额
    private int couponVerificationAmount;
    //抵扣券描述
    private String remark;
    /**
     * Audit fields for who created and last updated the record and when; the times stay unparsed
     * Strings and nothing in this class fills them in.
     */
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    //优惠券玩法
    private int gameplay;

    /**
     * Every setter stores its argument exactly as given, with no trimming, range check or null
     * check, so a null String or a negative int passes straight through to the getter.
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * couponNumber is kept separately from couponCount, and the setter does not bound one by the
     * other.
     */
    public void setCouponNumber(int couponNumber) {
        this.couponNumber = couponNumber;
    }

    public int getCouponNumber() {
        return couponNumber;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setStewardComId(String stewardComId) {
        this.stewardComId = stewardComId;
    }

    public String getStewardComId() {
        return stewardComId;
    }

    /**
     * The face value is a String, while the trigger, profit and verification amounts are ints, so
     * it must be parsed before any arithmetic with those amounts.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponUseType(int couponUseType) {
        this.couponUseType = couponUseType;
    }

    public int getCouponUseType() {
        return couponUseType;
    }

    public void setCouponWay(String couponWay) {
        this.couponWay = couponWay;
    }

    public String getCouponWay() {
        return couponWay;
    }

    public void setCouponChannel(String couponChannel) {
        this.couponChannel = couponChannel;
    }

    public String getCouponChannel() {
        return couponChannel;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponDiscountType(int couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }

    public int getCouponDiscountType() {
        return couponDiscountType;
    }

    /**
     * Trigger and profit amounts are independent ints; nothing here requires the profit amount to
     * stay at or below the trigger amount.
     */
    public void setCouponTriggerAmount(int couponTriggerAmount) {
        this.couponTriggerAmount = couponTriggerAmount;
    }

    public int getCouponTriggerAmount() {
        return couponTriggerAmount;
    }

    public void setCouponProfitAmount(int couponProfitAmount) {
        this.couponProfitAmount = couponProfitAmount;
    }

    public int getCouponProfitAmount() {
        return couponProfitAmount;
    }

    /**
     * The couponIs* flags are plain ints, not booleans, so any int can be stored; what each value
     * means is decided outside this class.
     */
    public void setCouponIsSum(int couponIsSum) {
        this.couponIsSum = couponIsSum;
    }

    public int getCouponIsSum() {
        return couponIsSum;
    }

    public void setCouponIsFirstOrder(int couponIsFirstOrder) {
        this.couponIsFirstOrder = couponIsFirstOrder;
    }

    public int getCouponIsFirstOrder() {
        return couponIsFirstOrder;
    }

    public void setCouponIsTransfer(int couponIsTransfer) {
        this.couponIsTransfer = couponIsTransfer;
    }

    public int getCouponIsTransfer() {
        return couponIsTransfer;
    }

    public void setCouponIsAccept(int couponIsAccept) {
        this.couponIsAccept = couponIsAccept;
    }

    public int getCouponIsAccept() {
        return couponIsAccept;
    }

    public void setCouponAcceptRestrict(String couponAcceptRestrict) {
        this.couponAcceptRestrict = couponAcceptRestrict;
    }

    public String getCouponAcceptRestrict() {
        return couponAcceptRestrict;
    }

    /**
     * The accept count is held as a String, like the accept restriction, so it must be parsed
     * before any numeric comparison.
     */
    public void setCouponAcceptNumber(String couponAcceptNumber) {
        this.couponAcceptNumber = couponAcceptNumber;
    }

    public String getCouponAcceptNumber() {
        return couponAcceptNumber;
    }

    public void setCouponUseTime(int couponUseTime) {
        this.couponUseTime = couponUseTime;
    }

    public int getCouponUseTime() {
        return couponUseTime;
    }

    public void setCouponValidDay(int couponValidDay) {
        this.couponValidDay = couponValidDay;
    }

    public int getCouponValidDay() {
        return couponValidDay;
    }

    /**
     * Accept start and end times are free-form Strings; no check is made that the start comes
     * before the end or that either is a valid date.
     */
    public void setCouponAcceptStartTime(String couponAcceptStartTime) {
        this.couponAcceptStartTime = couponAcceptStartTime;
    }

    public String getCouponAcceptStartTime() {
        return couponAcceptStartTime;
    }

    public void setCouponAcceptEndTime(String couponAcceptEndTime) {
        this.couponAcceptEndTime = couponAcceptEndTime;
    }

    public String getCouponAcceptEndTime() {
        return couponAcceptEndTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponVerificationType(String couponVerificationType) {
        this.couponVerificationType = couponVerificationType;
    }

    public String getCouponVerificationType() {
        return couponVerificationType;
    }

    public void setCouponVerificationAmount(int couponVerificationAmount) {
        this.couponVerificationAmount = couponVerificationAmount;
    }

    public int getCouponVerificationAmount() {
        return couponVerificationAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setGameplay(int gameplay) {
        this.gameplay = gameplay;
    }

    public int getGameplay() {
        return gameplay;
    }
}
