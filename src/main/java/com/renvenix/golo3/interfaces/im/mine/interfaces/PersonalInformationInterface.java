/*
 * Builds parameter maps for account requests, namely phone binding and unbinding, password changes
 * and third-party login, and posts them through the inherited postServer. modifyPassword hashes
 * passwords with the private getMD5Str helper according to the request type. The other methods
 * send their values as given.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述:个人信息相关interface
 * 
 */
public class PersonalInformationInterface extends GoloInterface {

	public PersonalInformationInterface(Context context) {
		super(context);
	}

	/**
	 * 用户绑定手机号
	 * @param mobile
	 * @param verifyCode
	 */
	public void userinfoBindTel(String mobile,String verifyCode,BaseInterface.HttpResponseEntityCallBack<JSONObject> callBack) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("mobile", mobile);
		param.put("verify_code", verifyCode);
		// The type is fixed to "1" for every bind request.
		param.put("type", "1");
		postServer(InterfaceConfig.USERINFO_BIND_TEL, param, callBack);
	}
	
	/**
	 * 修改/找回/设置新密码
	 * @param oldPwd 旧密码
	 * @param newPwd 新密码
	 * @param type 1-修改密码；2-找回密码；3-设置新密码
	 * @param callBack
	 */
	public void modifyPassword(String oldPwd, String newPwd, String type, BaseInterface.HttpResponseEntityCallBack callBack) {
		Map<String, String> param = new HashMap<String, String>();
		// Type "1" sends both values hashed as pw and chpw; type "2" sends the old value unhashed
		// as pw and ignores newPwd; any other type sends the hashed old and new values as chpw and
		// repw.
		if ("1".equals(type)) {
			String pw = getMD5Str(oldPwd);
			String chpw = getMD5Str(newPwd);
			param.put("pw", pw);
			param.put("chpw", chpw);
		} else if ("2".equals(type)) {
			param.put("pw", oldPwd);
		} else {
			String chpw = getMD5Str(oldPwd);
			String repw = getMD5Str(newPwd);
			param.put("chpw", chpw);
			param.put("repw", repw);
		}
		param.put("type", type);
		postServer(InterfaceConfig.USERINFO_SET_PASSWORD, param, callBack);
	}
	
	public void unbindMobileNew(String pwd, final BaseInterface.HttpResponseEntityCallBack callBack){
		Map<String, String> param = new HashMap<String, String>();
		param.put("password", pwd);
		// The wrapper only forwards the result and narrows the raw callback to a JSONObject
		// entity.
		postServer(InterfaceConfig.USER_UNBIND_TEL, param, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

			@Override
			public void onResponse(int actionId, String errorCode, JSONObject entity) {
				callBack.onResponse(actionId, errorCode, entity);
			}
		});
	}

	/**
	 * 第三方登录
	 * @param param
	 * @param callBack
	 */
	public void thirdLogin(Map<String, String> param, BaseInterface.HttpResponseEntityCallBack callBack){
		postServer(InterfaceConfig.THIRDPARTYLOGIN, param, callBack);
	}

	/**
	 * Returns the lower-case hex MD5 of the UTF-8 bytes of str, which is 32 characters for the
	 * 16-byte digest.
	 */
	private String getMD5Str(String str) {
		MessageDigest messageDigest = null;

		try {
			messageDigest = MessageDigest.getInstance("MD5");

			messageDigest.reset();

			messageDigest.update(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] byteArray = messageDigest.digest();

		StringBuffer md5StrBuff = new StringBuffer();

		for (int i = 0; i < byteArray.length; i++) {
			// Masking with 0xFF keeps each byte unsigned, so -1 gives "ff" rather than "ffffffff";
			// single-digit results get a leading zero, for example 0x0A becomes "0a".
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString();
	}
}
