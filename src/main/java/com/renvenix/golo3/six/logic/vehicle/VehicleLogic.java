/*
 * Keeps the signed-in user's car records in memory, selects a current car, and tells observers
 * about results through numbered events from PropertyObservable. Car records come from the server
 * through GoloInterface callbacks and are cached as JSON in the default SharedPreferences under
 * "carInfos". getCarCords falls back to that cache when the list is empty. Car series, province
 * plate lists and engine types are cached per instance. Series and plates are parsed and sorted on
 * a ThreadPoolManager worker, so their events can arrive off the caller's thread. Create, update
 * and delete edit carCordList and currentIndex, then persist the list, and every server callback
 * ends by firing its event with the error code as a string.
 */
package com.renvenix.golo3.six.logic.vehicle;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.renvenix.golo3.business.push.ProblemReportPushMsg;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.car.archives.model.CarCord;
import com.renvenix.golo3.interfaces.car.archives.model.CarCord.EngineType;
import com.renvenix.golo3.interfaces.car.archives.model.CarModel;
import com.renvenix.golo3.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ServerReturnCode;
import com.renvenix.golo3.six.interfaces.BaseInterface.HttpResponseEntityCallBack;
import com.renvenix.golo3.six.interfaces.CarConfigInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.utils.FastJsonTools;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车辆管理逻辑类
 *
 */
public class VehicleLogic extends PropertyObservable {
    /**
     * 车辆列表
     */
    private volatile List<CarCord> carCordList = new ArrayList<>();
    /**
     * Position of the selected car in carCordList, where -1 means none is chosen;
     * getCurrentCarCord repairs any out-of-range value before it is used.
     */
    private volatile int currentIndex = -1;

    private CarConfigInterface carConfigInterface;
    private GoloInterface goloInterface;
    /**
     * Sorted car-series cache filled by parseCarBrand and emptied by cleanLocal; when non-empty it
     * lets getCarBrandList answer without a request.
     */
    private List<CarSeries> carSeries;
    /**
     * Engine types from the last queryEngineType reply; when null or empty, the lookup methods
     * fall back to EngineType.getDefault().
     */
    private List<CarCord.EngineType> engineTypes;

    /**
     * Both interfaces are built from ApplicationConfig.context, so that context must be set before
     * the first instance is created.
     */
    public VehicleLogic() {
        super();
        carConfigInterface = new CarConfigInterface(ApplicationConfig.context);
        goloInterface = new GoloInterface(ApplicationConfig.context);
    }

    /**
     * 获取车辆档案信息
     *
     * @return
     */
    public List<CarCord> getCarCords() {
        // When the in-memory list is null or empty, the list is rebuilt from the JSON that
        // saveLocal stored; the live field is returned, not a copy.
        if ((carCordList == null || carCordList.isEmpty())) {
            String localCarCords = getLocalCarCords();
            if (!StringUtils.isEmpty(localCarCords)) {
                carCordList = FastJsonTools.parseArray(localCarCords, CarCord.class);
            }
        }

        return carCordList;
    }

    /**
     * 获取车辆档案信息
     *
     * @return
     */
    public List<CarCord> initCarCords() {
        // The request is asynchronous, so the returned value is the list as it stands before the
        // reply arrives; callers wait for QUERY_CAR_ARCHIVE to see fresh data.
        goloInterface.getServer(InterfaceConfig.MINE_CAR_GET_CAR_INFO_LIST, new ArrayMap<String, String>(), new HttpResponseEntityCallBack<List<CarCord>>() {

            @Override
            public void onResponse(int errorCode, String message, List<CarCord> data) {
                // Locks on the class object, the same lock deleteCarArchive holds while it edits
                // the list, so these two list updates do not interleave.
                synchronized (VehicleLogic.class) {
                    if (errorCode == 0 && data != null) {
                        // A successful empty reply keeps the old list and selection but still
                        // re-saves the cache and fires the event.
                        if (!data.isEmpty()) {
                            carCordList = data;
                            int size = carCordList.size();
                            int defaultI = -1;
                            List<CarCord> list = data;
                            for (int i = 0; i < size; i++) {
                                CarCord car = list.get(i);
                                // Picks the first car with belong "0" and is_default "1"; for
                                // example, if those are the cars at positions 1 and 3,
                                // currentIndex becomes 1.
                                if (car.getBelong().equals("0")
                                        && TextUtils.equals(car.getIs_default(), "1")) {
                                    defaultI = i;
                                    break;
                                }
                            }
                            if (defaultI >= 0 && defaultI < size) {
                                currentIndex = defaultI;
                            } else { // 未找到默认车辆
                                // With no default car, an earlier selection that is still in range
                                // is kept; otherwise the first car is selected.
                                if (currentIndex < 0 || currentIndex >= size) {
                                    currentIndex = 0;
                                }
                            }
                        }
                        saveLocal();
                        saveSNToMessage();
                    }
                    // Fired for both success and failure, carrying only the error code as a
                    // string.
                    fireEvent(QUERY_CAR_ARCHIVE, String.valueOf(errorCode));
                }
            }
        });
        return carCordList;
    }

    /**
     * 是否已有车辆档案
     *
     * @return
     */
    public boolean isHasCar() {
        return carCordList != null && carCordList.size() > 0;
    }

    /**
     * 获取登陆信息存储
     *
     * @return
     */
    private SharedPreferences getLoginInfoPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context);
    }

    /**
     * 清空本地缓存
     */
    public void cleanLocal() {
        // Removes both cached preference keys and empties the car, series and engine-type lists;
        // currentIndex and carPlates keep their values.
        SharedPreferences prefs = getLoginInfoPreferences();
        Editor edit = prefs.edit();
        edit.remove("carInfos");
        edit.remove("car_brand");
        edit.commit();
        carCordList.clear();
        if (carSeries != null) {
            carSeries.clear();
        }
        if (engineTypes != null) {
            engineTypes.clear();
        }
    }

    /**
     * Event id fired by initCarCords when the car list request completes.
     */
    public static final int QUERY_CAR_ARCHIVE = 4;

    /**
     * 本地缓存车辆信息
     */
    private void saveLocal() {
        // Writes the whole carCordList as one JSON string under "carInfos", the key
        // getLocalCarCords reads; commit writes synchronously.
        SharedPreferences prefs = getLoginInfoPreferences();
        Editor edit = prefs.edit();
        edit.putString("carInfos", FastJsonTools.toJSONString(carCordList));
        edit.commit();
    }

    /**
     * 获取本地缓存车辆档案信息
     *
     * @return
     */
    private String getLocalCarCords() {
        SharedPreferences prefs = getLoginInfoPreferences();
        // Returns "" when nothing is stored, which getCarCords treats as no cache.
        return prefs.getString("carInfos", "");
    }

    /**
     * 查询车辆档案信息
     */
    public void queryCarArchive() {
        // Only starts the engine-type request; car records themselves are loaded by initCarCords.
        queryEngineType();
    }

    public static final int CREATE_CAR = 7;

    /**
     * 添加车辆
     *
     * @param params
     */
    public void createCar(final Map<String, String> params) {
        // On success a new CarCord is built from the same params that were posted, plus the id and
        // logo from the reply, and becomes the selected car.
        goloInterface.postServer(InterfaceConfig.MINE_CAR_SAVE_MINE_CAR_INFO, params,
                new HttpResponseEntityCallBack<JSONObject>() {
                    @Override
                    public void onResponse(int errorCode, String message, JSONObject data) {
                        if (errorCode == 0) {
                            CarCord carCord = new CarCord();
                            // Only params keys that match a CarCord field with a String setter are
                            // copied; other keys are skipped.
                            flectSetValue(carCord, params);
                            carCord.setMine_car_id(data.optString("mine_car_id"));
                            carCord.setLogo_url(data.optString("logo_url"));
                            carCordList.add(carCord);
                            // 选中新增的
                            currentIndex = carCordList.size() - 1;
                            saveLocal();
                            saveSNToMessage();
                        }
                        // The event carries the code, the server message, and the new mine_car_id,
                        // or null when the reply has no body.
                        fireEvent(CREATE_CAR, String.valueOf(errorCode), message, data != null ? data.optString("mine_car_id") : null);
                    }
                });

    }

    public static final int QUERY_BRAND = 6;

    /**
     * 获取车系信息
     *
     * @param params
     * @return
     */
    public void getCarBrandList(final Map<String, String> params) {
        // Looks in three places in turn: the in-memory series, the cached "car_brand" JSON, then
        // the server.
        if (carSeries != null && !carSeries.isEmpty()) {
            fireEvent(QUERY_BRAND, new Object[]{String.valueOf(0), carSeries});
            return;
        }
        if (getLoginInfoPreferences().contains("car_brand")) {
            String json = getLoginInfoPreferences().getString("car_brand", "");
            if (!StringUtils.isEmpty(json)) {
                // parseCarBrand fires QUERY_BRAND itself from a worker thread, so this path
                // returns without firing.
                parseCarBrand(json);
                return;
            }
        }

        goloInterface.getServer(InterfaceConfig.MINE_CAR_QUERY_X431_CAR_SERIES, params,
                new HttpResponseEntityCallBack<JSONArray>() {
                    @Override
                    public void onResponse(int errorCode, String message, JSONArray data) {
                        if (errorCode == 0) {
                            if (data != null && data.length() > 0) {
                                // The raw array is stored before parsing, so later calls read it
                                // from preferences instead of asking the server.
                                getLoginInfoPreferences().edit().putString("car_brand", data.toString()).commit();
                                parseCarBrand(data.toString());
                            } else {
                                // A successful but empty reply is reported as NO_DATA, the same code
                                // getCarModel uses.
                                fireEvent(QUERY_BRAND, new Object[]{String.valueOf(ServerReturnCode.NO_DATA),
                                        message});
                            }
                        } else {
                            // On failure the event carries the error code and the message instead
                            // of a list.
                            fireEvent(QUERY_BRAND, new Object[]{String.valueOf(errorCode), message});
                        }
                    }
                });
    }

    /**
     * Parses the series JSON on a worker thread, sets each series' sortKey to the first letter of
     * its upper-cased pinyin name, sorts, caches and fires QUERY_BRAND with code 0 from that
     * thread.
     */
    void parseCarBrand(final String jsonArray) {
        ThreadPoolManager.getInstance("VehicleLogic").startTaskThread(new Runnable() {

            @Override
            public void run() {
                List<CarSeries> series = FastJsonTools.parseArray(jsonArray, CarSeries.class);

                for (CarSeries carSeries : series) {
                    String pingYin = StringUtils.getPingYin(carSeries.carSeriesName).toUpperCase();
                    // Rewrites two specific romanizations so these series get 'C' as their first
                    // letter rather than 'Z'.
                    if (pingYin.equals("ZHANGAN")) {
                        pingYin = "CHANGAN";
                    }
                    if (pingYin.equals("ZHANGCHENG")) {
                        pingYin = "CHANGCHENG";
                    }
                    carSeries.sortKey = pingYin.charAt(0);
                }
                // The order comes from CarSeries's own compareTo, which is expected to use the
                // sortKey set above.
                Collections.sort(series);
                // The cache is assigned only after sorting, so later getCarBrandList calls return
                // the sorted list.
                VehicleLogic.this.carSeries = series;
                fireEvent(QUERY_BRAND, new Object[]{String.valueOf(0), series});
            }
        });
    }

    public static final int UPDATE_CAR_INFO = 41;

    /**
     * 更新车辆信息
     *
     * @param params
     * @param carCord
     * @return
     */
    public void updateCar(final Map<String, String> params, final CarCord carCord) {
        // On success the params are copied onto carCord. The saved cache holds carCordList, so the
        // change is stored only when carCord is an element of that list.
        goloInterface.postServer(InterfaceConfig.MINE_CAR_UPDATE_MINE_CAR, params,
                new HttpResponseEntityCallBack<String>() {
                    @Override
                    public void onResponse(int errorCode, String message, String data) {
                        if (errorCode == 0) {
                            flectSetValue(carCord, params);
                            saveSNToMessage();
                            saveLocal();
                        }
                        fireEvent(UPDATE_CAR_INFO, String.valueOf(errorCode), message);
                    }
                });
    }

    /**
     * Applies the update to whatever getCurrentCarCord returns at call time, which may be null
     * when there are no cars.
     */
    public void updateCurrentCar(Map<String, String> params) {
        updateCar(params, getCurrentCarCord());
    }

    // 反射（根据key-set+key首字母大写，找到set方法，并用Map.value作为实参数调用）
    private void flectSetValue(Object obj, Map<String, String> params) {
        // Example: key "serial_no" gives method "setSerial_no" and looks up field "serial_no". The
        // setter must take that field's type, and invoke passes a String, so only String-typed
        // fields are set.
        @SuppressWarnings("rawtypes")
        Class clz = obj.getClass();
        // Each key is applied on its own, so a key without a matching field or setter is skipped
        // and later keys are still applied.
        // 遍历所有属性
        for (Entry<String, String> ent : params.entrySet()) {
            try {
                String key = ent.getKey();
                // Capitalizes only the first character of the key and keeps the rest, underscores
                // included.
                String methodName = "set" + key.substring(0, 1).toUpperCase() + key.substring(1);
                Field declaredField = clz.getDeclaredField(key);
                Method m = clz.getDeclaredMethod(methodName, declaredField.getType());
                m.invoke(obj, ent.getValue());
            } catch (Exception e) {
            }
        }
    }

    public static final int UPDATE_CAR_CONFIG = 48;

    public static final int SET_DEFAULT_CAR = 49;

    /**
     * 更改车辆主数据
     *
     * @param mine_car_id
     * @param new_brand_vin
     * @param serial_no
     */
    public void updateCarConfig(String mine_car_id, String new_brand_vin, String serial_no) {
        // new_brand_vin is always sent, as "" when blank; mine_car_id and serial_no are sent as
        // given.
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("mine_car_id", mine_car_id);
        if (!StringUtils.isEmpty(new_brand_vin)) {
            params.put("new_brand_vin", new_brand_vin);
        } else {
            params.put("new_brand_vin", "");
        }
        params.put("serial_no", serial_no);

        goloInterface.postServer("mine_car.change_car_vin", params,
                new HttpResponseEntityCallBack<JSONObject>() {
                    @Override
                    public void onResponse(int errorCode, String message, JSONObject data) {
                        // Only the error code is reported; the reply body is not read and no local
                        // record is changed.
                        fireEvent(UPDATE_CAR_CONFIG, String.valueOf(errorCode));
                    }
                });

    }

    public static final int DELETE_CAR = 9;

    /**
     * 删除车辆
     *
     * @param params
     * @return
     */
    public void deleteCarArchive(final Map<String, String> params) {
        // The same call has two uses: a plain delete, or, when params contains "is_delete",
        // clearing the serial number, which is reported as UNREGISTER_GOLO_BOX.
        goloInterface.getServer(InterfaceConfig.MINE_CAR_REMOVE_MINE_CAR, params,
                new HttpResponseEntityCallBack<JSONObject>() {
                    @Override
                    public void onResponse(int errorCode, String message, JSONObject data) {
                        String serial_no = "";
                        int what = DELETE_CAR;
                        if (params.containsKey("is_delete")) {
                            // The value under "is_delete" is treated as a serial number. If that
                            // value is empty, the event is still UNREGISTER_GOLO_BOX but the
                            // delete branch below runs.
                            serial_no = params.get("is_delete");
                            what = UNREGISTER_GOLO_BOX;
                        }
                        if (errorCode == 0) {
                            // "更新此车辆下的未读消息统计数：主要是将警告和故障的数量置为0";
                            String car_id = params.get("mine_car_id");
                            ProblemReportPushMsg probleReportMsg = Singlton
                                    .getInstance(ProblemReportPushMsg.class);
                            // Unread warning and fault counts for mine_car_id are reset in both
                            // branches once the server reports success.
                            probleReportMsg.clearMsgCount4CarId(car_id);
                            if (StringUtils.isEmpty(serial_no)) {
                                synchronized (VehicleLogic.class) {
                                    int size = carCordList.size();
                                    int index = -1;
                                    for (int i = 0; i < size; i++) {
                                        CarCord car = carCordList.get(i);
                                        // Removes the first car whose id equals mine_car_id; if
                                        // none matches, the list and the cache are left untouched.
                                        if (car.getMine_car_id().equals(car_id)) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    if (index >= 0 && index < size) {
                                        carCordList.remove(index);
                                        // Keeps the same car selected when an earlier one is
                                        // removed. For example, with current 2, removing index 0
                                        // makes current 1. Removing the selected car itself leaves
                                        // the index on the car that moved into its place.
                                        if (index < currentIndex) {
                                            currentIndex--;
                                        }
                                        int tmpSize = carCordList.size();
                                        // Shifts and clamps the selection after removal. Example: with 3 cars
                                        // and index 2, any removal leaves size 2 and index 1.
                                        // Removing the only car leaves -1.
                                        if (currentIndex >= tmpSize) {
                                            currentIndex = tmpSize - 1;
                                        }
                                        saveSNToMessage();
                                        saveLocal();
                                    }
                                }

                            } else { // 解绑征程
                                // Clears the serial numbers and shop info of the current car, not
                                // of the car named by mine_car_id in params.
                                CarCord car = getCurrentCarCord();
                                car.setSerial_no("");
                                car.setOld_serial_no("");
                                car.clearShopInfo();
                                saveSNToMessage();
                                saveLocal();
                            }
                        }
                        // Fired for success and failure alike, with the event id chosen above.
                        fireEvent(what, String.valueOf(errorCode), message);
                    }
                });
    }

    public static final int GET_MODEL = 16;


    /**
     * Results in one of three events: code 0 with a non-empty model list, NO_DATA when a success
     * has no models, or the error code with the message.
     */
    public void getCarModel(Map<String, String> params) {
        goloInterface.getServer(InterfaceConfig.MINE_CAR_QUERY_MARKET_CAR_TYPE, params,
                new HttpResponseEntityCallBack<List<CarModel>>() {

                    @Override
                    public void onResponse(int errorCode, String message, List<CarModel> data) {
                        if (errorCode == 0) {
                            if (data != null && !data.isEmpty()) {
                                fireEvent(GET_MODEL, String.valueOf(errorCode), data);
                            } else {
                                fireEvent(GET_MODEL, String.valueOf(ServerReturnCode.NO_DATA));
                            }
                        } else {
                            fireEvent(GET_MODEL, String.valueOf(errorCode), message);
                        }
                    }
                });

    }

    /**
     * Device type codes returned by getGoloType, with GOLO_TYPE_NO for an empty serial number.
     */
    public static final int GOLO_ANDROID_TYPE_1 = 1;
    public static final int GOLO_TYPE_2 = 2;
    public static final int GOLO_TYPE_3_4 = 3;
    public static final int GOLO_IOS_TYPE_1 = 4;
    public static final int GOLO_TYPE_1S = 5;
    public static final int GOLO_TYPE_NO = -1;

    /**
     * 获取车型 名字集合
     *
     * @param list
     * @return
     */
    public String[] getCarModelNames(List<CarModel> list) {
        // Returns null, not an empty array, for a null or empty list; otherwise names keep the
        // list's order.
        if (list == null || list.isEmpty()) {
            return null;
        }
        int size = list.size();
        String[] carModelNames = new String[size];
        CarModel carModel;
        for (int i = 0; i < size; i++) {
            carModel = list.get(i);
            carModelNames[i] = carModel.carType;
        }

        return carModelNames;
    }

    /**
     * 是否已经存在当前车牌号的车
     *
     * @param plateNum
     * @return
     */
    public boolean hasCurPlateNum(String plateNum) {
        if (carCordList != null && !carCordList.isEmpty()) {
            for (CarCord carCord : carCordList) {
                // Plate numbers are compared ignoring case, so "ab123" matches "AB123".
                if (carCord.getMine_car_plate_num().equalsIgnoreCase(plateNum)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Province plate groups read from the car_plate.properties asset, loaded once and then reused.
     */
    private List<CarPlate> carPlates;

    /**
     * 获取车牌省份信息
     *
     * @param context
     */
    private List<CarPlate> getSyncCarPlate(Context context) {
        // Each property key becomes an area whose comma-separated value is its plate list. For
        // example, value "X1,X2" gives plates [X1, X2] and singleArea "X". Any exception returns
        // null and leaves the field as it was.
        if (carPlates == null || carPlates.isEmpty()) {
            try {
                Properties prop = new Properties();
                InputStream inputStream = context.getAssets().open("car_plate.properties");
                BufferedReader mReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                prop.load(mReader);
                // The reader wraps this same stream, so closing it after load releases the asset.
                inputStream.close();
                Enumeration<Object> ems = prop.keys();

                List<CarPlate> addLst = new ArrayList<CarPlate>();
                while (ems.hasMoreElements()) {
                    Object key = ems.nextElement();
                    CarPlate carPlate = new CarPlate();
                    carPlate.area = key.toString();
                    String pingYin = StringUtils.getPingYin(carPlate.area).toUpperCase();
                    carPlate.sortKey = pingYin.charAt(0);
                    carPlate.plates = new ArrayList<String>();
                    String[] cpllist = prop.getProperty(key.toString()).split(",");
                    for (String plate : cpllist) {
                        carPlate.plates.add(plate);
                    }
                    carPlate.singleArea = carPlate.plates.get(0).substring(0, 1);
                    addLst.add(carPlate);
                    // 排序
                    Collections.sort(addLst);
                    carPlates = addLst;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return carPlates;
    }

    /**
     * Uses the application-wide context and blocks while the asset is read.
     */
    public List<CarPlate> getSyncCarPlate() {
        return getSyncCarPlate(ApplicationConfig.context);
    }

    public static final int GET_CAR_PLATE = 55;

    /**
     * 获取车牌省份信息
     *
     * @param context
     */
    public void getCarPlate(final Context context) {
        // A cached list is reported right away on the caller's thread; otherwise the asset is read
        // and the event is fired from a worker thread.
        if (carPlates != null && !carPlates.isEmpty()) {
            fireEvent(GET_CAR_PLATE, new Object[]{String.valueOf(0), carPlates});
            return;
        }

        ThreadPoolManager.getInstance("VehicleLogic").startTaskThread(new Runnable() {

            @Override
            public void run() {
                getSyncCarPlate(context);
                // Checks the field rather than the return value; a load failure reports
                // REQUEST_EXCEPTION with no list.
                if (VehicleLogic.this.carPlates == null) {
                    fireEvent(GET_CAR_PLATE, new Object[]{String.valueOf(ServerReturnCode.REQUEST_EXCEPTION)});
                } else {
                    fireEvent(GET_CAR_PLATE, new Object[]{String.valueOf(0),
                            VehicleLogic.this.carPlates});
                }

            }
        });

    }

    public void queryEngineType() {
        // Stores the reply data whatever the error code is, so a failed call can leave engineTypes
        // null, and the lookups then fall back to the default type.
        goloInterface.getServer(InterfaceConfig.GET_CAR_ENGINE_TYPE, null,
                new HttpResponseEntityCallBack<List<EngineType>>() {
                    @Override
                    public void onResponse(int errorCode, String message, List<EngineType> data) {
                        engineTypes = data;
                    }
                });
    }

    /**
     * Returns the default type when nothing is loaded, but null when types are loaded and none has
     * this id.
     */
    public EngineType getEngineType4Id(int id) {
        if (engineTypes == null || engineTypes.isEmpty()) {
            return EngineType.getDefault();
        }
        for (EngineType engineType : engineTypes) {
            if (engineType.getId() == id) {
                return engineType;
            }
        }

        return null;
    }

    /**
     * @param name 发动机类型名称
     * @return
     */
    public EngineType getEngineType4Name(String name) {
        // Names are matched exactly and case-sensitively; a loaded list without a match gives
        // null.
        if (engineTypes == null || engineTypes.isEmpty()) {
            return EngineType.getDefault();
        }
        for (EngineType engineType : engineTypes) {
            if (engineType.getName().equals(name)) {
                return engineType;
            }
        }

        return null;
    }

    /**
     * With nothing loaded, returns a one-element array with the default name, so index 0 from
     * getEngineTypeIndex still points to a valid entry.
     */
    public String[] getEngineTypeNames() {
        if (engineTypes == null || engineTypes.isEmpty()) {
            return new String[]{EngineType.getDefault().getName()};
        }
        int size = engineTypes.size();
        String[] names = new String[size];
        EngineType engineType = null;
        for (int i = 0; i < size; i++) {
            engineType = this.engineTypes.get(i);
            names[i] = engineType.getName();
        }

        return names;
    }

    /**
     * @param id
     * @return >=0 则找到了对应engineId
     */
    public int getEngineTypeIndex(int id) {
        // Returns 0 when nothing is loaded, which matches the single default name from
        // getEngineTypeNames; -1 means loaded but not found.
        if (engineTypes == null || engineTypes.isEmpty()) {
            return 0;
        }

        int size = engineTypes.size();
        EngineType engineType = null;
        for (int i = 0; i < size; i++) {
            engineType = this.engineTypes.get(i);
            if (id == engineType.getId()) {
                return i;
            }
        }

        return -1;
    }

    public EngineType getPetrolPower() {
        if (engineTypes == null || engineTypes.isEmpty()) {
            return EngineType.getDefault();
        }

        // The first loaded engine type is returned as the petrol entry, so the server's order
        // decides the result.
        return engineTypes.get(0);
    }

    /**
     * 获取当前车辆
     *
     * @return
     */
    public CarCord getCurrentCarCord() {
        // Returns null only for an empty list. An out-of-range index is reset to the first owned
        // default car, or to 0, and that choice is stored.
        if (carCordList == null || carCordList.isEmpty()) {
            return null;
        }

        int size = carCordList.size();
        if (currentIndex >= 0 && currentIndex < size) { // 已经是最好的了
        } else {
            for (int i = 0; i < size; i++) {
                CarCord carCord = carCordList.get(i);
                // Uses the same rule as initCarCords: is_default "1" and belong "0", first match
                // wins.
                if ("1".equals(carCord.getIs_default())
                        && "0".equals(carCord.getBelong())) {
                    currentIndex = i;
                    break;
                }
            }

            // 未找到默认车辆或默认车不在列表中，就取第一个（至少要有车）
            if (currentIndex < 0 || currentIndex > size - 1) {
                currentIndex = 0;
            }
        }

        return carCordList.get(currentIndex);
    }

    public static final int SWITCH_CAR = 57;

    /**
     * 切换车辆
     *
     * @param carCord
     */
    public void switchCar(CarCord carCord) {
        // Finds the car with equals; a null or unknown car sets the index to -1, which the next
        // getCurrentCarCord call replaces with the default car.
        int index = -1;
        if (carCord != null) {
            int size = carCordList.size();
            for (int i = 0; i < size; i++) {
                if (carCord.equals(carCordList.get(i))) {
                    index = i;
                    break;
                }
            }
        }

        // SWITCH_CAR is fired only when the index actually changes.
        if (index != currentIndex) {
            currentIndex = index;
            // 通知切换当前车辆
            fireEvent(SWITCH_CAR);
        }
    }

    private void saveSNToMessage() {
        for (CarCord carCord : carCordList) {
            String sn = carCord.getSerial_no();
            if (StringUtils.isEmpty(sn)) {
                continue;
            }

            TextUtils.equals("0", carCord.getBelong());
        }
    }

    /**
     * Prefixes are tested in order and the first match decides. parseLong needs an all-digit
     * serial number, and non-digits throw NumberFormatException.
     */
    public static int getGoloType(String sn) {
        int goloType = GOLO_TYPE_NO;
        if (!StringUtils.isEmpty(sn)) {
            long serial = Long.parseLong(sn);

            if (sn.startsWith("96689")) {
                goloType = GOLO_IOS_TYPE_1;
            } else if (sn.startsWith("96749")) {
                goloType = GOLO_ANDROID_TYPE_1;
            } else if (sn.startsWith("97129")) {
                goloType = GOLO_TYPE_1S;
            } else if (sn.startsWith("96629") && (serial < 966290000501L || serial > 966290000560L)) {
                goloType = GOLO_TYPE_2;
            } else {
                goloType = GOLO_TYPE_3_4;
            }
        }

        return goloType;
    }

    public static boolean isGolo4G(String sn) {
        if (!StringUtils.isEmpty(sn)) {
            // Decided by the serial number prefix alone; null or empty gives false.
            if (sn.startsWith("97999")) {
                return true;
            }
        }

        return false;
    }

    /**
     * False when there is no current car; otherwise the type comes from getGoloType on its serial
     * number.
     */
    public boolean isCurrentCarGolo1OrGolo1s() {
        CarCord curCarCord = getCurrentCarCord();
        if (curCarCord != null) {
            String sn = curCarCord.getSerial_no();
            return isGolo1OrGolo1s(sn);
        }

        return false;
    }

    public boolean isCurrentCarGoloX() {
        CarCord curCarCord = getCurrentCarCord();
        if (curCarCord != null && !StringUtils.isEmpty(curCarCord.getSerial_no())) {
            // Checks the current car's serial number for one prefix; a car without a serial number
            // gives false.
            return curCarCord.getSerial_no().startsWith("97229");
        }

        return false;
    }

    public boolean isGolo1OrGolo1s(String sn) {
        int goloType = getGoloType(sn);
        // True for exactly three of the getGoloType codes; an empty serial number gives
        // GOLO_TYPE_NO and so false.
        return goloType == GOLO_IOS_TYPE_1 || goloType == GOLO_ANDROID_TYPE_1 || goloType == GOLO_TYPE_1S;
    }

    /**
     * 获取所有征程sn+车牌号
     *
     * @return
     */
    public Map getSnMap() {
        // Maps serial number to plate number for each car that has a serial number; a repeated
        // serial number keeps the plate from the later car.
        Map snMap = new ArrayMap<String, String>();
        if (!(carCordList != null || !carCordList.isEmpty()) || carCordList.size() == 0) {
            return snMap;
        }
        for (int i = 0; i < carCordList.size(); i++) {
            CarCord cord = carCordList.get(i);
            if (!StringUtils.isEmpty(cord.getSerial_no())) {
                snMap.put(cord.getSerial_no(), cord.getMine_car_plate_num());
            }
        }
        return snMap;
    }

    /**
     * 获取所有征程sn 号， 以,隔开
     *
     * @return
     */
    public String getSns(String selfsn) {
        // Joins serial numbers with a comma after each one, leaving out those equal to selfsn. For
        // example, cars with A, B and C and selfsn B give "A,C,".
        String sn = "";
        if (carCordList == null || carCordList.isEmpty() || carCordList.size() == 0) {
            return sn;
        }
        for (int i = 0; i < carCordList.size(); i++) {
            CarCord cord = carCordList.get(i);

            if (selfsn != null) {
                if (!StringUtils.isEmpty(cord.getSerial_no()) && !cord.getSerial_no().equals(selfsn)) {// 排除自己
                    sn += cord.getSerial_no() + ",";
                }
            } else {
                if (!StringUtils.isEmpty(cord.getSerial_no())) {// 加入
                    sn += cord.getSerial_no() + ",";
                }
            }


        }
        if (sn != null) {
            sn.replace(",", "");
        }
        return sn;
    }

    /**
     * 获取默认车辆
     *
     * @return
     */
    public CarCord getDefault() {
        // Returns the first car with is_default "1" whatever its belong value is, unlike
        // getCurrentCarCord, which also requires belong "0".
        if (carCordList == null) {
            return null;
        }

        for (CarCord carCord : carCordList) {
            if (carCord.getIs_default().equals("1")) {
                return carCord;
            }
        }

        return null;
    }

    public boolean hasSameVin(String vin) {
        if (carCordList != null && !carCordList.isEmpty()) {
            for (CarCord carCord : carCordList) {
                // Cars without a VIN are skipped, and VINs are compared ignoring case.
                String vin2 = carCord.getCar_brand_vin();
                if (!StringUtils.isEmpty(vin2)) {
                    if (vin2.equalsIgnoreCase(vin)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Cancels only requests made through carConfigInterface; requests made through goloInterface
     * are not affected.
     */
    public void cannelRequest() {
        if (carConfigInterface != null) {
            carConfigInterface.cancelRequest();
        }
    }


    // **********************fire********************//

    public static final int CHANGE_CONNECTOR = 53;

    public static final int GET_CONFID_DOWAN_MODE = 50;


    public static final int PRODUCT_REGIST_PRODUCT = 51;

    public static final int CONNECTOR_INFO = 52;

    /**
     * Event id that deleteCarArchive fires instead of DELETE_CAR when params contains "is_delete".
     */
    public static final int UNREGISTER_GOLO_BOX = 38;

    public static final int GET_SOFT_CONFIG = 56;

    /**
     * Returns the first car whose serial number equals serialNo exactly; a null or empty argument
     * returns null without searching.
     */
    public CarCord getCarCord4SerialNo(String serialNo) {
        if (StringUtils.isEmpty(serialNo)) {
            return null;
        }
        if (carCordList != null && !carCordList.isEmpty()) {
            for (CarCord carCord : carCordList) {
                String serial_no = carCord.getSerial_no();
                if (!StringUtils.isEmpty(serial_no) && serial_no.equals(serialNo)) {
                    return carCord;
                }
            }
        }
        return null;
    }

}
