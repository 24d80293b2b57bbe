/*
 * Describes one menu entry with public string fields plus isSelect and isVisible flags, which
 * default to false.
 */
package com.talritix.carsharing.bean;

public class MenuBean {
    public String menuOrder;
    public String menuName;
    public String iconLink;
    public String h5Link;
    public String menuType;
    public String route;
    public String color;
    public String selectIconLink;
    public String selectColor;
    public boolean isSelect;
    public boolean isVisible;
}
