/*
 * Holds one coupon record as string fields, plus a few booleans and an int that carry list state
 * such as selection, expansion and display position. It can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the same fields in the same
 * order, because Parcel strings are read back by position, and CREATOR builds instances through
 * that constructor. getCouponUseTypeStr and getCouponProfitAmountStr turn the coded couponUseType
 * and couponDiscountType values into display text. Other members are plain getters and setters
 * over the fields.
 */
package com.zenmeno.instago.net.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class CouponCenterData implements Parcelable {

    /**
     * These two validity-day fields and the two steward fields below are set only through their
     * setters. No constructor assigns them and they are not written to the Parcel, so an
     * unparceled copy has them as null.
     */
    private String couponValidStartDay;
    private String couponValidEndDay;
    private String stewardComId;
    private String stewardNickName;

    private String couponEndTime;
    private String couponUseType;
    private String couponTitle;
    private String couponType;//券使用类型(1-全车型消费券；2-个人指定车型消费券；3-团队指定车型消费券)
    private String couponDiscountType;//券折扣类型(1-优惠抵扣；2-折扣抵扣)
    private String couponProfitAmount;//优惠金额 couponDiscountType 判断
    private String couponIsSum;//是否允许叠加(0-允许叠加;1-不允许叠加)
    private String couponIsFirstOrder;
    private String couponUseHoliday;//是否节假日可用 0：可用，1：不可用
    private String couponValidDay;
    private String gameplay;
    private String thawType;
    private String thawNum;
    private String id;
    private String couponSource;//券来源1-系统派发,2-公众号招募自行领取   number
    /**
     * Public fields with no accessors. No constructor assigns them and writeToParcel skips them,
     * so callers set and read them directly, and they are null after unparceling.
     */
    public String conditionIntellectBooking;
    public String intellectBooking;
    public String conditionRecommendCarBooking;
    public String recommendCarBooking;
    public String conditionWatchLiveNum; // 开通会员 -> 卡片条件
    public String watchLiveNum; // 开通会员 -> 卡片描述 -> 观看次数
    public String conditionAttentionQcPlay; // 开通会员 -> 卡片条件
    public String attentionQcPlay; // 开通会员 -> 卡片描述 -> 趣享
    public String unlockStartTime; // 开通会员 -> 卡片描述 -> 解锁时间
    public String unlockEndTime; // 开通会员 -> 卡片描述 -> 解锁时间
    public String isArriveUnlockTime; // 是否到达 -> 会员 -> 解锁时间
    public String conditionRealNameSelf; // 开通会员 -> 卡片描述 -> 本人实名认证
    public String realName; // 开通会员 -> 卡片描述 -> 本人实名认证 -> 卡片条件
    public String conditionEvaluateOrderInnerDay; // 开通会员 -> 卡片描述 -> 当前日期
    public String evaluateOrderInnerDay; // 开通会员 -> 卡片描述 -> 当前日期 -> 卡片条件

    /**
     * Assigned only by the all-fields constructor and read through getValidDesc. It is not
     * parceled, so it is null on a copy rebuilt from a Parcel.
     */
    private String validDesc; // 优惠券有效时间描述

    /**
     * Writes forty strings in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a line here without the same change there shifts every later
     * field into the wrong slot. The booleans, lockIndex, the public fields and the other fields
     * not listed here are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponMineId);
        dest.writeString(couponId);
        dest.writeString(userId);
        dest.writeString(goloUserId);
        dest.writeString(couponRecieveTime);
        dest.writeString(couponStartTime);
        dest.writeString(couponEndTime);
        dest.writeString(couponUseType);
        dest.writeString(couponTitle);
        dest.writeString(couponType);
        dest.writeString(couponDiscountType);
        dest.writeString(couponProfitAmount);
        dest.writeString(couponIsSum);
        dest.writeString(couponIsFirstOrder);
        dest.writeString(couponUseHoliday);
        dest.writeString(couponValidDay);
        dest.writeString(gameplay);
        dest.writeString(thawType);
        dest.writeString(thawNum);
        dest.writeString(id);
        dest.writeString(couponSource);
        dest.writeString(couponUseTime);
        dest.writeString(couponStatus);
        dest.writeString(remark);
        dest.writeString(createUser);
        dest.writeString(couponIsAccept);
        dest.writeString(couponIsTransfer);
        dest.writeString(conditionOrder);
        dest.writeString(conditionVehicle);
        dest.writeString(conditionReg);
        dest.writeString(conditionRealname);
        dest.writeString(conditionFinishOrder);
        dest.writeString(shareOrderNum);
        dest.writeString(shareVehicleNum);
        dest.writeString(inviteRegNum);
        dest.writeString(realnameNum);
        dest.writeString(finishOrderNum);
        dest.writeString(isThaw);
        dest.writeString(isEnabled);
        dest.writeString(noUseReason);
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this static CREATOR so Android can rebuild objects.
     * newArray returns an array whose slots are all null, and createFromParcel hands the Parcel to
     * the reading constructor.
     */
    public static final Creator<CouponCenterData> CREATOR = new Creator<CouponCenterData>() {

        @Override
        public CouponCenterData[] newArray(int size) {
            return new CouponCenterData[size];
        }

        @Override
        public CouponCenterData createFromParcel(Parcel source) {
            return new CouponCenterData(source);
        }
    };

    /**
     * Leaves every String null and every boolean false. lockIndex still starts at -1, because its
     * field initializer runs for each constructor.
     */
    public CouponCenterData() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them, from couponMineId to
     * noUseReason. Any field not read here keeps its default, for example selected stays false and
     * lockIndex stays -1.
     */
    public CouponCenterData(Parcel in) {
        couponMineId = in.readString();
        couponId = in.readString();
        userId = in.readString();
        goloUserId = in.readString();
        couponRecieveTime = in.readString();
        couponStartTime = in.readString();
        couponEndTime = in.readString();
        couponUseType = in.readString();
        couponTitle = in.readString();
        couponType = in.readString();
        couponDiscountType = in.readString();
        couponProfitAmount = in.readString();
        couponIsSum = in.readString();
        couponIsFirstOrder = in.readString();
        couponUseHoliday = in.readString();
        couponValidDay = in.readString();
        gameplay = in.readString();
        thawType = in.readString();
        thawNum = in.readString();
        id = in.readString();
        couponSource = in.readString();
        couponUseTime = in.readString();
        couponStatus = in.readString();
        remark = in.readString();
        createUser = in.readString();
        couponIsAccept = in.readString();
        couponIsTransfer = in.readString();
        conditionOrder = in.readString();
        conditionVehicle = in.readString();
        conditionReg = in.readString();
        conditionRealname = in.readString();
        conditionFinishOrder = in.readString();
        shareOrderNum = in.readString();
        shareVehicleNum = in.readString();
        inviteRegNum = in.readString();
        realnameNum = in.readString();
        finishOrderNum = in.readString();
        isThaw = in.readString();
        isEnabled = in.readString();
        noUseReason = in.readString();
    }

    public String getCouponValidStartDay() {
        return couponValidStartDay;
    }

    public void setCouponValidStartDay(String couponValidStartDay) {
        this.couponValidStartDay = couponValidStartDay;
    }

    public String getCouponValidEndDay() {
        return couponValidEndDay;
    }

    public void setCouponValidEndDay(String couponValidEndDay) {
        this.couponValidEndDay = couponValidEndDay;
    }

    /**
     * Copies each argument into the field of the same name, with three exceptions. The isAccept
     * argument goes to isAccept and couponIsAccept to couponIsAccept, which are two separate
     * fields. couponValidStartDay, couponValidEndDay, the steward fields, isPackageCoupon,
     * discount and the public fields are not parameters and stay null. Arguments are positional,
     * so swapping two String parameters at a call site compiles but fills the wrong fields.
     */
    public CouponCenterData(String couponMineId, String couponId, String userId,
                            String goloUserId, String couponRecieveTime, String couponStartTime, String couponEndTime,
                            String couponUseType, String couponTitle, String couponType, String couponDiscountType,
                            String couponProfitAmount, String couponIsSum, String couponIsFirstOrder, String couponUseHoliday,
                            String couponValidDay, String gameplay, String thawType, String thawNum, String id, String couponSource,
                            String conditionOrder, // 预约中
                            String conditionVehicle, // 预约车型
                            String conditionReg, // 好友注册
                            String conditionRealname, // 认证用户
                            String conditionFinishOrder, // 订单完成
                            String shareOrderNum, // 分享订单
                            String shareVehicleNum, // 分享车型
                            String inviteRegNum, // 邀请注册
                            String realnameNum, // 实名认证
                            String finishOrderNum, // 完成订单
                            String isThaw, boolean selected, // 选中
                            boolean open, // 展开
                            String couponName, // 优惠券名称
                            String isAccept, // 是否领取券
                            String couponCenterId,
                            String couponCount, // 优惠券个数
                            String updateUser, // 更新人
                            String updateTime, // 更新时间
                            String sortNo, // 排序码
                            String couponAmount, // 优惠券额度
                            String createTime, // 创建时间
                            String couponStatus, // 券状态
                            String createUser, // 派发人
                            String couponDescription, // 券描述
                            String isEnabled, //是否启用
                            String isCanUse, //是否可使用
                            String couponUseTime,
                            boolean whetherReceive,
                            String validDesc, // 有效时间描述
                            String remark,
                            String couponIsAccept,
                            String couponIsTransfer,
                            String noUseReason
    ) {
        this.couponMineId = couponMineId;
        this.couponId = couponId;
        this.userId = userId;
        this.goloUserId = goloUserId;
        this.couponRecieveTime = couponRecieveTime;
        this.couponStartTime = couponStartTime;
        this.couponEndTime = couponEndTime;
        this.couponUseType = couponUseType;
        this.couponTitle = couponTitle;
        this.couponType = couponType;
        this.couponDiscountType = couponDiscountType;
        this.couponProfitAmount = couponProfitAmount;
        this.couponIsSum = couponIsSum;
        this.couponIsFirstOrder = couponIsFirstOrder;
        this.couponUseHoliday = couponUseHoliday;
        this.couponValidDay = couponValidDay;
        this.gameplay = gameplay;
        this.thawType = thawType;
        this.thawNum = thawNum;
        this.id = id;
        this.couponSource = couponSource;
        this.conditionOrder = conditionOrder; // 预约中
        this.conditionVehicle = conditionVehicle; // 预约车型
        this.conditionReg = conditionReg; // 好友注册
        this.conditionRealname = conditionRealname; // 认证用户
        this.conditionFinishOrder = conditionFinishOrder; // 订单完成
        this.shareOrderNum = shareOrderNum; // 分享订单
        this.shareVehicleNum = shareVehicleNum; // 分享车型
        this.inviteRegNum = inviteRegNum; // 邀请注册
        this.realnameNum = realnameNum; // 实名认证
        this.finishOrderNum = finishOrderNum; // 完成订单
        this.isThaw = isThaw;
        // The UI flags selected and open are taken from the caller here but never parceled, so a
        // rebuilt copy starts unselected and collapsed.
        this.selected = selected; // 选中
        this.open = open; // 展开
        this.couponName = couponName; // 优惠券名称
        this.isAccept = isAccept; // 是否领取券
        this.couponCenterId = couponCenterId;
        this.couponCount = couponCount; // 优惠券个数
        this.updateUser = updateUser; // 更新人
        this.updateTime = updateTime; // 更新时间
        this.sortNo = sortNo; // 排序码
        this.couponAmount = couponAmount; // 优惠券额度
        this.createTime = createTime;
        this.couponStatus = couponStatus; // 券状态
        this.createUser = createUser; // 派发人
        this.couponDescription = couponDescription; // 券描述
        this.isEnabled = isEnabled; // 是否启用
        this.isCanUse = isCanUse; // 是否可使用
        this.couponUseTime = couponUseTime;
        this.whetherReceive = whetherReceive;
        this.validDesc = validDesc;
        this.remark = remark;
        this.couponIsAccept = couponIsAccept;
        this.couponIsTransfer = couponIsTransfer;
        this.noUseReason = noUseReason;
    }

    /**
     * isPackageCoupon is reachable only through this getter and its setter. It is neither parceled
     * nor set by a constructor.
     */
    public String getIsPackageCoupon() {
        return isPackageCoupon;
    }

    public void setIsPackageCoupon(String isPackageCoupon) {
        this.isPackageCoupon = isPackageCoupon;
    }

    public String getStewardComId() {
        return stewardComId;
    }

    public void setStewardComId(String stewardComId) {
        this.stewardComId = stewardComId;
    }

    public String getStewardNickName() {
        return stewardNickName;
    }

    public void setStewardNickName(String stewardNickName) {
        this.stewardNickName = stewardNickName;
    }

    // 以下是用于在优惠券选择类里封装的字段
    public int lockIndex = -1; // 优惠券列表显示位置

    /**
     * Fields are declared after the methods that use them, which Java allows. Only writeToParcel
     * and the Parcel constructor fix an order that matters.
     */
    private String couponMineId; // 我的优惠券Id
    private String couponId;
    private String userId;
    private String goloUserId;
    private String isPackageCoupon;         // 是否是套餐券 0=不是 1=是
    private String couponRecieveTime; // 接收时间(YYYY_MM_DD HH:MM:SS_SSS)
    private String couponStartTime; // 优惠券有效时间开始
    private String couponUseTime; // 优惠券使用时间
    private String couponStatus; // 状态(0-未使用；1-已过期；2-已使用；3-已删除,根据实际情况而定）
    private String remark; // 券备注
    private String createUser;//-派发人 ]string
    private String couponIsAccept;// 是否领取了 申请铂金会员 发的3张劵  string([0-未领取；1-已领取)

    /**
     * There is no setter. The value comes only from the all-fields constructor or from the Parcel.
     */
    public String getCouponIsTransfer() {
        return couponIsTransfer;
    }

    private String couponIsTransfer;//-是否可转赠(0-禁止转赠;1-允许转赠;string

    private String isEnabled; // 是否启用（0-不启用；1-启用)
    private String conditionOrder; // 预约中
    private String conditionVehicle; // 预约车型
    private String conditionReg; // 好友注册
    private String conditionRealname; // 认证用户
    private String conditionFinishOrder; // 订单完成
    private String shareOrderNum; // 分享订单
    private String shareVehicleNum; // 分享车型
    private String inviteRegNum; // 邀请注册
    private String realnameNum; // 实名认证
    private String finishOrderNum; // 完成订单
    private String isThaw; // 是否解冻
    private boolean selected; // 是否选中
    private boolean open; // 是否展开

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Maps couponUseType "1", "2" and "3" to three fixed labels. Any other value falls out of the
     * switch and returns an empty string.
     */
    public String getCouponUseTypeStr() {
        switch (couponUseType) {
            case "1":
              return "抵租金";
            case "2":
                return "抵保险";
            case "3":
                return "抵代驾";
        }
        return "";
    }

    /**
     * discount is a separate field that only the setter fills. getCouponProfitAmountStr does not
     * use it; it works from couponProfitAmount.
     */
    private String discount;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    // 领取接口-九宫格转盘奖励 是否可领取奖励
    private String couponName; // 优惠券名称
    private String isAccept; // 是否领取券  string([0-未领取；1-已领取)
    private String couponCenterId;
    private String couponCount; // 优惠券个数
    private String updateUser; // 更新人
    private String updateTime; // 更新时间
    private String sortNo; // 排序码
    private String couponAmount; // 优惠券额度
    private String createTime; // 创建时间
    private String couponDescription; // 券描述
    private String isCanUse; //是否可使用
    /**
     * whetherReceive is set by the all-fields constructor or the setter and read by
     * isWhetherReceive. It is not parceled.
     */
    private boolean whetherReceive; // 是否可领取券

    public void setWhetherReceive(boolean whetherReceive) {
        this.whetherReceive = whetherReceive;
    }

    /**
     * selected and open change list display state only, and nothing else in the class reads them.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public String getCouponCenterId() {
        return couponCenterId;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponMineId() {
        return couponMineId;
    }

    public String getSortNo() {
        return sortNo;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public String getIsCanUse() {
        return isCanUse;
    }

    public String getCouponUseTime() {
        return couponUseTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public boolean isWhetherReceive() {
        return whetherReceive;
    }

    public String getValidDesc() {
        return validDesc;
    }

    // 如下是领取接口原本存在的属性
    public String getCouponIsSum() {
        return couponIsSum;
    }

    public String getCouponValidDay() {
        return couponValidDay;
    }

    public String getCouponUseType() {
        return couponUseType;
    }

    public String getCouponDiscountType() {
        return couponDiscountType;
    }

    public String getCouponIsFirstOrder() {
        return couponIsFirstOrder;
    }
    // 如下是领取接口新添加的属性

    public String getCouponProfitAmount() {
        return couponProfitAmount;
    }

    /**
     * Returns an empty string when couponProfitAmount is null. Otherwise the text depends on
     * couponDiscountType: an amount deduction gets a currency prefix, a discount rate is shown
     * scaled by ten, and any other type returns the raw amount.
     */
    public String getCouponProfitAmountStr() {
        if (couponProfitAmount == null) {
            return "";
        }
        // For example, type "1" with amount "20" yields "- ¥20".
        switch (couponDiscountType) { // 券折扣类型(1-优惠抵扣;2-折扣抵扣）
            case "1":
                return "- ¥" + couponProfitAmount;
            case "2":
                // 折扣值乘以10后显示
                BigDecimal bigDecimal = new BigDecimal(couponProfitAmount);
                BigDecimal result = bigDecimal.multiply(new BigDecimal(10));
                return result.toPlainString() + "折";

            // Covers any couponDiscountType other than "1" or "2", and returns the amount string
            // unchanged.
            default:
                return couponProfitAmount;
        }
    }

    public String getRemark() {
        return remark;
    }

    public String getCouponIsAccept() {
        return couponIsAccept;
    }

    public String getUserId() {
        return userId;
    }

    public String getGoloUserId() {
        return goloUserId;
    }

    public String getCouponRecieveTime() {
        return couponRecieveTime;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponUseHoliday() {
        return couponUseHoliday;
    }

    public String getGameplay() {
        return gameplay;
    }

    public String getThawType() {
        return thawType;
    }

    public String getThawNum() {
        return thawNum;
    }

    public String getId() {
        return id;
    }

    public String getCouponSource() {
        return couponSource;
    }

    public String getConditionOrder() {
        return conditionOrder;
    }

    public String getConditionVehicle() {
        return conditionVehicle;
    }

    public String getConditionReg() {
        return conditionReg;
    }

    public String getConditionRealname() {
        return conditionRealname;
    }

    public String getConditionFinishOrder() {
        return conditionFinishOrder;
    }

    public String getShareOrderNum() {
        return shareOrderNum;
    }

    public String getShareVehicleNum() {
        return shareVehicleNum;
    }

    public String getInviteRegNum() {
        return inviteRegNum;
    }

    public String getRealnameNum() {
        return realnameNum;
    }

    public String getFinishOrderNum() {
        return finishOrderNum;
    }

    public String getIsThaw() {
        return isThaw;
    }

    public String getNoUseReason() {
        return noUseReason;
    }

    public void setNoUseReason(String noUseReason) {
        this.noUseReason = noUseReason;
    }

    /**
     * noUseReason is the last string in the parcel order, and this setter is one of the few
     * mutators for fields that are parceled.
     */
    private String noUseReason;

}
