/*
 * A plain holder for the three strings of one invitation. InvitionListAdapter reads the phone and
 * time; the url has no reader in the adapter.
 */
package com.zenmeno.instago.invitedGift.adapter;

/**
 * One invited friend: phone, invitation date and avatar url.
 */
public class data {
    private String phone;
    private String time;
    private String url;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
