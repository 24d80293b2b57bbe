/*
 * Pairs a view that takes a car list, an error or a stop signal with a presenter that requests one
 * page of cars.
 */
package com.velneria.activity.main.home;

import com.zenmeno.instago.net.result.CarInfoData;

import java.util.List;

public interface PerformanceContract {

    interface View {
        void requestError(String requestCode, String error);

        void initPerformanceCarsListSuccess(List<CarInfoData> list);

        void stopRefresh();
    }

    interface Presenter {
        void initPerformanceCars(String pageIndex, String pageSize, String activityScope, String queryState);
    }
}
