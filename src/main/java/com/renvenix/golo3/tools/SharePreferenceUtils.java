/*
 * Reads and writes app settings as key-value pairs in an Android SharedPreferences store, one
 * getter and setter for each setting. The store is chosen at construction: the no-argument
 * constructor, and so the getInstance singleton, uses a store named after the current user ID,
 * while the other constructors use "user_info" or a given name. Setters write with commit, which
 * saves synchronously before returning. Some keys are built from a caller-supplied prefix or
 * suffix. The GPS coordinate entries pack several records into one comma-separated string.
 */
package com.renvenix.golo3.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renvenix.golo3.six.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 存储值的
 */
public class SharePreferenceUtils {
	/**
	 * volatile is needed for the double-checked locking in getInstance, so that other threads see
	 * a fully built instance.
	 */
	private static volatile SharePreferenceUtils mSharePreferenceUtils = null;
	SharedPreferences spInfo = null;

	public SharePreferenceUtils() {
		// The user ID is read once here, so the singleton keeps the store of whichever user was
		// current when it was first created.
		spInfo = ApplicationConfig.context.getSharedPreferences(ApplicationConfig.getUserId(), Context.MODE_PRIVATE);
	}

	public SharePreferenceUtils(Context context) {
		spInfo = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	}

	public SharePreferenceUtils(Context context, String storeName) {
		spInfo = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
	}

	public static SharePreferenceUtils getInstance() {
		if(mSharePreferenceUtils == null) {
			synchronized (SharePreferenceUtils.class) {
				// The second null check inside the lock stops two threads that both passed the
				// first check from each building an instance.
				if(mSharePreferenceUtils == null) {
					mSharePreferenceUtils = new SharePreferenceUtils();
				}
			}
		}
		return mSharePreferenceUtils;
	}

	public void setSerialNo(String serialNo){
		// commit writes to disk before returning; its boolean result is dropped here, as in most
		// setters.
		spInfo.edit().putString("serialno", serialNo).commit();
	}

	public String getSerialNo(){
		// Returns null when no serial number has been saved, while most other string getters here
		// default to "".
		return spInfo.getString("serialno", null);
	}
	public void setMineCarId(String mineCarId){
		spInfo.edit().putString("mine_car_id", mineCarId).commit();
	}

	public String getMineCarId(){
		return spInfo.getString("mine_car_id", "");
	}
	public void setUserId(String userId){
		spInfo.edit().putString("lx_user_id", userId).commit();
	}
	public void setAliPayName(String aliPayName){
		spInfo.edit().putString("lx_alipay_user_name", aliPayName).commit();
	}
	public void setMobile(String mobile){
		spInfo.edit().putString("lx_mobile_account", mobile).commit();
	}

	public String getMobile(){
		return spInfo.getString("lx_mobile_account", "");
	}
	public String getAlipayName(){
		return spInfo.getString("lx_alipay_user_name", "");
	}
	public void setAliPayCount(String aliPayCount){
		spInfo.edit().putString("lx_alipay_user_count", aliPayCount).commit();
	}
	public String getAlipayCount(){
		return spInfo.getString("lx_alipay_user_count", "");
	}

	public String getUserId(){
		return spInfo.getString("lx_user_id", "");
	}

	public void setUserToken(String token){
		spInfo.edit().putString("lx_user_token", token).commit();
	}
	public String getUserToken(){
		return spInfo.getString("lx_user_token", "");
	}
	public void setToken2(String token2){
		spInfo.edit().putString("token2", token2).commit();
	}
	public String getToken2(){
		return spInfo.getString("token2", "");
	}
	public void setCarLogoUrl(String carLogoUrl){
		spInfo.edit().putString("logo_url", carLogoUrl).commit();
	}
	public String getCarLogoUrl(){
		return spInfo.getString("logo_url", "");
	}
	public void setIsBelong(String isBelong){
		spInfo.edit().putString("belong", isBelong).commit();
	}
	public String getIsBelong(){
		// Defaults to the string "0", not to an empty string.
		return spInfo.getString("belong", "0");
	}
	public void setUnitStandards(int unit){
		spInfo.edit().putInt("data_stream_unit", unit).commit();
	}
	/**
	 * The no-argument overload below passes 0 as the default.
	 */
	public int getUnitStandards(int defaultValue){
		return spInfo.getInt("data_stream_unit", defaultValue);
	}
	public int getUnitStandards(){
		return getUnitStandards(0);
	}
	public boolean setMapZoomValue(String flagValue, float zoom){
		// The key is flagValue followed by "mapzoomvalue", so each flag keeps its own zoom. An
		// empty flag stores nothing and returns false, and the getter returns 17.0 for a flag with
		// no saved value.
		if(!StringUtils.isEmpty(flagValue)){
			spInfo.edit().putFloat(flagValue
					+ "mapzoomvalue", zoom).commit();
			
			return true;
		}
		return false;
	}
	public float getMapZoomValue(String flagValue){
		return spInfo.getFloat(flagValue+"mapzoomvalue", 17.0f);
	}
	/**
	 * 删除自动弹出的dialog 对话框是否选择状态
	 * @param ischeck
	 */
	public void setRealtimeTrackDialogState(Boolean ischeck){
		spInfo.edit().putBoolean("realtimetrackdiag", ischeck).commit();
	}
	public Boolean getRealtimeTrackDialogState(){
		return spInfo.getBoolean("realtimetrackdiag", false);
	}
	
	public void setShareTrackDialogState(Boolean ischeck){
		spInfo.edit().putBoolean("sharetrackdiag", ischeck).commit();
	}
	public Boolean getShareTrackDialogState(){
		return spInfo.getBoolean("sharetrackdiag", false);
	}
	public void setShareCarDirecAngle(String ticket, float dirangle){
		// Keyed by ticket plus "cardirectangle". A null ticket is ignored, and the getter returns
		// 0 for a ticket that was never saved.
		if(ticket != null)
			spInfo.edit().putFloat(ticket+"cardirectangle", dirangle).commit();
	}
	public float getShareCarDirecAngle(String ticket){
		return spInfo.getFloat(ticket+"cardirectangle", 0f);
	}
	/**
	 * 设置勇度GPS测试坐标
	 * 缓存 ticket lon lat
	 * @param ticket
	 * @param latCoord
	 * @param lonCoord
	 */
	public void setYongduGpsPos(String ticket, String latCoord, String lonCoord){
		// All tickets share the single "yongdugps" value, made of comma-separated records in the
		// form "ticket&lon&lat". Longitude comes before latitude even though the parameters are
		// given in the other order. A null ticket is ignored.
		if(ticket != null){
			String strValue = spInfo.getString("yongdugps", "");
			StringBuffer strBuffer = new StringBuffer(strValue);
			if("".equals(strBuffer.toString())){
				spInfo.edit().putString("yongdugps", strBuffer.append(ticket+"&"+lonCoord+"&"+latCoord).toString()).commit();
			}else if(!strValue.contains(ticket)){
				spInfo.edit().putString("yongdugps", strBuffer.append(","+ticket+"&"+lonCoord+"&"+latCoord).toString()).commit();
			}else{
				StringBuffer tmpBuffer = new StringBuffer();
				String[] splitArray = strValue.split(",");
				for (int i = 0; i < splitArray.length; i++) {
					// Keeps each record whose first '&' field differs from this ticket, adding a
					// trailing comma to each, then appends the new record last. For example,
					// "t1&1&2,t2&3&4" set with t1, lon 5, lat 6 becomes "t2&3&4,t1&5&6".
					if(!splitArray[i].split("&")[0].equals(ticket)){
						tmpBuffer.append(splitArray[i]+",");
					}
				}
				tmpBuffer.append(ticket+"&"+lonCoord+"&"+latCoord);
				spInfo.edit().putString("yongdugps", tmpBuffer.substring(0, tmpBuffer.length())).commit();
			}
		}
	}
	/**
	 * 移除勇度GPS测试坐标
	 * @param ticket
	 */
	public void removeYongduGpsPos(String ticket){
		if(ticket != null){
			String strValue = spInfo.getString("yongdugps", "");
			StringBuffer strBuffer = new StringBuffer();
			// The kept records are joined with trailing commas and the final comma is cut off; if
			// none remain, the key is set to "" rather than removed. Removing t1 from
			// "t1&1&2,t2&3&4" leaves "t2&3&4".
			if(strValue.contains(ticket)){
				String[] splitArray = strValue.split(",");
				for (int i = 0; i < splitArray.length; i++) {
					if(!splitArray[i].split("&")[0].equals(ticket)){
						strBuffer.append(splitArray[i]+",");
					}
				}
				if(strBuffer.length() > 0)
					spInfo.edit().putString("yongdugps", strBuffer.substring(0, strBuffer.length()-1)).commit();
				else
					spInfo.edit().putString("yongdugps", "").commit();
			}
		}
	}
	/**
	 * 清除所有勇度GPS测试坐标
	 */
	public void removeAllYongduGpsPos(){
		spInfo.edit().remove("yongdugps").commit();
	}
	/**
	 * 获取所有勇度GPS测试坐标
	 * @return
	 */
	public List<String> getAllYongduGpsPos(){
		// Returns the raw "ticket&lon&lat" records in stored order, or an empty list when none are
		// saved.
		String strValue = spInfo.getString("yongdugps", "");
		List<String> lsTickets = new ArrayList<String>();
		if(!"".equals(strValue)){
			String[] splitArray = strValue.split(",");
			for (int i = 0; i < splitArray.length; i++) {
				lsTickets.add(splitArray[i]);
			}
		}
		return lsTickets;
	}
	/**
	 * 设置发现筛选条件_性别
	 * @param sex
	 */
	public void setFindFilterSex(int sex){
		spInfo.edit().putInt("findFilterSex", sex).commit();
	}
	/**
	 * 获取发现筛选条件_性别
	 * @return
	 */
	public int getFindFilterSex(){
		return spInfo.getInt("findFilterSex", 0);
	}
	
	/**
	 * 设置已选筛选距离,默认10公里
	 * @param dis
	 */
	public void setFindFilterDis(int dis){
		spInfo.edit().putInt("findFilterDis", dis).commit();
	}
	/**
	 * 获取已选筛选距离,默认10公里
	 * @return
	 */
	public int getFindFilterDis(){
		return spInfo.getInt("findFilterDis", 10);
	}
	/**
	 * 设置发现信息Tab记录Index
	 * @param index
	 */
	public void setFindTabIndex(int index){
		spInfo.edit().putInt("findTabIndex", index).commit();
	}
	public int getFindTabIndex(){
		return spInfo.getInt("findTabIndex", 0);
	}
	/**
	 * 设置驾驶拒接开关,默认为关闭
	 * @param ischeck
	 */
	public void setDriveReject(Boolean ischeck){
		spInfo.edit().putBoolean("drivereject", ischeck).commit();
	}
	
	public Boolean getDriveReject(){
		return spInfo.getBoolean("drivereject", false);
	}
	
	/**
	 * 记录驾驶拒接电话
	 * @param phoneNumber
	 */
	public void putDriveRejectCall(String phoneNumber, boolean isReject) {
		// The phone number itself is the key, in the same store as the other settings. Empty
		// numbers are not written and read back as false.
		if(TextUtils.isEmpty(phoneNumber))
			return;
		spInfo.edit().putBoolean(phoneNumber, isReject).commit();
	}
	/**
	 * 获取记录驾驶拒接电话
	 * @param phoneNumber
	 */
	public Boolean getDriveRejectCall(String phoneNumber) {
		if(TextUtils.isEmpty(phoneNumber))
			return false;
		return spInfo.getBoolean(phoneNumber, false);
	}
	/**
	 * 保存第三方连接的WiFi IP
	 * @param wifiIp
	 */
	public void setThirdPartyWiFiIp(String wifiIp) {
		spInfo.edit().putString("third_party_wifi", wifiIp).commit();
	}
	/**
	 * 获取第三方连接的WiFi IP
	 */
	public String getThirdPartyWiFiIp() {
		return spInfo.getString("third_party_wifi", "");
	}
	/**
	 * 保存第三方连接的WiFi名称
	 * @param wifiName
	 */
	public void setThirdPartyWiFiName(String wifiName) {
		spInfo.edit().putString("third_party_wifi_name", wifiName).commit();
	}
	/**
	 * 获取第三方连接的WiFi名称
	 */
	public String getThirdPartyWiFiName() {
		return spInfo.getString("third_party_wifi_name", "");
	}
	
	/**
	 * 保存与忆典手环绑定的蓝牙设备
	 * @param bandBTAddress
	 * @param bandBTName
	 */
	public void setMyHesvitBandBTAddress(String bandBTAddress, String bandBTName) {
		// Saves the address and the name as one "address&name" string, and the getter returns that
		// combined string for splitting on '&'.
		spInfo.edit().putString("hesvit_band_bluetooth_address", bandBTAddress+"&"+bandBTName).commit();
	}
	/**
	 * 获取与忆典手环绑定的蓝牙设备 地址与名称
	 */
	public String getMyHesvitBandBTAddress() {
		return spInfo.getString("hesvit_band_bluetooth_address", "");
	}
	/**
	 * 保存广告
	 * @param advert
	 */
	public void setAdvert(String advert) {
		spInfo.edit().putString("advert_object", advert).commit();
	}
	/**
	 * 获取广告
	 */
	public JSONArray getAdvert() {
		// Returns null when the stored text does not parse as a JSON array; the exception is only
		// printed.
		JSONArray jArr = null;
		try {
			jArr = new JSONArray(spInfo.getString("advert_object", ""));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jArr;
	}
	
	/**
	 * 设置车辆控制项
	 * @param devstr 设备
	 * @param hasControlItem 是否有控制项
	 */
	public void setVehicleControl(String devstr, boolean hasControlItem){
		// The device string is appended to the key, so each device keeps its own flag, which
		// defaults to false.
		spInfo.edit().putBoolean("vehicle_has_control_item"+devstr, hasControlItem).commit();
	}
	/**
	 * 获取车辆控制项
	 * @param devstr 设备
	 */
	public boolean getVehicleControl(String devstr){
		return spInfo.getBoolean("vehicle_has_control_item"+devstr, false);
	}
	
	/**
	 * 设置是否记录一次离线
	 * @param isOffline
	 * @return
	 */
	public boolean setIsRemindOffline(boolean isOffline){
		// Unlike the other setters, this one returns the result of commit, which is true when the
		// write succeeded.
		return spInfo.edit().putBoolean("is_offline", isOffline).commit();
	}
	public boolean getRemindOffline(){
		return spInfo.getBoolean("is_offline", false);
	}
}
