/*
 * Wraps the vehicleColors list of ColorBean entries that getColors hands to the view.
 */
package com.zenmeno.instago.carinfoSimple;

import java.util.List;

public class ColorData {

    private List<ColorBean> vehicleColors;

    public List<ColorBean> getVehicleColors() {
        return vehicleColors;
    }


}
