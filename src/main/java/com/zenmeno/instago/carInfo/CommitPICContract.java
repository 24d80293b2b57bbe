/*
 * Splits the photo commit into a Presenter, which takes vehicle fields and three file lists, and a
 * View, which is told of success, loginOut, or an error code and message.
 */
package com.zenmeno.instago.carInfo;

import java.io.File;
import java.util.List;

/**
 * Commit of the driving licence and car photos (older flow).
 */
public interface CommitPICContract {

    interface Presenter {
        void commitPic(String goloVehId, String vehEngineNo, String vehicleSeatNum,
                       String vehicleGasolineModel, List<File> fonts, List<File> backs,
                       List<File> carImagess);
    }

    interface View {
        void commitSuccess(String result);

        void loginOut();

        void requestError(String code, String erroMessage);
    }
}
