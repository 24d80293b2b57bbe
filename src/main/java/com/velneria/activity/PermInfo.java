/*
 * Plain holder for one permission row: label, description and drawable resource id.
 */
package com.velneria.activity;

public class PermInfo {
    public String name;
    public String des;
    public int imgRes;

    public PermInfo(String name, String des, int imgRes) {
        this.name = name;
        this.des = des;
        this.imgRes = imgRes;
    }
}
