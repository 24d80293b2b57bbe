/*
 * Keeps a key-to-URL map of icon addresses that is cached in a private preferences file and
 * refreshed from the server through IconUrlsInterface. The map is static, so every instance shares
 * it. The constructor fills the map from the stored JSON only while it is empty. A successful
 * reply whose version differs from the stored one, or any reply when no version is stored yet,
 * rewrites the preferences and forces a reload. getUrl4Key reads the shared map, so an instance
 * must have been constructed first for the map to exist.
 */
package com.renvenix.golo3.interfaces.icons;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.tools.StringUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 应用icon地址管理
 *
 */
public class IconUrlsConfigLogic {

	/* 缓存文件名 */
	private static final String FILE_NAME = "icon_urls";

	/* 配置文件版本号 */
	private static final String VERSION = "config_no";

	/* 配置值 */
	private static final String VALUE = "icon";

	/**
	 * Shared by all instances and created lazily by setMap, so it stays null until the first
	 * constructor runs.
	 */
	private static Map<String, String> params;

	private IconUrlsInterface iconUrlsInterface;

	public IconUrlsConfigLogic(Context context) {
		setMap(false);
		iconUrlsInterface = new IconUrlsInterface(context);
	}


	/**
	 * 获取应用缓存的实例
	 */
	private SharedPreferences getIconUrlsPreferences() {
		return ApplicationConfig.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Returns 0 when no version has been stored yet, which the response handlers treat as a reason
	 * to overwrite.
	 */
	private int getVersion() {
		return getIconUrlsPreferences().getInt(VERSION, 0);
	}

	/**
	 * 从缓存中读取图片url列表
	 */
	private void setMap(boolean flag) {
		if (params == null) {
			params = new ArrayMap<String, String>();
		}
		// Without the flag, an already loaded map is kept, so later instances do not reread the
		// preferences; passing true forces a reload after a save.
		if (!params.isEmpty() && !flag) {
			return;
		}
		params.clear();
		String icon = getIconUrlsPreferences().getString(VALUE, "");
		// An empty or missing stored string leaves the map cleared.
		if (StringUtils.isEmpty(icon)) {
			return;
		}
		JSONObject paramsObject;
		// Each top-level key of the stored JSON object becomes a map entry with its string value;
		// a parse error stops the loop and keeps the entries added before it.
		try {
			paramsObject = new JSONObject(icon);
			Iterator<String> it = paramsObject.keys();
			while (it.hasNext()) {
				String key = it.next();
				String value = paramsObject.getString(key);
				params.put(key, value);
			}
		} catch (Exception e) {
		}
	}

	public void getIconsUrl() {
		Map<String, String> param = new ArrayMap<String, String>();
		param.put(VERSION, "" + getVersion());
		iconUrlsInterface.getIconUrls(param, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {
			@Override
			public void onResponse(int actionId, String errorCode, JSONObject entity) {
				if (actionId == 0 && entity != null) {
					int version = getVersion();
					int versionNew = entity.optInt(VERSION);
					// Example: stored 3 and server 4 writes 4, while stored 3 and server 3 skips
					// the write; a version missing from the reply reads as 0 and is stored as 0.
					if (version == 0 || version != versionNew) {
						SharedPreferences.Editor editor = getIconUrlsPreferences().edit();
						editor.putInt(VERSION, versionNew);
						editor.putString(VALUE, entity.optString(VALUE));
						editor.commit();
						setMap(true);
					}
				}
			}
		});
	}

	public void getIconsUrl(final BaseInterface.HttpResponseEntityCallBack<JSONObject> callBack) {
		Map<String, String> param = new ArrayMap<String, String>();
		param.put(VERSION, "" + getVersion());
		iconUrlsInterface.getIconUrls(param, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {
			@Override
			public void onResponse(int actionId, String errorCode, JSONObject entity) {
				if (actionId == 0 && entity != null) {
					int version = getVersion();
					int versionNew = entity.optInt(VERSION);
					if (version == 0 || version != versionNew) {
						SharedPreferences.Editor editor = getIconUrlsPreferences().edit();
						editor.putInt(VERSION, versionNew);
						editor.putString(VALUE, entity.optString(VALUE));
						editor.commit();
						setMap(true);
					}
				}
				// Runs for every response after any cache update, so the caller also sees
				// failures.
				callBack.onResponse(actionId, errorCode, entity);
			}
		});
	}

	public String getUrl4Key(String key) {
		if (StringUtils.isEmpty(key)) {
			return null;
		}
		if (params.containsKey(key)) {
			return params.get(key);
		}
		return null;
	}
	
	public static final class Config{
		/* 分享logo */
		public static final String SHARE_LOGO = "icon2";
		public static final String REPORT_TYPE_G = "icon1";
		public static final String REPORT_TYPE_A = "icon3";
		public static final String REPORT_TYPE_R = "icon4";
		public static final String REPORT_TYPE_T = "icon5";
		public static final String REPORT_TYPE_X = "icon6";
		
	}
}
