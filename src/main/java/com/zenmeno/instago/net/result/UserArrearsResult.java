/*
 * Holds a user's debt summary: a total, a has-debt flag and a list of DebtListBean entries, each
 * describing one debt with its order, status, amount, times and the users who created or updated
 * it. Both classes are Serializable and override toString, so the nested list prints in full. The
 * total, the flag and the list are stored side by side, and nothing here derives one from the
 * others.
 */
package com.zenmeno.instago.net.result;

import java.io.Serializable;
import java.util.List;

public class UserArrearsResult implements Serializable {

    /**
     * debtTotal is stored as given and never summed from the entries' debtAmount, so a total of
     * "30" with entries "10" and "15" is kept as it is.
     */
    private String debtTotal;
    /**
     * A string, not a boolean, so callers test it by comparing text; its value is not checked
     * against whether debtList is empty.
     */
    private String isHaveDebt;
    /**
     * Null until set; toString prints it as debtList=null, while an empty list prints [].
     */
    private List<DebtListBean> debtList;

    public String getDebtTotal() {
        return debtTotal;
    }

    public void setDebtTotal(String debtTotal) {
        this.debtTotal = debtTotal;
    }

    public String getIsHaveDebt() {
        return isHaveDebt;
    }

    public void setIsHaveDebt(String isHaveDebt) {
        this.isHaveDebt = isHaveDebt;
    }

    public List<DebtListBean> getDebtList() {
        return debtList;
    }

    public void setDebtList(List<DebtListBean> debtList) {
        this.debtList = debtList;
    }

    @Override
    public String toString() {
        // Each null String prints as 'null' inside quotes, so in this output it cannot be told
        // apart from the text "null".
        return "UserArrearsResult{" +
                "debtTotal='" + debtTotal + '\'' +
                ", isHaveDebt='" + isHaveDebt + '\'' +
                ", debtList=" + debtList +
                '}';
    }

    /**
     * Static, so entries can be built and serialized without a UserArrearsResult; it must stay
     * Serializable for the outer list to serialize.
     */
    public static class DebtListBean implements Serializable {

        private String orderNo;
        private String payTime;
        private String debtGoloUserId;
        private String updateUser;
        private String paySource;
        private String updateTime;
        /**
         * Status and type are strings rather than enums, so any value passed to their setters is
         * kept.
         */
        private String debtStatus;
        private String debtTime;
        private String createTime;
        private String debtRemark;
        private String createUser;
        /**
         * id and vehicleOrderDebtId are two separate identifier fields, and the class never sets
         * or compares one against the other.
         */
        private String id;
        private String vehicleOrderDebtId;
        private String debtType;
        /**
         * Like the outer total, the amount is text and needs parsing before any arithmetic.
         */
        private String debtAmount;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getDebtGoloUserId() {
            return debtGoloUserId;
        }

        public void setDebtGoloUserId(String debtGoloUserId) {
            this.debtGoloUserId = debtGoloUserId;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public String getPaySource() {
            return paySource;
        }

        public void setPaySource(String paySource) {
            this.paySource = paySource;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDebtStatus() {
            return debtStatus;
        }

        public void setDebtStatus(String debtStatus) {
            this.debtStatus = debtStatus;
        }

        public String getDebtTime() {
            return debtTime;
        }

        public void setDebtTime(String debtTime) {
            this.debtTime = debtTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDebtRemark() {
            return debtRemark;
        }

        public void setDebtRemark(String debtRemark) {
            this.debtRemark = debtRemark;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehicleOrderDebtId() {
            return vehicleOrderDebtId;
        }

        public void setVehicleOrderDebtId(String vehicleOrderDebtId) {
            this.vehicleOrderDebtId = vehicleOrderDebtId;
        }

        public String getDebtType() {
            return debtType;
        }

        public void setDebtType(String debtType) {
            this.debtType = debtType;
        }

        public String getDebtAmount() {
            return debtAmount;
        }

        public void setDebtAmount(String debtAmount) {
            this.debtAmount = debtAmount;
        }

        @Override
        public String toString() {
            // Prints all fifteen fields in declaration order, so a field added to the class has to
            // be added here to appear in the output.
            return "DebtListBean{" +
                    "orderNo='" + orderNo + '\'' +
                    ", payTime='" + payTime + '\'' +
                    ", debtGoloUserId='" + debtGoloUserId + '\'' +
                    ", updateUser='" + updateUser + '\'' +
                    ", paySource='" + paySource + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", debtStatus='" + debtStatus + '\'' +
                    ", debtTime='" + debtTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", debtRemark='" + debtRemark + '\'' +
                    ", createUser='" + createUser + '\'' +
                    ", id='" + id + '\'' +
                    ", vehicleOrderDebtId='" + vehicleOrderDebtId + '\'' +
                    ", debtType='" + debtType + '\'' +
                    ", debtAmount='" + debtAmount + '\'' +
                    '}';
        }
    }
}
