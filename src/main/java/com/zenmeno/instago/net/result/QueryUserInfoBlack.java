/*
 * Carries one user's profile, verification and blacklist status as sixty-one String fields, each
 * with a getter/setter pair that stores or returns the value unchanged. The class does no
 * validation or conversion. Flags, dates, scores and discounts are all text, so readers compare
 * strings and must expect null for anything never set. It is Serializable with only String fields,
 * so default Java serialization can write whole instances. toString concatenates 58 of the fields
 * into a single line.
 */
package com.zenmeno.instago.net.result;

import java.io.Serializable;

/**
 * Description:单独用户的黑名单检查
 **/
public class QueryUserInfoBlack implements Serializable {
    /**
     * Fields are declared in four separate groups across the class. Java lets methods use fields
     * declared below them, so the grouping has no effect on behavior, and this first group appears
     * first in toString in the same order.
     */
    private String signAgreementTime;
    private String videoId;
    private String goloUserId;
    /**
     * driveLicenseNo, driveLicenseFileId, driveLicenseDuedate, driveLicenseType and
     * driveLicenseObtainDate are declared in later groups, each with its own accessors; no licence
     * field is derived from another.
     */
    private String driveLicenseIssueplace;
    private String identityNo;
    private String password;
    private String rejectReason;
    private String mobileAccount;
    /**
     * freeMarginStatus, freeMarginFileId and freeMarginOtherFileId are independent strings, and
     * nothing here ties a status value to the file ids.
     */
    private String freeMarginStatus;
    private String freeMarginFileId;
    private String qq;
    private String avatarFileId;
    private String emergencyContact;
    private String nickName;
    /**
     * drivingLevel and drivingLevelName are stored separately, so setting the level does not
     * update the name; a caller that changes one must set the other to keep them matching.
     */
    private String drivingLevel;
    private String identityPositiveFileId;
    private String drivingScore;
    private String userType;
    /**
     * The only snake_case field. Its accessors keep the name as getCreate_user/setCreate_user, so
     * JavaBeans-style property lookup derives the property name create_user rather than
     * createUser.
     */
    private String create_user;
    /**
     * userCreditAmount, userCreditScore and isBlockedDesc are the only fields left out of
     * toString, so their values never appear in its output even when set.
     */
    private String userCreditAmount;
    public String getUserCreditAmount() {
        return userCreditAmount;
    }
    public void setUserCreditAmount(String userCreditAmount) {
        this.userCreditAmount = userCreditAmount;
    }
    /**
     * userCreditScore is used here before its declaration a few lines below; this compiles because
     * field scope spans the whole class body.
     */
    public String getUserCreditScore() {
        return userCreditScore;
    }
    public void setUserCreditScore(String userCreditScore) {
        this.userCreditScore = userCreditScore;
    }
    private String userCreditScore;
    /**
     * isBlocked and this field are separate strings with separate setters, and nothing here keeps
     * them in step.
     */
    private String isBlockedDesc;
    public String getIsBlockedDesc() {
        return isBlockedDesc;
    }
    public void setIsBlockedDesc(String isBlockedDesc) {
        this.isBlockedDesc = isBlockedDesc;
    }
    private String alipayUserName;

    /**
     * Each accessor below returns or assigns the reference directly. A getter returns null for a
     * field that was never set, and a setter accepts null or an empty string without any check.
     */
    public String getSignAgreementTime() {
        return signAgreementTime;
    }

    public void setSignAgreementTime(String signAgreementTime) {
        this.signAgreementTime = signAgreementTime;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getGoloUserId() {
        return goloUserId;
    }

    public void setGoloUserId(String goloUserId) {
        this.goloUserId = goloUserId;
    }

    public String getDriveLicenseIssueplace() {
        return driveLicenseIssueplace;
    }

    public void setDriveLicenseIssueplace(String driveLicenseIssueplace) {
        this.driveLicenseIssueplace = driveLicenseIssueplace;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getMobileAccount() {
        return mobileAccount;
    }

    public void setMobileAccount(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }

    /**
     * The status comes back exactly as stored, with no enum or boolean conversion, so callers
     * deciding on it must compare strings.
     */
    public String getFreeMarginStatus() {
        return freeMarginStatus;
    }

    public void setFreeMarginStatus(String freeMarginStatus) {
        this.freeMarginStatus = freeMarginStatus;
    }

    public String getFreeMarginFileId() {
        return freeMarginFileId;
    }

    public void setFreeMarginFileId(String freeMarginFileId) {
        this.freeMarginFileId = freeMarginFileId;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * avatarFileId and avatarFileUrl are separate fields, and no URL is derived from the id here.
     */
    public String getAvatarFileId() {
        return avatarFileId;
    }

    public void setAvatarFileId(String avatarFileId) {
        this.avatarFileId = avatarFileId;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDrivingLevel() {
        return drivingLevel;
    }

    public void setDrivingLevel(String drivingLevel) {
        this.drivingLevel = drivingLevel;
    }

    public String getIdentityPositiveFileId() {
        return identityPositiveFileId;
    }

    public void setIdentityPositiveFileId(String identityPositiveFileId) {
        this.identityPositiveFileId = identityPositiveFileId;
    }

    public String getDrivingScore() {
        return drivingScore;
    }

    public void setDrivingScore(String drivingScore) {
        this.drivingScore = drivingScore;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getAlipayUserName() {
        return alipayUserName;
    }

    public void setAlipayUserName(String alipayUserName) {
        this.alipayUserName = alipayUserName;
    }

    /**
     * birthday, blockedDate and the other date fields keep whatever text the setter received with
     * no parsing, so any ordering or expiry check must parse them in the caller.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBlockedDate() {
        return blockedDate;
    }

    public void setBlockedDate(String blockedDate) {
        this.blockedDate = blockedDate;
    }

    /**
     * rentalDiscount and depositDiscount are text, so arithmetic needs parsing first, e.g. new
     * BigDecimal(getRentalDiscount()); a null value throws NullPointerException and a non-numeric
     * one NumberFormatException at that parse, not here.
     */
    public String getRentalDiscount() {
        return rentalDiscount;
    }

    public void setRentalDiscount(String rentalDiscount) {
        this.rentalDiscount = rentalDiscount;
    }

    /**
     * drivingYears is a stored string and is not computed from driverStartDate or
     * driveLicenseObtainDate; all three are set independently.
     */
    public String getDrivingYears() {
        return drivingYears;
    }

    public void setDrivingYears(String drivingYears) {
        this.drivingYears = drivingYears;
    }

    /**
     * Returned unchanged, so a comparison should put the literal first, e.g.
     * someCode.equals(getIsBlocked()), so that an unset null field gives false instead of
     * throwing.
     */
    public String getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(String isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getFreeMarginOtherFileId() {
        return freeMarginOtherFileId;
    }

    public void setFreeMarginOtherFileId(String freeMarginOtherFileId) {
        this.freeMarginOtherFileId = freeMarginOtherFileId;
    }

    /**
     * resiAddress and address are two distinct strings with their own accessors; neither is filled
     * from the other.
     */
    public String getResiAddress() {
        return resiAddress;
    }

    public void setResiAddress(String resiAddress) {
        this.resiAddress = resiAddress;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getAvatarFileUrl() {
        return avatarFileUrl;
    }

    public void setAvatarFileUrl(String avatarFileUrl) {
        this.avatarFileUrl = avatarFileUrl;
    }

    public String getDrivingLevelName() {
        return drivingLevelName;
    }

    public void setDrivingLevelName(String drivingLevelName) {
        this.drivingLevelName = drivingLevelName;
    }

    public String getEmergencyMobile() {
        return emergencyMobile;
    }

    public void setEmergencyMobile(String emergencyMobile) {
        this.emergencyMobile = emergencyMobile;
    }

    /**
     * The field is spelled isVerfied and the accessor names copy that spelling, so a lookup by the
     * name isVerified would not find this property.
     */
    public String getIsVerfied() {
        return isVerfied;
    }

    public void setIsVerfied(String isVerfied) {
        this.isVerfied = isVerfied;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * driverStartDate and driveLicenseObtainDate are separate fields with separate setters, and
     * neither value is copied into the other.
     */
    public String getDriverStartDate() {
        return driverStartDate;
    }

    public void setDriverStartDate(String driverStartDate) {
        this.driverStartDate = driverStartDate;
    }

    public String getSignBill() {
        return signBill;
    }

    public void setSignBill(String signBill) {
        this.signBill = signBill;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBlockedReason() {
        return blockedReason;
    }

    public void setBlockedReason(String blockedReason) {
        this.blockedReason = blockedReason;
    }

    /**
     * Returns whatever string was stored; null and an empty string are both possible and match
     * neither documented code.
     */
    public String getIsSignAgreement() {
        return isSignAgreement;
    }

    public void setIsSignAgreement(String isSignAgreement) {
        this.isSignAgreement = isSignAgreement;
    }

    public String getDriveLicenseType() {
        return driveLicenseType;
    }

    public void setDriveLicenseType(String driveLicenseType) {
        this.driveLicenseType = driveLicenseType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getMarginReason() {
        return marginReason;
    }

    public void setMarginReason(String marginReason) {
        this.marginReason = marginReason;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDriveLicenseObtainDate() {
        return driveLicenseObtainDate;
    }

    public void setDriveLicenseObtainDate(String driveLicenseObtainDate) {
        this.driveLicenseObtainDate = driveLicenseObtainDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDepositDiscount() {
        return depositDiscount;
    }

    public void setDepositDiscount(String depositDiscount) {
        this.depositDiscount = depositDiscount;
    }

    /**
     * identityDueDate and driveLicenseDuedate are raw strings, so an expiry check needs the caller
     * to parse them and compare against the current date.
     */
    public String getIdentityDueDate() {
        return identityDueDate;
    }

    public void setIdentityDueDate(String identityDueDate) {
        this.identityDueDate = identityDueDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * identityPositiveFileId and identityOtherFileId are independent slots, and neither setter
     * looks at the other.
     */
    public String getIdentityOtherFileId() {
        return identityOtherFileId;
    }

    public void setIdentityOtherFileId(String identityOtherFileId) {
        this.identityOtherFileId = identityOtherFileId;
    }

    public String getDriveLicenseNo() {
        return driveLicenseNo;
    }

    public void setDriveLicenseNo(String driveLicenseNo) {
        this.driveLicenseNo = driveLicenseNo;
    }

    public String getDriveLicenseFileId() {
        return driveLicenseFileId;
    }

    public void setDriveLicenseFileId(String driveLicenseFileId) {
        this.driveLicenseFileId = driveLicenseFileId;
    }

    public String getDriveLicenseDuedate() {
        return driveLicenseDuedate;
    }

    public void setDriveLicenseDuedate(String driveLicenseDuedate) {
        this.driveLicenseDuedate = driveLicenseDuedate;
    }

    /**
     * age is stored independently of birthday; setting one never recomputes the other, so the two
     * can disagree.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
    /**
     * Field group declared after the accessors that use it. None has an initializer, so moving
     * these declarations does not change how an instance starts out.
     */
    private String userName;
    private String userId;
    private String alipayAccount;
    private String token;
    private String depositDiscount;
    private String identityDueDate;
    private String createTime;
    private String identityOtherFileId;
    private String driveLicenseNo;
    private String driveLicenseFileId;
    private String driveLicenseDuedate;
    private String age;

    /**
     * Builds the text by string concatenation and wraps each value in single quotes. A null field
     * prints as 'null', so an unset field and one set to the string "null" look identical. For
     * example, with only age set to "30", the output ends with age='30'} and every other listed
     * field shows 'null'. The fixed order differs from declaration order, and a new field appears
     * only if it is added to this list by hand.
     */
    @Override
    public String toString() {
        return "QueryUserInfoBlack{" +
                "signAgreementTime='" + signAgreementTime + '\'' +
                ", videoId='" + videoId + '\'' +
                ", goloUserId='" + goloUserId + '\'' +
                ", driveLicenseIssueplace='" + driveLicenseIssueplace + '\'' +
                ", identityNo='" + identityNo + '\'' +
                ", password='" + password + '\'' +
                ", rejectReason='" + rejectReason + '\'' +
                ", mobileAccount='" + mobileAccount + '\'' +
                ", freeMarginStatus='" + freeMarginStatus + '\'' +
                ", freeMarginFileId='" + freeMarginFileId + '\'' +
                ", qq='" + qq + '\'' +
                ", avatarFileId='" + avatarFileId + '\'' +
                ", emergencyContact='" + emergencyContact + '\'' +
                ", nickName='" + nickName + '\'' +
                ", drivingLevel='" + drivingLevel + '\'' +
                ", identityPositiveFileId='" + identityPositiveFileId + '\'' +
                ", drivingScore='" + drivingScore + '\'' +
                ", userType='" + userType + '\'' +
                ", create_user='" + create_user + '\'' +
                ", alipayUserName='" + alipayUserName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", blockedDate='" + blockedDate + '\'' +
                ", rentalDiscount='" + rentalDiscount + '\'' +
                ", drivingYears='" + drivingYears + '\'' +
                ", isBlocked='" + isBlocked + '\'' +
                ", auditType='" + auditType + '\'' +
                ", freeMarginOtherFileId='" + freeMarginOtherFileId + '\'' +
                ", resiAddress='" + resiAddress + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", identityType='" + identityType + '\'' +
                ", avatarFileUrl='" + avatarFileUrl + '\'' +
                ", drivingLevelName='" + drivingLevelName + '\'' +
                ", emergencyMobile='" + emergencyMobile + '\'' +
                ", isVerfied='" + isVerfied + '\'' +
                ", email='" + email + '\'' +
                ", driverStartDate='" + driverStartDate + '\'' +
                ", signBill='" + signBill + '\'' +
                ", address='" + address + '\'' +
                ", blockedReason='" + blockedReason + '\'' +
                ", isSignAgreement='" + isSignAgreement + '\'' +
                ", driveLicenseType='" + driveLicenseType + '\'' +
                ", sex='" + sex + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", marginReason='" + marginReason + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", driveLicenseObtainDate='" + driveLicenseObtainDate + '\'' +
                ", userName='" + userName + '\'' +
                ", userId='" + userId + '\'' +
                ", alipayAccount='" + alipayAccount + '\'' +
                ", token='" + token + '\'' +
                ", depositDiscount='" + depositDiscount + '\'' +
                ", identityDueDate='" + identityDueDate + '\'' +
                ", createTime='" + createTime + '\'' +
                ", identityOtherFileId='" + identityOtherFileId + '\'' +
                ", driveLicenseNo='" + driveLicenseNo + '\'' +
                ", driveLicenseFileId='" + driveLicenseFileId + '\'' +
                ", driveLicenseDuedate='" + driveLicenseDuedate + '\'' +
                ", age='" + age + '\'' +
                '}';
    }

    /**
     * Final field group. Each field has an accessor pair above and, like every other field here,
     * has no initializer, so it starts as null.
     */
    private String drivingYears;//驾龄
    private String isBlocked;// 判断是否是黑名单
    private String auditType;//审核结果
    private String freeMarginOtherFileId;//免费用户的其他附件ID
    private String resiAddress;//居住地址
    private String userLevel;//用户等级
    private String identityType;//证件类型
    private String avatarFileUrl;//头像路径
    private String drivingLevelName;//驾驶等级名称
    private String emergencyMobile;//紧急联系人手机号码
    private String isVerfied;//是否以支付宝认证
    private String email;//邮件
    private String driverStartDate;//初次领证日期
    private String signBill;//签约宝证书编号
    private String address;//详细地址
    private String blockedReason;// 黑名单的内容
    private String isSignAgreement;//是否已经签署协议  00 否  01  是
    private String driveLicenseType;//驾照类型
    private String sex;//性别
    private String updateUser;//更新用户
    private String marginReason;
    private String updateTime;//更新时间
    private String driveLicenseObtainDate;//首次领证日期
    private String blockedDate;// 验证到期的日期
    private String rentalDiscount;//本次用户的租金打折
    private String birthday;//生日

}
