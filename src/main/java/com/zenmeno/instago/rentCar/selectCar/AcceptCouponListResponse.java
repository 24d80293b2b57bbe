/*
 * Models a coupon list response: status codes, a message and a list of coupon entries whose fields
 * are nearly all strings. Each entry also carries a few booleans and two helpers that turn coded
 * fields into display text: getCouponUseTypeStr maps the use type code to a label and
 * getCouponProfitAmountStr formats the amount according to the discount type. Both classes
 * implement Serializable so instances can be written with Java serialization, nested entries
 * included.
 */
package com.zenmeno.instago.rentCar.selectCar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AcceptCouponListResponse implements Serializable {

    /**
     * Status codes are ints, so a missing value reads as 0 rather than null.
     */
    private int errcode;
    private String message;
    private int retcode;
    /**
     * Starts as null, not an empty list.
     */
    private List<AcceptCouponListInfo> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<AcceptCouponListInfo> getData() {
        return data;
    }

    public void setData(List<AcceptCouponListInfo> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    /**
     * One coupon entry; codes, counts, amounts and times all arrive as strings, so comparisons use
     * string values such as "1" rather than numbers.
     */
    public static class AcceptCouponListInfo implements Serializable {

        private String couponName;
        private String couponCenterId;
        private String couponCount;
        private String updateUser;
        private String updateTime;
        private String couponId;
        private String couponMineId;
        private String sortNo;
        private String couponAmount;
        private String createTime;
        private String couponStartTime;
        private String couponStatus;
        private String createUser;
        private String couponTitle;
        private String couponDescription;
        private String isEnabled;
        private String isCanUse;
        private String couponUseTime;
        private String couponEndTime;
        /**
         * whetherReceive, selected and open are primitives defaulting to false and, unlike most
         * fields, have setters, so their values can be changed after the entry is loaded.
         */
        private boolean whetherReceive;
        private String validDesc;
        private String couponIsSum;
        private String couponValidDay;
        private String couponUseType;
        private String couponDiscountType;
        private String couponIsFirstOrder;
        private String couponProfitAmount;
        private String couponRecieveTime;
        private String couponType;
        private String couponUseHoliday;
        private String gameplay;
        private String thawType;
        private String thawNum;
        private String id;
        private String couponSource;
        private String conditionOrder;
        private String conditionVehicle;
        private String conditionReg;
        private String conditionRealname;
        private String conditionFinishOrder;
        private String shareOrderNum;
        private String shareVehicleNum;
        private String inviteRegNum;
        private String realnameNum;
        private String finishOrderNum;
        private String isThaw;
        private String remark;
        private String isAccept;
        private String couponIsAccept;
        private String userId;
        private String goloUserId;
        private boolean selected;
        private boolean open;
        private String discount;
        private String couponIsTransfer;
        private String stewardComId;
        private String stewardNickName;

        /**
         * stewardComId, stewardNickName and discount have both getters and setters; most other
         * fields expose only getters.
         */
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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCouponIsTransfer() {
            return couponIsTransfer;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * Maps the use type code to its label: "1", "2" and "3" each give a fixed text and any
         * other code gives an empty string. couponUseType must not be null, since switching on a
         * null String throws NullPointerException.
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
            // Fallback for unknown codes, so callers get "" rather than null.
            return "";
        }

        public void setWhetherReceive(boolean whetherReceive) {
            this.whetherReceive = whetherReceive;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getCouponName() {
            return couponName;
        }

        /**
         * isAccept and couponIsAccept are separate fields with separate getters; neither falls
         * back to the other.
         */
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

        /**
         * Returns the flag set by setWhetherReceive, false until set.
         */
        public boolean isWhetherReceive() {
            return whetherReceive;
        }

        public String getValidDesc() {
            return validDesc;
        }

        public String getCouponIsSum() {
            return couponIsSum;
        }

        public String getCouponValidDay() {
            return couponValidDay;
        }

        /**
         * Raw code behind getCouponUseTypeStr.
         */
        public String getCouponUseType() {
            return couponUseType;
        }

        public String getCouponDiscountType() {
            return couponDiscountType;
        }

        public String getCouponIsFirstOrder() {
            return couponIsFirstOrder;
        }

        /**
         * Returns the raw amount; getCouponProfitAmountStr gives the display form.
         */
        public String getCouponProfitAmount() {
            return couponProfitAmount;
        }

        /**
         * Formats the amount by discount type. A null amount gives "" before the switch is
         * reached; otherwise couponDiscountType must be non-null. Type "1" prefixes a minus and
         * yen sign, so "20" becomes "- ¥20"; type "2" treats the amount as a decimal and scales it
         * by ten, so "0.85" becomes "8.50折"; any other type returns the amount unchanged.
         */
        public String getCouponProfitAmountStr() {
            if (couponProfitAmount == null) {
                return "";
            }
            switch (couponDiscountType) {
                case "1":
                    return "- ¥" + couponProfitAmount;
                case "2":
                    // BigDecimal keeps the amount's scale, so 0.85 × 10 prints as 8.50 rather than
                    // 8.5, and toPlainString avoids exponent notation; an amount that is not a
                    // number throws NumberFormatException.
                    return new BigDecimal(couponProfitAmount).multiply(new BigDecimal(10)).toPlainString() + "折";
                default:
                    return couponProfitAmount;
            }
        }

        /**
         * The remark is the text AcceptCouponAdapter shows for each row.
         */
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
    }
}
