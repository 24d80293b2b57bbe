/*
 * Pairs a presenter that uploads an order's pick-up or return photos for a vehicle with a view
 * that is told of success or given an error code and message.
 */
package com.zenmeno.instago.tenant;

import java.io.File;
import java.util.List;

/**
 * Links the take-car/return-car photo upload with its presenter.
 */
public interface TenantTakeCarContract {
    interface View {
        void uploadSuccess();

        void requestError(String errorCode, String errorMessage);
    }

    interface Presenter {
        void uploadImages(String orderNo, List<File> files, String vehId, String takeOrReturnCar);
    }
}
