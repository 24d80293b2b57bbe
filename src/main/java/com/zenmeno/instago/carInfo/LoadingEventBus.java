/*
 * Event whose flag asks the car info screen to show its loading spinner; only a true value has any
 * effect.
 */
package com.zenmeno.instago.carInfo;

public class LoadingEventBus {

    private boolean SHOWLOADING;

    public LoadingEventBus(boolean showLoading){
        this.SHOWLOADING=showLoading;
    }

    public boolean isSHOWLOADING() {
        return SHOWLOADING;
    }

    public void setSHOWLOADING(boolean showLoading) {
        SHOWLOADING = showLoading;
    }
}
