/*
 * Holds the claim list of one response, whose entries the claims screen and adapter read to draw
 * rows and choose which photo screen to open. ClaimsResponse2 only wraps the list, while
 * ClaimDataBean keeps one claim's fields behind plain getters and setters with no checks. The bean
 * is Serializable, so it can be placed in an Intent or Bundle; the wrapper is not.
 */
package com.zenmeno.instago.claims;

import java.io.Serializable;
import java.util.List;

public class ClaimsResponse2 {

    /**
     * Null when never set; loadListDataSuccess treats a null list as leaving the screen unchanged.
     */
    private List<ClaimDataBean> claimData;

    public List<ClaimDataBean> getClaimData() {
        return claimData;
    }

    public void setClaimData(List<ClaimDataBean> claimData) {
        this.claimData = claimData;
    }

    public static class ClaimDataBean implements Serializable {
        private int id;
        /**
         * Passed to the photo screens to pick the claim whose photos are shown or added.
         */
        private String orderClaimId;
        private String accidentNo;
        private String accidentLongitude;
        private String accidentLatitude;
        private String accidentAddress;
        /**
         * Passed to AddClaimsImageActivity together with the claim id.
         */
        private String orderNo;
        private String policyOrderNo;
        private Object policyNo;
        /**
         * Kept as text; the adapter treats exactly "0" as an amount not yet decided and shows any
         * other value after the currency sign.
         */
        private String claimAmount;
        /**
         * Shown as-is in the row's creator field.
         */
        private String claimCreateMobile;
        private String claimCreateTime;
        private Object orderClaimSource;
        /**
         * The adapter reads "1" as in progress and "2" as finished; a finished claim hides the
         * refine button and drops the remaining-upload count. It must not be null, because the
         * adapter calls equals on it.
         */
        private String claimStatus;
        private Object sortNo;
        private String createUser;
        private String createTime;
        private Object updateUser;
        private Object updateTime;
        /**
         * Count of platform photos; a positive value lets the platform area open the viewer with
         * type 1.
         */
        private int platUpload;
        /**
         * Counts as the viewer's own photos when userType is 2, and as the other party's when it
         * is 3.
         */
        private int ownerUpload;
        /**
         * Counts as the viewer's own photos when userType is 3, and as the other party's when it
         * is 2.
         */
        private int userUpload;
        /**
         * The adapter handles only 2 and 3; rows with other values skip the label and count setup.
         */
        private int userType;
        /**
         * Shown as the number of photos still allowed while the claim is open.
         */
        private int needUpload;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderClaimId() {
            return orderClaimId;
        }

        public void setOrderClaimId(String orderClaimId) {
            this.orderClaimId = orderClaimId;
        }

        public String getAccidentNo() {
            return accidentNo;
        }

        public void setAccidentNo(String accidentNo) {
            this.accidentNo = accidentNo;
        }

        public String getAccidentLongitude() {
            return accidentLongitude;
        }

        public void setAccidentLongitude(String accidentLongitude) {
            this.accidentLongitude = accidentLongitude;
        }

        public String getAccidentLatitude() {
            return accidentLatitude;
        }

        public void setAccidentLatitude(String accidentLatitude) {
            this.accidentLatitude = accidentLatitude;
        }

        public String getAccidentAddress() {
            return accidentAddress;
        }

        public void setAccidentAddress(String accidentAddress) {
            this.accidentAddress = accidentAddress;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPolicyOrderNo() {
            return policyOrderNo;
        }

        public void setPolicyOrderNo(String policyOrderNo) {
            this.policyOrderNo = policyOrderNo;
        }

        public Object getPolicyNo() {
            return policyNo;
        }

        public void setPolicyNo(Object policyNo) {
            this.policyNo = policyNo;
        }

        public String getClaimAmount() {
            return claimAmount;
        }

        public void setClaimAmount(String claimAmount) {
            this.claimAmount = claimAmount;
        }

        public String getClaimCreateMobile() {
            return claimCreateMobile;
        }

        public void setClaimCreateMobile(String claimCreateMobile) {
            this.claimCreateMobile = claimCreateMobile;
        }

        public String getClaimCreateTime() {
            return claimCreateTime;
        }

        public void setClaimCreateTime(String claimCreateTime) {
            this.claimCreateTime = claimCreateTime;
        }

        public Object getOrderClaimSource() {
            return orderClaimSource;
        }

        public void setOrderClaimSource(Object orderClaimSource) {
            this.orderClaimSource = orderClaimSource;
        }

        public String getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(String claimStatus) {
            this.claimStatus = claimStatus;
        }

        public Object getSortNo() {
            return sortNo;
        }

        public void setSortNo(Object sortNo) {
            this.sortNo = sortNo;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public int getPlatUpload() {
            return platUpload;
        }

        public void setPlatUpload(int platUpload) {
            this.platUpload = platUpload;
        }

        public int getOwnerUpload() {
            return ownerUpload;
        }

        public void setOwnerUpload(int ownerUpload) {
            this.ownerUpload = ownerUpload;
        }

        public int getUserUpload() {
            return userUpload;
        }

        public void setUserUpload(int userUpload) {
            this.userUpload = userUpload;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getNeedUpload() {
            return needUpload;
        }

        public void setNeedUpload(int needUpload) {
            this.needUpload = needUpload;
        }
    }

}
