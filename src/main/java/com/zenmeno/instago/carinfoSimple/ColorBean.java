/*
 * Holds one vehicle color entry as strings: display name, English name, RGB value, sort key and
 * system id. It has no setters or constructor, so the fields stay null unless set reflectively.
 */
package com.zenmeno.instago.carinfoSimple;

public class ColorBean {

    private String sortNo;
    private String colorName;
    private String colorRgbValue;
    private String colorEnglishName;
    private String sysColorId;

    public String getSortNo() {
        return sortNo;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColorRgbValue() {
        return colorRgbValue;
    }

    public String getColorEnglishName() {
        return colorEnglishName;
    }

    public String getSysColorId() {
        return sysColorId;
    }
}
