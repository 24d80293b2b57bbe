/*
 * Simple name/content pair set through the constructor; both fields stay public and writable
 * afterwards.
 */
package com.zenmeno.instago.rentCar.selectCar;

public class LabelInfo {
    public LabelInfo(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String name;
    public String content;
}
