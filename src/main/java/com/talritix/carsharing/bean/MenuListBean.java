/*
 * Wraps a public list of MenuBean entries; null until assigned.
 */
package com.talritix.carsharing.bean;

import java.util.List;

public class MenuListBean {

    public List<MenuBean> menuCategories;
}
