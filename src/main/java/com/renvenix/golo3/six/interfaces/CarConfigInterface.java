/*
 * GoloInterface subclass that only forwards its Context to the parent constructor.
 */
package com.renvenix.golo3.six.interfaces;

import android.content.Context;

/**
 * 车辆配置相关请求
 */
public class CarConfigInterface extends GoloInterface {

    public CarConfigInterface(Context context) {
        super(context);
    }
}
