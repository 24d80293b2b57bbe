/*
 * Contract between the car selection screen and its presenter. Presenter methods start requests
 * for coupons, the car list, label filters, company scores, brands, suggestions and special shops,
 * and View methods receive the matching results, a login-out signal, empty messages or errors.
 * Every Presenter method except getSupportCitys returns void, so its result has to come back
 * through a View callback. getSupportCitys returns its province list directly.
 */
package com.zenmeno.instago.rentCar.selectCar;

import cn.addapp.pickers.entity.Province;

import com.zenmeno.instago.rentCar.VehicleBrandModel;
import com.zenmeno.instago.rentCar.comment.ComScoreBean;

import java.util.ArrayList;
import java.util.List;

public interface SelectCarContract {
    interface View {
        void showLoading();

        void loginOut();

        /**
         * The error code arrives as a String together with its message, not as an int.
         */
        void requestError(String code, String message);

        void onEmptyMsg(String masss);

        //抵扣券
        void getAcceptCouponListSuc(List<AcceptCouponListResponse.AcceptCouponListInfo> list);

        //获取列表信息成功
        void getCarSuccess(SelectCarResponse response);

        //标签筛选列表
        void getCarLabelsSuccess(LabelBean beans);

        //服务管家服务分
        void getComScoreSuccess(ComScoreBean beans);

        //厂商车型品牌筛选接口
        void initBrandSuccess(List<VehicleBrandModel.DataBean> data);

        //推荐
        void getSuggestSuccess(SuggestBean suggestBean);

        /**
         * 获取特价店铺id
         *
         * @param shopIdBean
         */
        void getSpecialShopSuccess(ShopIdBean shopIdBean);
    }

    interface Presenter {
        //抵扣券
        void getAcceptCouponList(String userId);

        //请求列表
        void getCarList(SelectCarRequest request);

        //标签筛选列表
        void getCarLabels(String rentStartDate, String rentEndDate, String isSendDoor, String stewardComId, String vehicleBrand, String vehicleType);

        /**
         * Takes a whole SelectCarRequest instead of the six separate strings that getCarLabels
         * takes.
         */
        void getCarLabelsNew(SelectCarRequest request);

        //获取服务管家服务分
        void getComScore(String goloUserId, String stewardComId, int monthCount);

        //获取品牌车型
        void initCarBrand();

        //获取支持的城市
        ArrayList<Province> getSupportCitys();

        //推荐
        void getSuggest(SelectCarRequest request, int zoomLevel, int version);

        /**
         * 获取特价店铺id
         *
         * @param sShopTime
         * @param eShopTime
         * @param scityName
         */
        void getSpecialShop(String sShopTime, String eShopTime, String scityName);
    }
}
