package com.velneria.activity.main.home;

/**
 * A test-drive car: its picture and id.
 */
public class DiverCarInfo {

    public String image;
    public String id;
}
