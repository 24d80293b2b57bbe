/*
 * Plain data holder for the two legs, song and huan. Each leg has an address, a price, a date, a
 * person and that person's phone, all stored as strings and read and written through getters and
 * setters.
 */
package com.zenmeno.instago.order.pickupService;

public class PickupBean {
    /**
     * Every value is a String, including the price and the date, so any number or date parsing is
     * left to the code that reads them; fields that were never set stay null.
     */
    private String songAddress;
    private String songPrice;
    private String songDate;
    private String songPersong;
    private String songPersongPhone;

    /**
     * The huan fields match the song fields one for one.
     */
    private String huanAddress;
    private String huanPrice;
    private String huanDate;
    private String huanPersong;
    private String huanPersongPhone;

    /**
     * The accessors store and return values exactly as given, with no checks or conversion.
     */
    public String getSongAddress() {
        return songAddress;
    }

    public void setSongAddress(String songAddress) {
        this.songAddress = songAddress;
    }

    public String getSongPrice() {
        return songPrice;
    }

    public void setSongPrice(String songPrice) {
        this.songPrice = songPrice;
    }

    public String getSongDate() {
        return songDate;
    }

    public void setSongDate(String songDate) {
        this.songDate = songDate;
    }

    public String getSongPersong() {
        return songPersong;
    }

    public void setSongPersong(String songPersong) {
        this.songPersong = songPersong;
    }

    public String getSongPersongPhone() {
        return songPersongPhone;
    }

    public void setSongPersongPhone(String songPersongPhone) {
        this.songPersongPhone = songPersongPhone;
    }

    public String getHuanAddress() {
        return huanAddress;
    }

    public void setHuanAddress(String huanAddress) {
        this.huanAddress = huanAddress;
    }

    public String getHuanPrice() {
        return huanPrice;
    }

    public void setHuanPrice(String huanPrice) {
        this.huanPrice = huanPrice;
    }

    public String getHuanDate() {
        return huanDate;
    }

    public void setHuanDate(String huanDate) {
        this.huanDate = huanDate;
    }

    public String getHuanPersong() {
        return huanPersong;
    }

    public void setHuanPersong(String huanPersong) {
        this.huanPersong = huanPersong;
    }

    public String getHuanPersongPhone() {
        return huanPersongPhone;
    }

    public void setHuanPersongPhone(String huanPersongPhone) {
        this.huanPersongPhone = huanPersongPhone;
    }
}
