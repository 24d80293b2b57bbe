package com.velneria.activity.main.home;

/**
 * insuranceSwitch: 0 keeps the banners as they are, 1 shows the insurance banner, other values hide it.
 * shareAppChannel: 1 shares through the WeChat mini program.
 */
public class CarInsuranceSwitchInfo {

    public int insuranceSwitch;
    public int shareAppChannel;
}
