/*
 * Carries a steward company id and a boolean flag from the shop lookup.
 */
package com.zenmeno.instago.rentCar.selectCar;

public class ShopIdBean {
    String stewardComId;
    boolean isLe5;
}
