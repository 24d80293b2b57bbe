/*
 * Holds a user's account, license, identity and session values as a Serializable bean. Most fields
 * are private behind matching getters and setters; one field is public. Each setter stores its
 * argument as given, with no checks or copies, and each getter returns the stored value. toString
 * renders most of the fields into one readable line.
 */
package com.talritix.carsharing.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so every non-transient instance field goes into the serialized form,
 * including token.
 */
public class AuthUserInfo implements Serializable {

    /**
     * Public, unlike the other fields, so it can be read and written directly as well as through
     * its getter and setter; toString leaves it out.
     */
    public String userInviteSource;
    private String qq;
    private String birthday;
    private String drivingLicenseAuditStatus;
    private String address;
    private String nickName;
    private String driveLicenseType;
    private String sex;
    /**
     * Stored as a double, so fractional years are kept; it reads 0.0 when never set.
     */
    private double drivingYears;
    private String goloUserId;
    private String userName;
    private String drivingLevel;
    private String userId;
    private String currentIdentity;
    private String token;
    private String idAuditStatus;
    private String userLevel;
    private String mobileAccount;
    private String avatarFileUrl;
    /**
     * A primitive int, so an unset score reads as 0 rather than null, and an unset score looks the
     * same as a real zero.
     */
    private int drivingScore;
    private String userBelongIdentity;
    private String drivingLevelName;
    /**
     * Like drivingScore, an int that reads 0 when never set.
     */
    private int age;
    private String email;
    /**
     * Neither this field nor alipayUserName appears in toString.
     */
    private String alipayAccount;
    private String alipayUserName;


    public String getUserInviteSource() {
        return userInviteSource;
    }

    public void setUserInviteSource(String userInviteSource) {
        this.userInviteSource = userInviteSource;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayUserName() {
        return alipayUserName;
    }

    public void setAlipayUserName(String alipayUserName) {
        this.alipayUserName = alipayUserName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDrivingLicenseAuditStatus() {
        return drivingLicenseAuditStatus;
    }

    public void setDrivingLicenseAuditStatus(String drivingLicenseAuditStatus) {
        this.drivingLicenseAuditStatus = drivingLicenseAuditStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public double getDrivingYears() {
        return drivingYears;
    }

    public void setDrivingYears(double drivingYears) {
        this.drivingYears = drivingYears;
    }

    public String getGoloUserId() {
        return goloUserId;
    }

    public void setGoloUserId(String goloUserId) {
        this.goloUserId = goloUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDrivingLevel() {
        return drivingLevel;
    }

    public void setDrivingLevel(String drivingLevel) {
        this.drivingLevel = drivingLevel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentIdentity() {
        return currentIdentity;
    }

    public void setCurrentIdentity(String currentIdentity) {
        this.currentIdentity = currentIdentity;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdAuditStatus() {
        return idAuditStatus;
    }

    public void setIdAuditStatus(String idAuditStatus) {
        this.idAuditStatus = idAuditStatus;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getMobileAccount() {
        return mobileAccount;
    }

    public void setMobileAccount(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }

    public String getAvatarFileUrl() {
        return avatarFileUrl;
    }

    public void setAvatarFileUrl(String avatarFileUrl) {
        this.avatarFileUrl = avatarFileUrl;
    }

    public int getDrivingScore() {
        return drivingScore;
    }

    public void setDrivingScore(int drivingScore) {
        this.drivingScore = drivingScore;
    }

    public String getUserBelongIdentity() {
        return userBelongIdentity;
    }

    public void setUserBelongIdentity(String userBelongIdentity) {
        this.userBelongIdentity = userBelongIdentity;
    }

    public String getDrivingLevelName() {
        return drivingLevelName;
    }

    public void setDrivingLevelName(String drivingLevelName) {
        this.drivingLevelName = drivingLevelName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Builds the text by string concatenation, so any unset string field prints as null. Some
     * values are wrapped in single quotes and others are not, for example qq, address, userId and
     * userLevel, so the output format differs from field to field. userInviteSource, alipayAccount
     * and alipayUserName are left out, while token is included.
     */
    @Override
    public String toString() {
        return "AuthUserInfo{" +
                "qq=" + qq +
                ", birthday='" + birthday + '\'' +
                ", drivingLicenseAuditStatus='" + drivingLicenseAuditStatus + '\'' +
                ", address=" + address +
                ", nickName='" + nickName + '\'' +
                ", driveLicenseType='" + driveLicenseType + '\'' +
                ", sex='" + sex + '\'' +
                ", drivingYears=" + drivingYears +
                ", goloUserId='" + goloUserId + '\'' +
                ", userName='" + userName + '\'' +
                ", drivingLevel='" + drivingLevel + '\'' +
                ", userId=" + userId +
                ", currentIdentity=" + currentIdentity +
                ", token='" + token + '\'' +
                ", idAuditStatus='" + idAuditStatus + '\'' +
                ", userLevel=" + userLevel +
                ", mobileAccount='" + mobileAccount + '\'' +
                ", avatarFileUrl=" + avatarFileUrl +
                ", drivingScore=" + drivingScore +
                ", userBelongIdentity=" + userBelongIdentity +
                ", drivingLevelName='" + drivingLevelName + '\'' +
                ", age=" + age +
                ", email='" + email + '\'' +
                '}';
    }
}
