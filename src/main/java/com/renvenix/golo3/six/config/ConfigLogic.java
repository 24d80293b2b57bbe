/*
 * Resolves request actions to server addresses, caching them in a static map shared by all
 * instances and backed by the InterfaceTable database table. getInterfaceNoThread checks the map
 * first, then the table. requestConfigUrls runs that lookup on a pool thread; if no address is
 * found, it asks the server's CONFIG_URLS action for the full list, rewrites the table from the
 * response and looks the action up again. Results go back through ApplicationConfig.handler on the
 * main thread, and each pool task holds the lock on sync while it runs. ApplicationConfig must be
 * initialised first, since its context, handler and appInfo are dereferenced.
 */
package com.renvenix.golo3.six.config;

import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.db.InterfaceTable;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 后台返回的接口数据存储逻辑类
 */
public class ConfigLogic {

    private InterfaceTable mHelper;// 数据库数据操作类
    /**
     * Shared by every instance and created by the first constructor; an action is cached after its
     * first table lookup, whatever that lookup returned.
     */
    private static Map<String, String> configsMap;
    /**
     * Zero-length array used only as the monitor for the request tasks.
     */
    private static byte[] sync = new byte[0];

    public ConfigLogic() {
        mHelper = new InterfaceTable();
        if (configsMap == null)
            configsMap = new ArrayMap<String, String>();
    }


    /**
     * @param action 请求类型
     * @return 请求地址
     * @Description: 根据请求类型获取相应的请求地址
     */
    public String getInterfaceNoThread(String action) {
        // The map is checked first, so a cached miss is returned as is without asking the table
        // again; containsKey is true even when the stored value is null or empty.
        if (configsMap.containsKey(action))
            return configsMap.get(action);
        else if (action.equals(InterfaceConfig.CONFIG_URLS)) {
            StringBuffer sb = new StringBuffer(ApplicationConfig.appInfo.curPath)
                    .append("/?action=").append(InterfaceConfig.CONFIG_URLS);
            return sb.toString();
        } else {
            // Any other action falls back to the table and is cached even when the table has
            // nothing for it.
            configsMap.put(action, mHelper.searchValue4Key(action));
        }
        return configsMap.get(action);
    }

    /**
     * @param action   请求类型
     * @param callBack 结果回调
     * @Description: 获取请求地址
     */
    public void requestConfigUrls(final String action,
                                  final BaseInterface.HttpResponseEntityCallBack<String> callBack) {
        // An empty action fails at once on the caller's thread with REQUEST_EXCEPTION, without posting to the
        // handler.
        if (StringUtils.isEmpty(action)) {
            callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context
                            .getString(R.string.request_exception),
                    null);
            return;
        }

        // The lookup and any server refresh run on the pool thread named ConfigLogic; only the
        // callbacks return to the main thread.
        ThreadPoolManager.getInstance("ConfigLogic").startTaskThread(new Runnable() {
            @Override
            public void run() {
                synchronized (sync) {

                    // A cached or stored address is posted back with code 0 and an empty message.
                    final String value = getInterfaceNoThread(action);
                    if (!StringUtils.isEmpty(value)) {
                        ApplicationConfig.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onResponse(0, "", value);
                            }
                        });

                    } else {
                        // On a miss, the stored list version and area are read through the same
                        // lookup and cached; only null becomes "0.0.0" or "1", and an empty stored
                        // value is sent as is.
                        String version = getInterfaceNoThread(InterfaceConfig.CONFIG_NO);// 获取版本号
                        String area = getInterfaceNoThread(InterfaceConfig.CONFIG_AREA);// 获取地区


                        if (version == null)
                            version = "0.0.0";
                        if (area == null)
                            area = "1";
                        Map<String, String> params = new ArrayMap<>();

                        params.put(InterfaceConfig.CONFIG_NO, version);
                        params.put(InterfaceConfig.CONFIG_AREA, area);
                        params.put("app_id", ApplicationConfig.appInfo.app_id);
                        GoloInterface httpRequest = new GoloInterface(ApplicationConfig.context);
                        httpRequest.getSyncServer(InterfaceConfig.CONFIG_URLS, params, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {
                            @Override
                            public void onResponse(int errorCode, String errorMsg, JSONObject json) {
                                // A null json means the request produced nothing usable, and
                                // REQUEST_EXCEPTION is posted instead.
                                if (json != null) {
                                    // Merges the returned urls into the map and rewrites the table
                                    // before the action is looked up again.
                                    handlerConfigUrls(json);
                                    // The action is looked up again after the refresh; an absent
                                    // or empty address still reports REQUEST_EXCEPTION.
                                    final String url = getInterfaceNoThread(action);

                                    ApplicationConfig.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (StringUtils.isEmpty(url))
                                                callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION, ApplicationConfig.context
                                                                .getString(R.string.request_exception)
                                                        , null);
                                            else callBack.onResponse(0, "", url);
                                        }
                                    });

                                } else {
                                    ApplicationConfig.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION,
                                                    ApplicationConfig.context
                                                            .getString(R.string.request_exception)
                                                    , null);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * @param json 接口返回数据
     * @Description: 处理反回的接口信息
     */
    private void handlerConfigUrls(JSONObject json) {
        // Expects an object with a "urls" array of key/value objects plus top-level "area" and
        // "version"; if the array is missing or empty, nothing changes, including area and
        // version.
        if (json == null) {
            return;
        } else {
            List<JSONObject> result = new ArrayList<JSONObject>();
            JSONArray url_array = json.optJSONArray("urls");
            if (url_array != null) {
                int length = url_array.length();
                if (length > 0) {
                    // Each entry updates the map at once, before the table is rewritten, so the
                    // cache holds the response even if the database step below throws.
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = url_array.optJSONObject(i);
                        result.add(url_array.optJSONObject(i));
                        configsMap.put(jsonObject.optString("key"),
                                jsonObject.optString("value"));
                    }
                    try {
                        // area and version are stored as two extra rows keyed CONFIG_AREA and
                        // CONFIG_NO, where the next refresh in requestConfigUrls reads them; a
                        // missing field is stored as an empty string.
                        result.add(new JSONObject().put("key", InterfaceConfig.CONFIG_AREA)
                                .put("value", json.optString("area")));
                        result.add(new JSONObject().put("key", InterfaceConfig.CONFIG_NO)
                                .put("value", json.optString("version")));
                        configsMap.put(InterfaceConfig.CONFIG_AREA,
                                json.optString("area"));
                        configsMap.put(InterfaceConfig.CONFIG_NO,
                                json.optString("version"));

                        // The whole table is replaced, so actions absent from this response
                        // disappear from the database but stay in the map until clearTable.
                        mHelper.deleteTable();
                        mHelper.insertArray(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 清除配置
     */
    public void clearTable() {
        // Clears both layers, so the next lookup of any action goes back to the table and is
        // cached again.
        mHelper.deleteTable();
        configsMap.clear();

    }

}
