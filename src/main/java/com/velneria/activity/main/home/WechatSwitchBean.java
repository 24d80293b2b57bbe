/*
 * Wraps one CarInsuranceSwitchInfo value in a single public field.
 */
package com.velneria.activity.main.home;

public class WechatSwitchBean {

    public CarInsuranceSwitchInfo carInsuranceSwitch;

}
