/*
 * Static helpers that build Intents to open screens in this app and in other apps: the phone
 * dialer, the tabs of the main screen, web pages, order and violation details, map navigation and
 * other installed apps. The class holds no state, and every method works only through the Context
 * or activity it is given. Several entry points first call startLoginActivity and stop when it
 * returns true. As shown, it returns false, so those calls always go on.
 */
package com.renvenix.golo3.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.activity.WebViewEntity;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.interfaces.map.model.LcLatlng;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.consultation.VehicleUserInfo;
import com.renvenix.golo3.tools.StringUtils;
import com.zenmeno.instago.activity.OrderDetailActivity;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.traffic.TrafficViolationDetailsActivity;
import com.velneria.activity.UrlWebViewActivity;
import com.velneria.activity.main.GoloMainActivity;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.mine.PersonalInfoActivity;
import com.velneria.utils.MapUri;
import com.velneria.utils.MapUriDescriptionInfo;

import java.util.List;

/**
 * 界面跳转Sdk，供跨模块界面跳转
 */
public class GoloIntentManager {
    /**
     * 拨打电话
     *
     * @param context
     * @param phone
     */
    public static void startPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // The number is appended to "tel:" as is, so a null phone becomes "tel:null".
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 查看用户信息
     */
    public static void startUserInfo4Consultation(VehicleUserInfo vehicleUserInfo, BaseActivity activity) {
        // A null info object shows a toast and returns, instead of failing on the field reads
        // below.
        if (null == vehicleUserInfo) {
            activity.showToast("查看用户信息失败");
            return;
        }
        // The user id, display name from showName() and face_url are passed to the string
        // overload, which does all the checks.
        startUserInfo4Consultation(vehicleUserInfo.user_id,vehicleUserInfo.showName(),vehicleUserInfo.face_url,activity);
    }

    /**
     * 查看用户信息
     */
    public static void startUserInfo4Consultation(String userId,String userName,String head,BaseActivity activity) {
        // An id that StringUtils.isEmpty reports as empty gets the same failure toast as a null
        // info object.
        if (StringUtils.isEmpty(userId)) {
            activity.showToast("查看用户信息失败");
            return;
        }
        // A true result means login has taken over navigation, so the profile is not opened.
        if(startLoginActivity(activity)){
            return;
        }
        // Only an id equal to ServerApi.GOLO_USER_ID opens PersonalInfoActivity. Any other
        // non-empty id passes the checks and nothing happens.
        if(userId.equals(ServerApi.GOLO_USER_ID)){
            activity.showActivity(PersonalInfoActivity.class);
        }
    }

    /**
     * 查看图片
     *
     * @param context
     */
    public static void showImage4Consultation(Context context, List<List<String>> imgList, int index) {

    }

    /**
     * 开始聊天
     *
     * @param context
     */
    public static void startChat(SuperActivity context, String targetUserId, String targetName) {

    }

    /**
     * 启动登录页面
     *
     * @param context
     */
    public static boolean startLoginActivity(SuperActivity context) {
        // Always returns false, so every caller behaves as if the user were already logged in.
        return false;
    }

    /**
     * 通过uri启动界面
     *
     * @param context
     * @param url
     */
    public static void startUri(SuperActivity context, String url) {
        // Uri.parse keeps the string as given, and the Uri overload then decides which activity
        // handles it.
        startUri(context, Uri.parse(url));
    }

    /**
     * 通过uri启动界面
     *
     * @param context
     * @param uri
     */
    public static void startUri(SuperActivity context, Uri uri) {
        // If no installed activity accepts ACTION_VIEW for this Uri, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 启动对应上包名程序
     * @param context
     * @param packageName
     * @return
     */
    public static boolean startApplication4PackageName(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is not installed, and that
        // is caught so the method returns false.
        try {
            PackageInfo packegeInfo = context.getPackageManager().getPackageInfo(packageName,0);
            // The launch intent is null for an installed package with no launcher activity, and
            // that case also returns false without starting anything.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if(packegeInfo != null && launchIntent != null){
                context.startActivity(launchIntent);
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 启动主页
     * @param activity
     * @param extras
     */
    public static void startMain4Car(BaseActivity activity, Bundle extras){
        // Car is tab index 0. The sibling methods pass 1 for trip, 2 for messages and 3 for mine.
        startMain(activity,0,extras);
    }

    /**
     * 启动主页
     * @param activity
     * @param extras
     */
    public static void startMain4Trip(BaseActivity activity, Bundle extras){
        startMain(activity,1,extras);
    }

    /**
     * 启动主页
     * @param activity
     * @param extras
     */
    public static void startMain4Msg(BaseActivity activity, Bundle extras){
        startMain(activity,2,extras);
    }

    /**
     * 启动主页
     * @param activity
     * @param extras
     */
    public static void startMain4Mine(BaseActivity activity, Bundle extras){
        startMain(activity,3,extras);
    }

    /**
     * 启动主页
     * @param activity
     * @param page
     * @param extras
     */
    private static void startMain(BaseActivity activity, int page, Bundle extras){
        if(startLoginActivity(activity)){
            return;
        }
        Intent intent = new Intent(activity, GoloMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK starts the main screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The extras are added after "index", so an "index" key inside extras wins. For example,
        // startMain4Car with extras holding index=2 opens tab 2.
        intent.putExtra("index",page);
        if(null != extras){
            intent.putExtras(extras);
        }
        activity.showActivity(intent);
        // finishOtherActivity is called after the new screen is shown and receives that screen's
        // class. startH5WebView uses the same show-then-finish order.
        activity.finishOtherActivity(GoloMainActivity.class);
    }

    /**
     * 启动H5主页
     * @param activity
     */
    public static void startH5WebView(BaseActivity activity){
        activity.showActivity(new Intent(activity, H5WebWiewActivity.class));
        activity.finishOtherActivity(H5WebWiewActivity.class);
    }

    /**
     * 地图导航
     *
     * @param startLatitude
     * @param startLongitude
     * @param endLatitude
     * @param endLongitude
     */
    public static boolean navi(Context context,double startLatitude, double startLongitude,
                               double endLatitude, double endLongitude) {
        // Wraps the four raw coordinates in LcLatlng objects and hands them to the point-based
        // overload.
        return navi(context, new LcLatlng(startLatitude, startLongitude), new LcLatlng(endLatitude,
                endLongitude));
    }

    /**
     * 地图导航
     *
     * @param startLatlng 起点
     * @param endLatlng   终点
     */
    public static boolean navi(Context context, LcLatlng startLatlng, LcLatlng endLatlng) {
        // Any exception while building or starting the map request gives false. True only means
        // startMapUri returned without throwing.
        try {
            MapUriDescriptionInfo mapInfo = new MapUriDescriptionInfo();
            // The caller's point objects are changed in place. Both are tagged BD09 whatever their
            // source, and their descriptions are overwritten.
            startLatlng.setType(LcLatlng.MAP_POINT_BD09);
            endLatlng.setType(LcLatlng.MAP_POINT_BD09);
            startLatlng.setDescription("起点");
            endLatlng.setDescription("终点");
            mapInfo.setsPoint(startLatlng);
            mapInfo.setePoint(endLatlng);
            // The city name is left empty, and the start and end addresses are fixed labels rather
            // than real addresses.
            mapInfo.setCityName("");
            mapInfo.setsAddress("起点");
            mapInfo.seteAddress("终点");
            mapInfo.setLineType("0");
            mapInfo.setMode(MapUri.MODE_DRIVING);
            // The request source is the app's own name, read from the string resources.
            mapInfo.setSrc(context.getString(R.string.app_name));
            new MapUri(context, 0).startMapUri(mapInfo);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 跳转订单详情页面
     * @param context
     * @param isFromMessageCenter
     * @param tripKey
     * @param tripType
     * @param confirmType
     * @param collectId
     * @param collected
     * @param token
     */
    public static void startShareCarDetail(Context context, boolean isFromMessageCenter, String tripKey, int tripType,
                                           String confirmType, int collectId, String collected, String token) {

        // The extra keys do not match the parameter names. confirmType goes under "orderID",
        // collectId under "orderIdentityType" and collected under "userId", so the order screen
        // must read those keys.
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ifMessagecome", isFromMessageCenter);
        intent.putExtra("orderNo", tripKey);
        intent.putExtra("status", tripType);
        intent.putExtra("orderID", confirmType);
        intent.putExtra("orderIdentityType", collectId);
        intent.putExtra("userId", collected);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    /**
     * 跳转违章详情
     * @param context
     * @param violationNo
     * @param whichType
     * @param userId
     * @param token
     */
    public static void startViolationDetail(Context context, String violationNo, int whichType,  String userId, String token) {
        // violationNo is stored under "violationSole" and whichType under "userRoleType".
        Intent intent = new Intent(context, TrafficViolationDetailsActivity.class);
        intent.putExtra("violationSole", violationNo);
        intent.putExtra("userRoleType", whichType);
        intent.putExtra("userId", userId);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    public static void startWebView(Context context,String title, String url){
        // The title and URL travel as one WebViewEntity under the "entity" extra rather than as
        // two separate strings.
        WebViewEntity wbEntity = new WebViewEntity();
        wbEntity.setTitle(title);
        wbEntity.setUrl(url);
        Intent intent = new Intent(context, UrlWebViewActivity.class);
        intent.putExtra("entity", wbEntity);
        context.startActivity(intent);
    }
}
