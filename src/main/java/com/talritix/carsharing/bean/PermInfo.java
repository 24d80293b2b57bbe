/*
 * Holds name, des and an int imgRes, all set together by the constructor.
 */
package com.talritix.carsharing.bean;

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
