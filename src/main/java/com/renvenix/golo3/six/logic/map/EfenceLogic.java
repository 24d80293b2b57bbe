/*
 * Wraps the server's electronic-fence calls for one vehicle serial number: listing, creating,
 * deleting, renaming and resizing fences. Each public method builds a string parameter map and
 * hands it to the inherited goloInterface with an anonymous callback, then returns at once. The
 * outcome arrives later through fireEvent, with one of the constants below as the event id and the
 * return code as a string as the first argument. List and modify events add a second argument, the
 * parsed fence list or the updated fence, which is null when the code is not 0 or parsing fails.
 */
package com.renvenix.golo3.six.logic.map;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.map.model.EFence;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EfenceLogic extends BaseLogic {
	
	/**
	 * 电子围栏信息－－－获取车辆围栏列表
	 */
	public static final int EFENCE_LIST = 1;
	/**
	 * 电子围栏信息－－－创建围栏结果
	 */
	public static final int EFENCE_ADD = 2;
	/**
	 * 电子围栏信息－－－删除围栏结果
	 */
	public static final int EFENCE_DELETE = 3;
	/**
	 * 电子围栏信息－－－修改围栏名称
	 */
	public static final int EFENCE_EDIT_NAME = 4;
	/**
	 * 电子围栏信息－－－修改围栏
	 */
	public static final int EFENCE_MODIFY = 5;
	/**
	 * 电子围栏信息－－－车辆实时位置的经纬度
	 */
	public static final int GET_CAR_LOCATION = 6;

	public EfenceLogic(Context context) {
		super(context);
	}
	
	/**
	 * Asks for all fences of serial_no and fires EFENCE_LIST with {code, List<EFence>}. A
	 * successful reply with a null or empty array fires null rather than an empty list, so
	 * listeners must read null as "no fences" as well as failure.
	 */
	public void getEfenceList(String serial_no) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("serial_no", serial_no);
		params.put("is_wgs", "1");
		goloInterface.getServer(InterfaceConfig.GET_EFNCE_INFO, params, new BaseInterface.HttpResponseEntityCallBack<JSONArray>() {

			@Override
			public void onResponse(int returnCode, String message, JSONArray response) {
				if (returnCode == 0) {
					List<EFence> fences = new ArrayList<EFence>();
					try {
						if (response == null || response.length() <= 0) {
							fireEvent(EFENCE_LIST, new Object[] { String.valueOf(returnCode), null });
							return;
						}
						for (int i = 0; i < response.length(); i++) {
							JSONObject json = (JSONObject) response.opt(i);
							EFence fence = new EFence();
							// bounds_id, name and desc are required. A missing one throws
							// JSONException, which drops the whole list, not just this entry.
							fence.setBounds_id(json.getString("bounds_id"));
							fence.setName(json.getString("name"));
							fence.setDescribe(json.getString("desc"));
							// if_on is optional; when it is absent, setIf_on is not called and the
							// fence keeps its unset value.
							if(json.has("if_on")){
								fence.setIf_on(json.getInt("if_on"));
							}
							// serial_no and group_id are copied only when present and non-empty,
							// so an empty string from the server is never stored on the fence.
							if (json.has("serial_no") && !StringUtils.isEmpty(json.getString("serial_no"))) {
								fence.setSerial_no(json.getString("serial_no"));
							}
							if (json.has("group_id") && !StringUtils.isEmpty(json.getString("group_id"))) {
								fence.setGroup_id(json.getString("group_id"));
							}
							// Bounds and centre arrive as strings and are parsed here, e.g.
							// "22.5431" becomes 22.5431.
							fence.setMin_latitude(Double.parseDouble(json.getString("min_latitude")));
							fence.setMin_longitude(Double.parseDouble(json.getString("min_longitude")));
							fence.setMax_latitude(Double.parseDouble(json.getString("max_latitude")));
							fence.setMax_longitude(Double.parseDouble(json.getString("max_longitude")));
							fence.setCenter_latitude(Double.parseDouble(json.getString("center_latitude")));
							fence.setCenter_longitude(Double.parseDouble(json.getString("center_longitude")));
							// optString yields an empty string instead of throwing when if_sms is
							// missing.
							fence.setIf_sms(json.optString("if_sms"));
							fences.add(fence);
						}
						fireEvent(EFENCE_LIST, new Object[] { String.valueOf(returnCode), fences });
					} catch (JSONException e1) {
						// A JSONException discards the fences parsed so far and reports null
						// alongside the success code "0".
						fireEvent(EFENCE_LIST, new Object[] { String.valueOf(returnCode), null });
						e1.printStackTrace();
					}
				} else {
					fireEvent(EFENCE_LIST, new Object[] { String.valueOf(returnCode), null });
				}

			}

		});

	}
	
	/**
	 * 电子围栏信息－－－创建围栏
	 * @param if_on:是否开启；name:围栏名称；serial_no：序列号；min_latitude：最小纬度；min_longitude：最小经度；max_latitude：最大纬度；max_longitude：最大经度；
	 */
	public void addEfence(String if_on, String name, String serial_no, double min_latitude, double min_longitude, double max_latitude, double max_longitude) {
		// Coordinates become text with Double's default formatting, e.g. 113.9 becomes "113.9".
		// if_sms is always sent as "0" and if_on is passed through as given. EFENCE_ADD carries
		// only the return code, so the new fence's id is not returned to listeners.
		Map<String, String> params = new HashMap<String, String>();
		params.put("name",name);
		params.put("serial_no", serial_no);
		params.put("min_latitude", min_latitude+"");
		params.put("max_latitude", max_latitude+"");
		params.put("min_longitude", min_longitude+"");
		params.put("max_longitude", max_longitude+"");
		params.put("is_wgs", "1");
		params.put("if_sms", "0");
		params.put("if_on", if_on);
		goloInterface.postServer(InterfaceConfig.SAVE_EFENCE, params, new BaseInterface.HttpResponseEntityCallBack<String>() {

			@Override
			public void onResponse(int returnCode, String message, String response) {
				fireEvent(EFENCE_ADD, new Object[] { String.valueOf(returnCode) });
			}
		});
	}
	
	/**
	 * 电子围栏信息－－－删除围栏
	 * @param serial_no：序列号；id：围栏id；
	 */
	public void deleteEFence(String serial_no,String id) {
		// Removes fence id for serial_no. The response body is ignored and EFENCE_DELETE carries
		// only the return code.
		Map<String, String> params = new HashMap<String, String>();
		params.put("serial_no", serial_no);
		params.put("id", id);
		goloInterface.postServer(InterfaceConfig.DELETE_EFENCE, params, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

			@Override
			public void onResponse(int returnCode, String message, JSONObject response) {
				fireEvent(EFENCE_DELETE, new Object[] {String.valueOf(returnCode)});
			}

		});
	}
	
	/**
	 * 电子围栏信息－－－地图－－修改围栏位置<br>
	 * 进入编辑围栏状态，修改围栏范围，以及保存围栏<br>
	 * 修改围栏范围结束围栏范围
	 * @param 
	 * efence：要修改的围栏；min_latitude：最小纬度；min_longitude：最小经度；max_latitude：最大纬度；max_longitude：最大经度；
	 */
	public void setEfenceLat(final EFence efence, final double min_latitude, final double min_longitude, final double max_latitude, final double max_longitude) {
		// The fence's id, name and if_on are resent with the new bounds; serial_no is added only
		// when it is set on the fence.
		Map<String,String> params = new HashMap<String, String>();
		params.put("min_latitude", min_latitude+"");
		params.put("max_latitude", max_latitude+"");
		params.put("min_longitude", min_longitude+"");
		params.put("max_longitude", max_longitude+"");
		if(!StringUtils.isEmpty(efence.getSerial_no())){
			params.put("serial_no", efence.getSerial_no());
		}
		params.put("id", efence.getBounds_id());
		params.put("name",efence.getName());
		params.put("if_on", efence.getIf_on() + "");
		params.put("is_wgs", "1");
		goloInterface.postServer(InterfaceConfig.EDITE_EFENCE, params, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

			@Override
			public void onResponse(int returnCode, String message, JSONObject response) {
				// On success a new EFence is built instead of changing the argument, so the
				// caller's object keeps its old bounds. The centre is the midpoint of the bounds:
				// min_latitude 30.0 and max_latitude 30.2 give 30.1. On failure the event's fence
				// is null.
				EFence fence = null;
				if (returnCode == 0) {
					fence = new EFence();
					fence.setBounds_id(efence.getBounds_id());
					fence.setCenter_latitude((min_latitude + max_latitude)/2);
					fence.setCenter_longitude((min_longitude + max_longitude)/2);
					fence.setCheck(efence.isCheck);
					fence.setDescribe(efence.getDescribe());
					fence.setIf_on(efence.getIf_on());
					fence.setIf_sms(efence.getIf_sms());
					fence.setGroup_id(efence.getGroup_id());
					fence.setName(efence.getName());
					fence.setSerial_no(efence.getSerial_no());
					fence.setMin_latitude(min_latitude);
					fence.setMin_longitude(min_longitude);
					fence.setMax_latitude(max_latitude);
					fence.setMax_longitude(max_longitude);
				}
				fireEvent(EFENCE_MODIFY, new Object[] {String.valueOf(returnCode), fence});
			}

		});
	}
	
	/**
	 * 电子围栏信息－－－修改围栏名
	 * @param serial_no：序列号；id：围栏id;name:围栏名称;
	 */
	public void modifyName(String name, String serial_no, String id) {
		// Uses the same edit endpoint as setEfenceLat but sends only name, serial_no and id.
		// EFENCE_EDIT_NAME carries only the return code.
		Map<String,String> params = new HashMap<String, String>();
		params.put("name",name);
		params.put("serial_no", serial_no);
		params.put("id", id);
		goloInterface.postServer(InterfaceConfig.EDITE_EFENCE, params, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

			@Override
			public void onResponse(int returnCode, String message, JSONObject response) {
				fireEvent(EFENCE_EDIT_NAME, new Object[] {String.valueOf(returnCode)});
			}

		});
	}

}
