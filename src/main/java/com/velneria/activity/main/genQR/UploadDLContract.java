/*
 * Pairs a license-upload view, told of success or of failure with a code and a message, with a
 * presenter taking a vehicle id and three images.
 */
package com.velneria.activity.main.genQR;

import java.io.File;

public interface UploadDLContract {

    interface View<Presenter> {

        void uploadSuccess();

        void uploadFail(String code, String msg);
    }

    interface Presenter {

        void uploadDrivingLicense(String vehicleId, File imgFront, File imgBack, File imgCopy);

    }

}
