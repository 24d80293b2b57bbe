/*
 * Presenter the unbind screen creates and calls sendCode on; both methods return immediately.
 */
package com.velneria.activity.mineCar;

public class UnBindPresenter implements UnBindContract.Presenter {
    @Override
    public void initUnbindReason() {

    }

    @Override
    public void sendCode() {

    }
}
