/*
 * Keeps one process-wide login state: the server's login JSON, held in memory and also saved
 * encrypted in the app's default SharedPreferences under "login_content". Reads go through
 * checkLoginInfo. It reloads the JSON from preferences when memory is empty, then parses it into a
 * cached LoginInfo. Getters turn any failure into null or false. Profile setters patch the JSON's
 * "user" object and save it again through setLoginUserInfo, which also parses it afresh.
 * cleanToken empties memory and the stored entry. Separate "userName" and "userHead" keys store
 * the account and avatar shown on screen.
 */
package com.renvenix.golo3.six.logic.login;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.FastJsonTools;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.SignatureTool;
import com.renvenix.golo3.tools.StringUtils;

import java.util.Map;

import org.json.JSONObject;

public class UserInfoManager extends PropertyObservable {
    private LoginInfo loginInfo;
    /**
     * Source of truth for every parse and profile edit. When null, it is reloaded from the
     * encrypted preference.
     */
    public JSONObject localLoginJson;
    /**
     * Makes LoginAfterHanlder.loginHandler run once per login. cleanToken sets it back to false.
     */
    public volatile boolean init;
    private static final String CONTENT = "login_content";

    private UserInfoManager() {
    }

    /**
     * Holder class: the singleton is built when getInstance first touches this class, and JVM
     * class initialization makes that happen once.
     */
    private static class Instance{
        static UserInfoManager userInfoManager = new UserInfoManager();
    }

    public static UserInfoManager getInstance(){
        return Instance.userInfoManager;
    }

    public SharedPreferences getLoginInfoPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context);
    }

    public void init(){
        // Runs the post-login handler only when a stored login parses and the handler has not
        // already run.
        if(checkIsLogin() && !init){
            init = true;
            LoginAfterHanlder.loginHandler();
        }
    }

    public void setLoginUserInfo(JSONObject localLoginJson) {
        if(localLoginJson == null)
            throw new NullPointerException("login info is null");

        // Assigned before persisting. If encryption or the commit throws, the exception is
        // swallowed, and the new JSON stays in memory without being saved.
        this.localLoginJson = localLoginJson;

        try {
            String infoString = localLoginJson.toString();
            // The package name is the first argument to the encryption. checkLoginInfoJson
            // decrypts with the same argument.
            String encryStr =  SignatureTool.encryptString(ApplicationConfig.packageName, infoString);
            // commit() writes synchronously, so the stored value is current before the forced
            // re-parse below.
            getLoginInfoPreferences().edit().putString(CONTENT,encryStr).commit();
            // Forcing the parse replaces the cached LoginInfo, so it cannot keep stale values.
            checkLoginInfo(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean checkIsLogin() {
        try {
            // Any exception here, such as no stored login, content that will not decrypt, or a
            // failed parse, means not logged in.
            checkLoginInfo(false);
        } catch (Exception e) {
            return false;
        }

        return !loginInfo.isLoginInfoNull();
    }

    private void checkLoginInfoJson(){
        // Does nothing when the JSON is already in memory.
        if(localLoginJson == null){
            if(!getLoginInfoPreferences().contains(CONTENT))
                throw new NullPointerException("localLoginJson is null");
            String content = getLoginInfoPreferences().getString(CONTENT,"");
            // cleanToken writes "" rather than removing the key, so an empty value also counts as
            // logged out.
            if(StringUtils.isEmpty(content))throw new NullPointerException("localLoginJson is null");
            String json = null;
            try {
                json = SignatureTool.decryptString(ApplicationConfig.packageName ,content);
                localLoginJson = new JSONObject(json);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // On a failed decrypt or parse, the field is still null, and this throws from the
                // finally block.
                if(localLoginJson == null)
                    throw new NullPointerException("localLoginJson is null");
            }
            throw new NullPointerException("localLoginJson is null");
        }

    }

    private void checkLoginInfo(boolean isForce) {
        // isForce re-parses even when a cached LoginInfo exists. setLoginUserInfo uses it after
        // every change.
        if (isForce) {
            checkLoginInfoJson();
            loginInfo = FastJsonTools.parseObject(localLoginJson.toString(), LoginInfo.class);
            if (loginInfo == null)
                throw new NullPointerException("loginInfo is null");

        } else {
            // Without force, a cached LoginInfo is reused unless it is missing or reports itself
            // empty.
            if (loginInfo == null || loginInfo.isLoginInfoNull()) {
                checkLoginInfoJson();
                loginInfo = FastJsonTools.parseObject(localLoginJson.toString(), LoginInfo.class);
                if (loginInfo == null)
                    throw new NullPointerException("loginInfo is null");
            }
        }

    }

    public UserInfo getUserInfo() {
        try {
            checkLoginInfo(false);
        } catch (Exception e) {
            e.printStackTrace();
            // Null means no usable login. Callers that use the result directly must check for it.
            return null;
        }
        return loginInfo.user;
    }

    public XmppInfo getXmppInfo() {
        try {
            checkLoginInfo(false);
            return loginInfo.xmpp;
        }catch (Exception e){
            return null;
        }
    }

    public String getToken() {
        try {
            checkLoginInfo(false);
            return loginInfo.token;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getMobile() {
        try {
            // A null getUserInfo result makes this dereference throw, and the catch turns that
            // into null. getUserId and getBindMobile do the same.
            return getUserInfo().mobile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUserId() {
        try {
            return getUserInfo().user_id;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getBindMobile() {
        try {
            return getUserInfo().is_bind_mobile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean isChangeUserInfo(String key,String value) {
        Map<String,String> map = new ArrayMap<String, String>();
        map.put(key,value);
        return isChangeUserInfo(map);
    }

    private boolean isChangeUserInfo(Map<String,String> arrayMap){
        // Null or empty maps write nothing and return false.
        if(arrayMap == null || arrayMap.isEmpty())return false;
        try {
            checkLoginInfoJson();
            // optJSONObject gives null when "user" is missing. The put then throws inside the try,
            // and the method returns false with nothing saved.
            JSONObject jsonObject = localLoginJson.optJSONObject("user");
            for(Map.Entry<String,String> entry : arrayMap.entrySet()){
                // Values go in as strings even for numeric fields. setUserGender, for example,
                // stores sex as "1", not 1.
                jsonObject.put(entry.getKey(),entry.getValue());
            }
            // Saves the edited JSON and re-parses it, so getUserInfo shows the change right away.
            setLoginUserInfo(localLoginJson);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setUserFace(String url) {
        // The displayed avatar is updated only when the profile write succeeded.
        if(isChangeUserInfo("face_url",url))
            setShowHead(url);
    }

    public void setNickName(String nickName) {
        isChangeUserInfo("nick_name",nickName);
    }

    public void setMobile(String mobile) {
        isChangeUserInfo("mobile",mobile);
    }

    public void setUserName(String userName){
        // Needs a loaded login. If getUserInfo returns null, this line throws out of the method.
        String oldUserName = getUserInfo().user_name;
        // The displayed account follows the rename only when it showed the old user name. For a
        // stored "userName" of "tom", a rename from "tom" to "ann" changes it to "ann".
        if(isChangeUserInfo("user_name",userName) && getShowAcount().equals(oldUserName)){
            setShowAccount(userName);
        }
    }

    public void setUserGender(int sex) {
        isChangeUserInfo("sex",String.valueOf(sex));
    }

    public void setDrivingAge(String age){
        isChangeUserInfo("driving_age",age);
    }

    public void setAuthentication(String isAuth) {
        isChangeUserInfo("is_authentication",isAuth);
    }

    public void setDriving_score(String driving_score) {
        isChangeUserInfo("driving_score",driving_score);
    }

    public void setCredit_score(String credit_score) {
        isChangeUserInfo("credit_score",credit_score);
    }

    public void setSignature(String signature) {
        isChangeUserInfo("signature",signature);
    }

    public void setIsAgreeClause(String isAgreeClause) {
        isChangeUserInfo("is_agree_clause",isAgreeClause);
    }

    public void setCountry(String country, String code) {
        Map<String,String> map = new ArrayMap<String, String>();
        map.put("country",country);
        map.put("nation_id",code);
        // A new country clears province and city in the same single write, so the old country's
        // regions do not remain.
        map.put("province","");
        map.put("city","");
        isChangeUserInfo(map);
    }

    public void setProvince(String province){
        isChangeUserInfo("province",province);
    }

    public void setCity(String city) {
        isChangeUserInfo("city",city);
    }

    public void setPrefect() {
        isChangeUserInfo("is_perfect_info","0");
    }

    public void cleanToken() {
        Log.i(">>>","UserInfoManager-cleanToken()");
        loginInfo = null;
        localLoginJson=null;
        // Keeps the "login_content" key with an empty value, which checkLoginInfoJson treats as no
        // login. The "userName" and "userHead" display keys are not touched.
        getLoginInfoPreferences().edit().putString(CONTENT,"").commit();
        LoginAfterHanlder.exitHanlder();
        // Reset last, so a later init() after a new login runs loginHandler again.
        init = false;
    }

    public String getShowAcount(){
        // Returns "" when nothing has been stored.
        return getLoginInfoPreferences().getString("userName","");
    }
    public String getShowHead(){
        return getLoginInfoPreferences().getString("userHead","");
    }
    public void setShowAccount(String userName){
         getLoginInfoPreferences().edit().putString("userName",userName).commit();
    }
    public void setShowHead(String userHead){
         getLoginInfoPreferences().edit().putString("userHead",userHead).commit();
    }
}
