/*
 * Sends profile changes and lookups for the logged-in user to the server. On success it copies the
 * changed values into the UserInfoManager singleton so the local copy matches. Each call is
 * asynchronous and ends in one fireEvent, whose arguments are the return code as a string and then
 * either the server message or, for getUserInfo, the parsed UserInfo. The event id tells listeners
 * which field changed, and falls back to UPDATE when no key is recognised or the call fails.
 */
package com.renvenix.golo3.six.logic.personal;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.logic.BaseLogic;
import com.renvenix.golo3.six.logic.login.UserInfo;
import com.renvenix.golo3.six.logic.login.UserInfoManager;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * 说明： 个人信息设置
 */
public class PersonalLogic extends BaseLogic {
	/**
	 * 获取资料
	 */
	public static final int GET = 1;
	/**
	 * 修改头像
	 */
	public static final int UPDATE_HEAD = 2;
	/**
	 * 修改昵称
	 */
	public static final int UPDATE_NICKANME = 3;
	/**
	 * 修改用户名
	 */
	public static final int UPDATE_USERNAME = 4;
	/**
	 * 修改性别
	 */
	public static final int UPDATE_SEX = 5;
	/**
	 * 修改个性签名
	 */
	public static final int UPDATE_SIGNATURE = 6;
	/**
	 * 修改地址
	 */
	public static final int UPDATE_AREA = 7;
	/**
	 * 驾龄
	 */
	public static final int UPDATE_DRIVING_AGE = 8;
	/**
	 * 更新操作
	 */
	public static final int UPDATE = 9;	
	/**
	 * 修改个人信息时，同意隐私条款
	 */
	public static final int UPDATE_ARGEE_PRIVACY_PROTECTION = 16;
	/**
	 * 查询用户信息
	 */
	public static final int GET_USER_INFO = 17;
	//查询用户驾驶证/行驶证详细信息
	public static final int GET_LICENSE_SOCRE = 18;
	//查询信用积分
	public static final int GET_CREDIT_SOCRE = 19;

	public PersonalLogic(Context context) {
		super(context);
	}
	
	/**
	 * Keys are checked in the order name, uname, sex, signature, is_agree, and only the first
	 * match is cached and named in the event. For example, {sex:"1", signature:"hi"} sets the
	 * cached gender to 1 and fires UPDATE_SEX, leaving the cached signature as it was. A non-zero
	 * code fires UPDATE.
	 */
	public void updateBaseInfo(final Map<String, String> params) {
		goloInterface.postServer(InterfaceConfig.USER_SET_BASE, params, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

			@Override
			public void onResponse(int returnCode, String message, JSONObject response) {
				int eventId = UPDATE;
				if (returnCode == 0) {
					UserInfoManager manager = UserInfoManager.getInstance();
					if(params.containsKey("name")){
						manager.setNickName(params.get("name"));
						eventId = UPDATE_NICKANME;
					}else if(params.containsKey("uname")){
						manager.setUserName(params.get("uname"));
						eventId = UPDATE_USERNAME;
					}else if(params.containsKey("sex")){
						manager.setUserGender(Integer.parseInt(params.get("sex")));
						eventId = UPDATE_SEX;
					}else if(params.containsKey("signature")){
						manager.setSignature(params.get("signature"));
						eventId = UPDATE_SIGNATURE;
					}else if(params.containsKey("is_agree")){
						manager.setIsAgreeClause(params.get("is_agree"));
						eventId = UPDATE_ARGEE_PRIVACY_PROTECTION;
					}	
				}
				fireEvent(eventId, new Object[] { String.valueOf(returnCode), message });
			}

		});
	}
	
	/**
	 * Only driving_date is copied locally, as the driving age. Other keys reach the server but
	 * leave the cache untouched and the event id at UPDATE.
	 */
	public void updateExtUserInfo(final Map<String, String> params) {
		goloInterface.postServer(InterfaceConfig.USER_SET_EXT, params, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

			@Override
			public void onResponse(int returnCode, String message, JSONObject response) {
				int eventId = UPDATE;
				if (returnCode == 0) {
					UserInfoManager manager = UserInfoManager.getInstance();
					if(params.containsKey("driving_date")){
						manager.setDrivingAge(params.get("driving_date"));
						eventId = UPDATE_DRIVING_AGE;
					}	
				}
				fireEvent(eventId, new Object[] { String.valueOf(returnCode), message });
			}

		});
	}

	public void updateUserFace(final Map<String, String> params) {
		// The picture path is moved out of the caller's map into a file map under the same key, so
		// params no longer holds pic after this call. Without pic, files stays null and only the
		// text fields are posted.
		Map<String, File> files = null;
		if (params.containsKey("pic")) {
			files = new ArrayMap<String, File>();
			files.put("pic", new File(params.get("pic")));
			params.remove("pic");
		}
		goloInterface.postFileServer(InterfaceConfig.USER_SET_FACE, params, files, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

			@Override
			public void onResponse(int returnCode, String message, JSONObject response) {
				if (returnCode == 0) {//成功时更新本地缓存的头像
					// The server's url field replaces the cached face; optString gives an empty
					// string if the field is absent.
					UserInfoManager.getInstance().setUserFace(response.optString("url"));
				}
				fireEvent(UPDATE_HEAD, new Object[] { String.valueOf(returnCode), message });
			}

		});
	}

	public void getUserInfo(final Map<String, String> params) {
		goloInterface.postServer(InterfaceConfig.USER_GET_BASE_INFO, params, new BaseInterface.HttpResponseEntityCallBack<UserInfo>() {

			@Override
			public void onResponse(int returnCode, String message, UserInfo response) {
				fireEvent(GET_USER_INFO, new Object[] { String.valueOf(returnCode), response });
			}
		});
	}
}
