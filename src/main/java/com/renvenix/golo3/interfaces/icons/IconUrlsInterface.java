/*
 * Sends the icon-URL configuration request through the inherited goloInterface and hands the
 * server's action id, error code and JSON entity unchanged to the caller's callback.
 */
package com.renvenix.golo3.interfaces.icons;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.logic.BaseLogic;

import java.util.Map;

import org.json.JSONObject;

/**
 * ICON配置接口
 *
 */
public class IconUrlsInterface extends BaseLogic {

	public IconUrlsInterface(Context context) {
		super(context);
	}
	
	/**
	 * The params map is sent as given; IconUrlsConfigLogic puts the cached version number in it.
	 */
	public void getIconUrls(Map<String, String> params, final BaseInterface.HttpResponseEntityCallBack<JSONObject> callBack) {
		goloInterface.getServer(InterfaceConfig.CONFIG_ICON_URLS, params,  new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {
			@Override
			public void onResponse(int actionId, String errorCode, JSONObject entity) {
				callBack.onResponse(actionId, errorCode, entity);
			}
		});
	}

}
