/*
 * Name and price text pair, set once in the constructor and only read afterwards; the price is
 * kept as display text, not a number.
 */
package com.zenmeno.instago.rentCar;

/**
 * 价格卡片的一项: 名称 (日租价, 周末价...) 和价格文字
 */
public class PriceBean {
    private String name;
    private String price;

    public PriceBean(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
