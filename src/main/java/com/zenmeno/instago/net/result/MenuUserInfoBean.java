/*
 * Holds a user profile and lets it travel through an Android Parcel: a verification int, several
 * file id strings, names, sex, user id and mobile account. writeToParcel flattens all ten fields
 * in a fixed order. The Parcel constructor, which CREATOR calls, reads them back in that same
 * order. The public no-argument constructor leaves strings null and ints 0 until the setters run.
 */
package com.zenmeno.instago.net.result;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuUserInfoBean implements Parcelable {

    /**
     * A plain int, not a boolean; this class gives no meaning to any value and passes it through
     * unchanged.
     */
    private int is_verfied;
    /**
     * The *_file_id fields hold strings only; nothing in this class loads or checks what they
     * refer to.
     */
    private String avatar_file_id;
    private String nick_name;
    /**
     * Stays 0 when built with the no-argument constructor and never set.
     */
    private int user_id;
    private String sex;
    private String drive_license_file_id;
    private String identity_other_file_id;
    private String user_name;
    private String identity_positive_file_id;
    private String mobile_account;

    public int getIs_verfied() {
        return is_verfied;
    }

    public void setIs_verfied(int is_verfied) {
        this.is_verfied = is_verfied;
    }

    public String getAvatar_file_id() {
        return avatar_file_id;
    }

    public void setAvatar_file_id(String avatar_file_id) {
        this.avatar_file_id = avatar_file_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDrive_license_file_id() {
        return drive_license_file_id;
    }

    public void setDrive_license_file_id(String drive_license_file_id) {
        this.drive_license_file_id = drive_license_file_id;
    }

    public String getIdentity_other_file_id() {
        return identity_other_file_id;
    }

    public void setIdentity_other_file_id(String identity_other_file_id) {
        this.identity_other_file_id = identity_other_file_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIdentity_positive_file_id() {
        return identity_positive_file_id;
    }

    public void setIdentity_positive_file_id(String identity_positive_file_id) {
        this.identity_positive_file_id = identity_positive_file_id;
    }

    public String getMobile_account() {
        return mobile_account;
    }

    public void setMobile_account(String mobile_account) {
        this.mobile_account = mobile_account;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag is
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.is_verfied);
        parcel.writeString(this.avatar_file_id);
        parcel.writeString(this.nick_name);
        parcel.writeInt(this.user_id);
        parcel.writeString(this.sex);
        parcel.writeString(this.drive_license_file_id);
        parcel.writeString(this.identity_other_file_id);
        parcel.writeString(this.user_name);
        parcel.writeString(this.identity_positive_file_id);
        parcel.writeString(this.mobile_account);
    }

    /**
     * Needed because the only other constructor takes a Parcel, so building an instance any other
     * way starts here.
     */
    public MenuUserInfoBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, so it must be edited together
     * with that method.
     */
    protected MenuUserInfoBean(Parcel in) {
        this.is_verfied = in.readInt();
        this.avatar_file_id = in.readString();
        this.nick_name = in.readString();
        this.user_id = in.readInt();
        this.sex = in.readString();
        this.drive_license_file_id = in.readString();
        this.identity_other_file_id = in.readString();
        this.user_name = in.readString();
        this.identity_positive_file_id = in.readString();
        this.mobile_account = in.readString();
    }

    public static final Parcelable.Creator<MenuUserInfoBean> CREATOR = new Parcelable.Creator<MenuUserInfoBean>() {
        @Override
        public MenuUserInfoBean createFromParcel(Parcel source) {
            return new MenuUserInfoBean(source);
        }

        @Override
        public MenuUserInfoBean[] newArray(int size) {
            // Every entry starts null, and the Parcel fills the slots.
            return new MenuUserInfoBean[size];
        }
    };
}
