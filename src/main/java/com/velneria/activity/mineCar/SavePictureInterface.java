/*
 * Declares one callback, SuccessfullySaved, implemented here by QRCodeActivity.
 */
package com.velneria.activity.mineCar;

public interface SavePictureInterface {
    void SuccessfullySaved();
}
