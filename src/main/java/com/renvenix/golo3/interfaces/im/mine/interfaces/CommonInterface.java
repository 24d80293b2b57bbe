/*
 * Reads and writes the user's common settings on the server. getCommonInfo fetches the settings
 * and turns the JSON reply into a CommonInfo, including the list of do-not-disturb periods.
 * setCommonSet and setNotDisturbTime post to the same settings endpoint with different parameter
 * sets. getAdvert forwards an advert list request with the caller's parameters. Every method
 * reports through the caller's callback, and getCommonInfo hands over a parsed object or null
 * instead of raw JSON.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.im.mine.model.CommonInfo;
import com.renvenix.golo3.interfaces.im.mine.model.NotDisturbTime;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class CommonInterface extends GoloInterface {
	public CommonInterface(Context context) {
		super(context);
	}

	public void getCommonInfo(final BaseInterface.HttpResponseEntityCallBack<CommonInfo> httpResponseEntityCallBack) {
		Map<String, String> params = new HashMap<String, String>();
		getServer(InterfaceConfig.USER_GET_COMMON, params, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {
			@Override
			public void onResponse(int actionId, String errorCode, JSONObject entity) {
				// On failure the caller gets null; on success it gets a CommonInfo even when the
				// entity is null, in which case no field is set.
				if (actionId == 0) {
					CommonInfo commonInfo = new CommonInfo();
					try {
						if (null != entity) {
							// Server size codes are mapped to point sizes, for example "2" becomes
							// "15"; codes other than 1, 2 and 3 leave the font size unset.
							String tempStr = entity.optString("fontsize");
							if (!StringUtils.isEmpty(tempStr)) {
								if ("1".equals(tempStr)) {
									commonInfo.setFontsize("13");
								} else if ("2".equals(tempStr)) {
									commonInfo.setFontsize("15");
								} else if ("3".equals(tempStr)) {
									commonInfo.setFontsize("20");
								}
							}

							// For each text field, an empty or absent value is skipped and
							// CommonInfo keeps its default.
							tempStr = entity.optString("background");
							if (!StringUtils.isEmpty(tempStr)) {
								commonInfo.setBackground(tempStr);
							}

							tempStr = entity.optString("earpiece");
							if (!StringUtils.isEmpty(tempStr)) {
								commonInfo.setEarpiece(tempStr);
							}

							tempStr = entity.optString("is_shock");
							if (!StringUtils.isEmpty(tempStr)) {
								commonInfo.setIsShock(tempStr);
							}
							tempStr = entity.optString("sound");
							if (!StringUtils.isEmpty(tempStr)) {
								commonInfo.setSound(tempStr);
							}
							tempStr = entity.optString("gsound");
							if (!StringUtils.isEmpty(tempStr)) {
								commonInfo.setGsound(tempStr);
							}
							tempStr = entity.optString("is_accept");
							if (!StringUtils.isEmpty(tempStr)) {
								commonInfo.setIsAccept(tempStr);
							}
							tempStr = entity.optString("currency");
							if (!StringUtils.isEmpty(tempStr)) {
								commonInfo.setCurrency(tempStr);
							}
							tempStr = entity.optString("help");
							if (!StringUtils.isEmpty(tempStr)) {
								commonInfo.setHelp(tempStr);
							}
							tempStr = entity.optString("disturb_time");
							if (!StringUtils.isEmpty(tempStr)) {
								// Backslashes are stripped first so that an escaped array string
								// can be parsed as JSON.
								tempStr = tempStr.replace("\\", "");
								JSONArray jsonArray = new JSONArray(tempStr);
								ArrayList<NotDisturbTime> notDisturbTimes = new ArrayList<NotDisturbTime>();
								NotDisturbTime notDisturbTime;
								JSONObject jsonObject;

								// Each array element becomes one NotDisturbTime, added even when
								// it has neither isOn nor time.
								for (int i = 0; i < jsonArray.length(); i++) {
									jsonObject = jsonArray.optJSONObject(i);
									notDisturbTime = new NotDisturbTime();

									tempStr = jsonObject.optString("isOn");
									if (!StringUtils.isEmpty(tempStr)) {
										notDisturbTime.setIsOn(tempStr);
									}

									tempStr = jsonObject.optString("time");
									if (!StringUtils.isEmpty(tempStr)) {
										// The time is expected as "from-to"; for example
										// "22:00-07:00" splits into from "22:00" and to "07:00".
										String[] times = tempStr.split("-");
										notDisturbTime.setFromTime(times[0]);
										notDisturbTime.setToTime(times[1]);
									}
									notDisturbTimes.add(notDisturbTime);
								}
								commonInfo.setNotDisturbTimes(notDisturbTimes);
							}
							// A value of "[]" counts as no auto-recharge setting and is left
							// unset.
							if (entity.has("auto_recharge") && !StringUtils.isEmpty(entity.getString("auto_recharge")) && !"[]".equals(entity.getString("auto_recharge"))) {
								commonInfo.setAutoRecharge(entity.getString("auto_recharge"));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} finally {
						// Runs even after a JSONException, so the caller receives the CommonInfo
						// with whatever fields were parsed before the error.
						httpResponseEntityCallBack.onResponse(actionId, errorCode, commonInfo);
					}

				} else {
					httpResponseEntityCallBack.onResponse(actionId, errorCode, null);
				}
			}
		});
	}

	/**
	 * @param help
	 *            是否允许设置推荐给他人 0 不允许 1允许
	 * @param is_accept
	 *            是否接收添加好友请求1允许0不允许
	 * @param sound
	 *            声音 0无声音 1 有声音
	 * @param is_shock
	 *            震动 0没有 1 有
	 * @param earpiece
	 *            0听筒 1扬声器（设置成扬声器之后想弹出信息对话框，提示用户戴上耳机以后方能听到声音）
	 * @param fontsize
	 *            1.小 2 中（默认） 3大
	 */
	public void setCommonSet(String help,
			String is_accept, String sound,
			String is_shock, String earpiece,
			 String fontsize, String currency,
			final BaseInterface.HttpResponseEntityCallBack httpResponseEntityCallBack) {
		Map<String, String> params = new ArrayMap<String, String>();

		// help, fontsize and currency are sent only when they are non-null; the other four are put
		// whatever their value.
		if (help != null) {
			params.put("help", help);
		}
		params.put("is_accept", is_accept);
		params.put("is_shock", is_shock);
		params.put("sound", sound);
		params.put("earpiece", earpiece);
		
		if (fontsize != null) {
			params.put("fontsize", fontsize);
		}
		
		if (currency !=null) {
			params.put("currency", currency);
		}
		
		postServer(InterfaceConfig.USER_SET_CONF, params, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {
			@Override
			public void onResponse(int actionId, String errorCode, JSONObject entity) {
				httpResponseEntityCallBack.onResponse(actionId, errorCode, entity);
			}
		});
	}

	/**
	 * 设置免打扰时间段
	 * 
	 * @param select_time
	 *            选择时间段り范例日期-日期;
	 *            :设置多个时间（多个".');)分开设置sting.
	 * @param httpResponseEntityCallBack
	 */
	public void setNotDisturbTime(String select_time, BaseInterface.HttpResponseEntityCallBack httpResponseEntityCallBack) {
		// Posts to the same endpoint as setCommonSet but with only disturb_time, and passes the
		// caller's callback through without wrapping.
		Map<String, String> params = new ArrayMap<String, String>();
		params.put("disturb_time", select_time);
		postServer(InterfaceConfig.USER_SET_CONF, params, httpResponseEntityCallBack);
	}

	/**
	 * 获取广告
	 * 
	 * @param httpResponseEntityCallBack
	 */
	public void getAdvert(Map<String, String> params, final BaseInterface.HttpResponseEntityCallBack<JSONArray> httpResponseEntityCallBack) {
		// The caller's params map is sent as given, and the JSON array result is forwarded
		// unchanged.
		getServer(InterfaceConfig.PUBLIC_ADVERT_LIST, params, new BaseInterface.HttpResponseEntityCallBack<JSONArray>() {
			@Override
			public void onResponse(int actionId, String errorCode, JSONArray entity) {
				httpResponseEntityCallBack.onResponse(actionId, errorCode, entity);
			}
		});
	}

}
