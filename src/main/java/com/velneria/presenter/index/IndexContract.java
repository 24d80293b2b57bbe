/*
 * Pairs the index screen's view callbacks with its presenter's load requests. The presenter
 * fetches adverts, messages, rank lists by user and city or by coordinates, and nearby cars. The
 * view receives each list or an empty-state refresh.
 */
package com.velneria.presenter.index;

import com.renvenix.golo3.six.logic.advert.AdvertEntity;
import com.renvenix.golo3.six.logic.index.RankInfo;
import com.zenmeno.instago.net.result.CarForNearBean;
import com.velneria.presenter.BasePresenter;

import java.util.List;

public interface IndexContract {
    interface View {
        void refreshMsgNull();

        void refreshRankList(List<RankInfo> infos, String cityId);
        void refreshRankNull();

        void refreshAdvertView(List<AdvertEntity> advertEntities);
        void refreshNearCars(CarForNearBean list);
    }

    interface Presenter extends BasePresenter {
        void loadAdvert();

        void loadMsgList();

        void getLocalRankList(String userId, String cityId);

        void getCarGodRankList(String userId, String cityId);

        /**
         * Longitude and latitude are passed as strings.
         */
        void loadCarList(String lng, String lat);

        void loadRankList(String lng, String lat);
    }
}
