/*
 * Process-wide static cache of vehicle reference data: the brand tree (brand, model, year) and a
 * bean of fuel, power and seat types. Each set is looked up in memory first, then as JSON in the
 * default SharedPreferences. Server requests go through the NetManager given to init, which must
 * be called before updateCarBrands or updateCarInfos. Brands are keyed on the first letter of
 * their upper-cased pinyin name and sorted before they are saved. The lookup helpers turn cached
 * entries into name lists or map a code to its name, and return empty results while nothing is
 * cached.
 */
package com.zenmeno.instago.car;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.FastJsonTools;
import com.renvenix.golo3.tools.StringUtils;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CarDatabase {
    /**
     * Cached type bean; stays null until it is loaded from preferences or saved from the server.
     */
    public static CarTypeInfoBean infos;
    /**
     * Cached brand list, in the order that sort gave it before saving.
     */
    public static List<VehicleBrand> vehicleBrands;
    /**
     * Set by getModels to the brand whose id matched.
     */
    static VehicleBrand selectBrand;
    static VehicleModel selectModel;
    static VehicleYear selectYear;
    /**
     * Set by init; updateCarBrands and updateCarInfos both send their requests through it.
     */
    private static NetManager netManager;

    public static void init(NetManager netManager) {
        CarDatabase.netManager = netManager;
    }

    /**
     * Returns null when no brands are cached, an empty list when brandId matches no brand, and
     * otherwise the model names in stored order. brandId must not be null. A match also records
     * that brand in selectBrand.
     */
    public static List<String> getModels(String brandId) {
        if (vehicleBrands != null) {
            List<VehicleModel> models = new ArrayList<>();
            for (VehicleBrand brand : vehicleBrands) {
                if (brandId.equals(brand.getVehicleBrandId())) {
                    models = brand.getVehicleModels();
                    selectBrand = brand;
                    break;
                }
            }
            List<String> modelNameList = new ArrayList<>();
            if (models.size() > 0) {
                for (VehicleModel item : models) {
                    modelNameList.add(item.getVehicleModelName());
                }
            }
            return modelNameList;
        }
        return null;
    }

    /**
     * Finds the model by id within the given brand and returns its production-year strings. An
     * unknown modelId gives an empty list. brand and modelId must not be null.
     */
    public static List<String> getYears(VehicleBrand brand, String modelId) {
        List<VehicleYear> years = new ArrayList<>();

        for (VehicleModel item : brand.getVehicleModels()) {
            if (modelId.equals(item.getVehicleModelId())) {
                years = item.getVehicleProduceYears();
                break;
            }
        }
        List<String> yearList = new ArrayList<>();
        for (VehicleYear year : years) {
            yearList.add(year.getVehicleProduceYear());
        }
        return yearList;
    }

    /**
     * Keeps the brands in memory and under "carBrands" in preferences, where getLocalCarBrands
     * reads them.
     */
    public static void saveBrandsLocal(List<VehicleBrand> brand) {
        vehicleBrands = brand;
        getCarBrandsSP().edit().putString("carBrands", FastJsonTools.toJSONString(brand)).apply();
    }

    /**
     * Sets each brand's sortKey and sorts the given list in place, returning that same list.
     * Collections.sort is stable, so brands sharing a letter keep their server order.
     */
    public static List<VehicleBrand> sort(List<VehicleBrand> brands) {
        for (VehicleBrand item : brands) {
            String name = StringUtils.getPingYin(item.getVehicleBrandName()).toUpperCase();
            // These two spellings are rewritten so their brands file under C: "ZHANGCHENG" becomes
            // "CHANGCHENG", whose key is 'C' rather than 'Z'.
            if (name.equals("ZHANGAN")) {
                name = "CHANGAN";
            }
            if (name.equals("ZHANGCHENG")) {
                name = "CHANGCHENG";
            }
            item.setSortKey(name.charAt(0));
        }
        Collections.sort(brands);
        return brands;
    }

    /**
     * Writes the bean to memory and, as JSON under "carTypeInfos", to the same preferences file
     * that holds the brands.
     */
    public static void saveInfoLocal(CarTypeInfoBean bean) {
        infos = bean;
        SharedPreferences.Editor edit = getCarBrandsSP().edit();
        edit.putString("carTypeInfos", FastJsonTools.toJSONString(infos));
        edit.apply();
    }

    /**
     * Both cached keys live in the app's default preferences, reached through
     * ApplicationConfig.context.
     */
    public static SharedPreferences getCarBrandsSP() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context);
    }

    public static List<VehicleBrand> getLocalCarBrands() {
        if (vehicleBrands != null) {
            return vehicleBrands;
        }
        // If the key is absent, null is returned and no request is made. If it holds an empty
        // string, a background refresh starts and null is returned now, so the list only becomes
        // available on a later call.
        if (getCarBrandsSP().contains("carBrands")) {
            String carBrands = getCarBrandsSP().getString("carBrands", "");
            if (!StringUtils.isEmpty(carBrands)) {
                vehicleBrands = FastJsonTools.parseArray(carBrands, VehicleBrand.class);
                return vehicleBrands;
            } else {
                updateCarBrands();
            }
        }
        return null;
    }

    /**
     * Fuel names in the bean's order; the list is empty while no bean is cached.
     */
    public static List<String> getOilStringList() {
        List<String> oilNames = new ArrayList<>();
        if (infos != null) {
            for (CarTypeInfoBean.FuelType item : infos.getVehicleFuelType()) {
                oilNames.add(item.getName());
            }
        }
        return oilNames;
    }

    /**
     * Returns the bean's fuel list when a bean is cached, otherwise a new empty list.
     */
    public static List<CarTypeInfoBean.FuelType> getOilList() {
        List<CarTypeInfoBean.FuelType> oilList = new ArrayList<>();
        if (infos != null) {
            oilList = infos.getVehicleFuelType();
        }
        return oilList;
    }

    /**
     * Returns the name of the first fuel entry whose code equals code, or an empty string when
     * nothing is cached or nothing matches.
     */
    public static String oilFindByCode(String code) {
        if (infos == null) {
            return "";
        }
        for (CarTypeInfoBean.FuelType item : infos.getVehicleFuelType()) {
            if (item.getCode().equals(code)) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Same lookup as oilFindByCode, run over the power types instead.
     */
    public static String powerFindByCode(String code) {
        if (infos == null) {
            return "";
        }
        for (CarTypeInfoBean.PowerType item : infos.getVehiclePowerType()) {
            if (item.getCode().equals(code)) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Seat names in the bean's order; the list is empty while no bean is cached.
     */
    public static List<String> getSeatStringList() {
        List<String> seatNames = new ArrayList<>();
        if (infos != null) {
            for (CarTypeInfoBean.SeatType item : infos.getVehicleSeatType()) {
                seatNames.add(item.getName());
            }
        }
        return seatNames;
    }

    public static List<CarTypeInfoBean.SeatType> getSeatList() {
        List<CarTypeInfoBean.SeatType> seatList = new ArrayList<>();
        if (infos != null) {
            seatList =  infos.getVehicleSeatType();
        }
        return seatList;
    }

    /**
     * Fetches brands asynchronously and, if the response has data, sorts and saves them. Nothing
     * is returned to a caller, and failures are only logged.
     */
    public static void updateCarBrands() {
        netManager.getPostData(ServerApi.Api.GET_BRANDS, new JsonCallback<BrandsResponse>(BrandsResponse.class) {
            @Override
            public void onSuccess(BrandsResponse response, Call call, Response response2) {
                if (response != null && response.getData() != null) {
                    List<VehicleBrand> list = sort(response.getData());

                    saveBrandsLocal(list);
                }
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                LogUtils.e("更新车况数据库失败" + code + message);
            }

            @Override
            public void loginOutDate() {

            }
        });
    }

    /**
     * Fetches the type bean asynchronously and saves whatever parsed response arrives; failures
     * are only logged.
     */
    public static void updateCarInfos() {
        netManager.getPostData(ServerApi.Api.GET_CARTYPE, new JsonCallback<CarTypeInfoBean>(CarTypeInfoBean.class) {
            @Override
            public void onSuccess(CarTypeInfoBean response, Call call, Response response2) {
                saveInfoLocal(response);
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                LogUtils.e("更新车型数据库失败" + code + message);
            }

            @Override
            public void loginOutDate() {

            }
        });
    }

    /**
     * Same lookup order as getLocalCarBrands, for the "carTypeInfos" key.
     */
    public static CarTypeInfoBean getLocalCarInfos() {
        if (infos != null) {
            return infos;
        }
        if (getCarBrandsSP().contains("carTypeInfos")) {
            String carBrands = getCarBrandsSP().getString("carTypeInfos", "");
            if (!StringUtils.isEmpty(carBrands)) {
                infos = JSON.parseObject(carBrands, CarTypeInfoBean.class);
                return infos;
            } else {
                updateCarInfos();
            }
        }
        return null;
    }
}
