/*
 * Keeps the signed-in user's session values and one-shot UI flags in one private SharedPreferences
 * file, and builds request URLs for the server endpoints listed in the Api enum. Most setters
 * write a value to a static field and to that file, and some also write it to
 * SharePreferenceUtils. Getters that have a static field return it when it is non-empty and
 * otherwise read the file, without copying the stored value back into the static. The URL builders
 * choose HOST_RELEASE or HOST from the debug flag in ApplicationConfig and, in debug builds, a
 * stored "url_selection" value, then append an Api key and optional query text. setToutiao copies
 * a manifest meta-data boolean into a static field.
 */
package com.zenmeno.instago.net.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.tools.SharePreferenceUtils;
import com.garsanex.dependencieslib.net.GETParams;
import com.garsanex.dependencieslib.net.NetParams;
import com.vondear.rxtool.RxSPTool;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

/**
 * Every member is static and the class is used without instances, so each mutable static here is
 * shared by the whole process and read and written with no locking.
 */
public class ServerApi {

    /**
     * Base addresses that the URL builders join to an Api key by plain concatenation. HOST_RELEASE
     * is used in non-debug builds; debug builds pick it or HOST according to the stored
     * "url_selection" value.
     */
    public final static String HOST_RELEASE = "https://carsharing.example/api/v1/";

    public final static String HOST = "https://carsharing.example/test/api/v1/";

    public final static String API_VERSION = "v1";

    /**
     * Name of the preferences file that getSp opens. The field is not final, so changing it at
     * runtime sends every getter and setter below to a different file, and values already written
     * stay in the old one.
     */
    public static String SPNAME = "CARSHARING_SPNAME";

    /**
     * Keys inside the SPNAME file. Each is written by one setter and read by one getter below, so
     * renaming a key makes values stored under the old key unreadable.
     */
    public static String SPNAME_TOKEN = "CARSHARING_SPNAME_TOKEN";
    public static String SPNAME_ALIPAY_ACCOUNT = "CARSHARING_SPNAME_ALIPAY_ACCOUNT";
    public static String SPNAME_USER_NAME = "SPNAME_USER_NAME";

    public static String SPNAME_ALIPAY_NAME = "CARSHARING_SPNAME_ALIPAY_NAME";

    public static String SPNAME_MOBILE = "CARSHARING_SPNAME_MOBILE";

    public static String SPNAME_USERID = "CARSHARING_SPNAME_USERID";

    public static String SPNAME_GOLO_USERID = "CARSHARING_SPNAME_GOLO_USERID";

    /**
     * In-memory cache for getShopId, where an empty string means "not cached". Only setShopId
     * fills it in the code shown.
     */
    public static String SHOPID = "";
    /**
     * Stays false until setToutiao runs, and setToutiao rewrites it on every call.
     */
    public static boolean OPEN_TOUTIAO_CHENNEL_CONFIG;
    /**
     * setAliPayName and setAliPayAccount assign these fields, but getAlipayUserName and
     * getAlipayAccount read the preferences file and never these fields.
     */
    public static String alipayUserName;
    public static String alipayAccount;


    /**
     * Held only in memory; no method here writes it to the preferences file.
     */
    public static String AUTHENTICATION = "";
    public static String SPNAME_USER_IDENTITY_TYPE = "USER_IDENTITY_TYPE";

    /**
     * Preference keys for boolean one-shot flags. Each has a get/set pair further down with the
     * same default-true, set-to-false behaviour as the banner flags.
     */
    public static String LIVE_CLICK = "live_click";
    public static String LIVE_CLOSE = "live_close";
    public static String LIVE_OPEN = "live_open";
    public static String LIVE_BOOKING = "live_booking";
    /**
     * Reads the boolean meta-data entry "IS_CHANEL_TOUTIAO" from the application's own manifest
     * entry and stores it in OPEN_TOUTIAO_CHENNEL_CONFIG. Any failure leaves the stored result
     * false.
     */
    public static void setToutiao(Context context){
        boolean isOpen = false;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo appInfo = null;
            // GET_META_DATA is required; without that flag the returned ApplicationInfo has no
            // metaData Bundle.
            appInfo = pm.getApplicationInfo(
                    context.getApplicationContext().getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getBoolean returns false when the key is absent. If the application declares
            // no meta-data at all, metaData is null and the NullPointerException is caught below,
            // which also yields false.
            isOpen = appInfo.metaData.getBoolean("IS_CHANEL_TOUTIAO");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This assignment sits outside the try block, so it runs on every path. After a failure it
        // still overwrites any earlier true with false.
        ServerApi.OPEN_TOUTIAO_CHENNEL_CONFIG = isOpen;
    }

    /**
     * Looks only at the in-memory USER_ID and GOLO_USER_ID. In a fresh process it returns false
     * even when both ids are stored in the file, until setUserId and setGoloUserId (or direct
     * assignments) fill the statics. getUserId and getGoloUserId do not refill them.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(USER_ID) && !TextUtils.isEmpty(GOLO_USER_ID);
    }


    /**
     * Preference keys. The *_CLICK, *_BANNER, *_IMAGE and *_INSURANCE style keys back boolean
     * flags below. The *_QUESTIONNAIRE keys hold strings in the same file, so a string key and a
     * boolean key must not share a name.
     */
    public static String HOME_BANNER_CLICK = "home_banner_click";

    public static String HOME_QUESTIONNAIRE = "home_questionnaire";
    public static String ORDER_QUESTIONNAIRE = "order_questionnaire";
    public static String MINE_QUESTIONNAIRE = "mine_questionnaire";
    public static String HOME_INSURANCE_BANNER = "home_insurance_banner";
    public static String ORDER_INSURANCE_BANNER = "order_insurance_banner";
    public static String MINE_INSURANCE_IMAGE = "mine_insurance_image";
    public static String CAR_SHARING_HOME = "car_sharing_home";
    public static String CAR_SHARING_MINE = "car_sharing_mine";
    public static String CAR_SHARING_ORDER = "car_sharing_order";
    public static String CAR_SHARING_SELECT_CAR = "car_sharing_select_car";
    public static String BOOK_CAR_INSURANCE = "book_car_insurance";
    public static String PAY_SUCCESS_INSURANCE = "pay_success_insurance";
    public static String PAY_SUCCESS_SHARE = "pay_success_share";
    public static String INSURANCE_DETAILS = "insurance_details";
    public static String MINE_ANTHENCATION = "mine_anthencation";
    public static String MINE_COUPON_LIST = "mine_coupon_list";
    public static String MINE_ID7 = "mine_id7";
    public static String MINE_ID8 = "mine_id8";
    public static String MINE_ID10 = "mine_id10";
    public static String MINE_ID11 = "mine_id11";
    public static String MINE_IMAGE_EDIT = "mine_image_edit";
    public static String MINE_IMAGE_HEAD = "mine_image_head";
    public static String MINE_INVITE_FRIENDS = "MINE_INVITE_FRIENDS";

    /**
     * Every accessor in this class goes through this method, so all of them share one file named
     * by SPNAME. Context.getSharedPreferences returns the same cached instance for a given name,
     * so repeated calls do not reload the file.
     */
    public static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SPNAME, Context.MODE_PRIVATE);
    }

    /**
     * Sets the static first and then persists under the literal key "SHOPID". apply() updates the
     * in-memory preferences at once and writes to disk in the background, so a following getShopId
     * sees the new value either way.
     */
    public static void setShopId(Context context, String shopId) {
        SHOPID = shopId;
        getSp(context).edit().putString("SHOPID", SHOPID).apply();
    }

    /**
     * Example: after a restart SHOPID is "", so the value comes from the file, with "" when it was
     * never stored. After setShopId(ctx, "42") the static "42" is returned without touching the
     * file. Passing "" or null to setShopId makes later reads fall through to the file.
     */
    public static String getShopId(Context context) {
        if (!TextUtils.isEmpty(SHOPID)) {
            return SHOPID;
        }
        return getSp(context).getString("SHOPID", "");
    }

    /**
     * DEVICE_NU is held in memory only and never persisted here.
     */
    public static String DEVICE_NU = "";

    /**
     * Cache for getTOKEN and the token that transMapToString inserts into URLs. transMapToString
     * reads this field directly, so it sees "" until setTOKEN runs or the field is assigned
     * elsewhere.
     */
    public static String TOKEN = "";

    /**
     * Caches filled by setUserId and setGoloUserId. isLogin needs both to be non-empty.
     */
    public static String USER_ID = "";

    public static String GOLO_USER_ID = "";

    /**
     * Falls back to null when nothing is stored, unlike getUserId, which falls back to "". Callers
     * comparing the two results must handle both empty forms.
     */
    public static String getGoloUserId(Context context) {
        if (!TextUtils.isEmpty(GOLO_USER_ID)) {
            return GOLO_USER_ID;
        }
        return getSp(context).getString(SPNAME_GOLO_USERID, null);
    }

    /**
     * Unlike setUserId and setTOKEN, this setter does not also write to SharePreferenceUtils.
     */
    public static void setGoloUserId(Context context, String goloUserId) {
        GOLO_USER_ID = goloUserId;
        getSp(context).edit().putString(SPNAME_GOLO_USERID, goloUserId).apply();
    }

    /**
     * The fallback is the four-letter string "null", not a null reference. TextUtils.isEmpty on
     * the result is therefore false even when no token was ever stored.
     */
    public static String getTOKEN(Context context) {
        if (!TextUtils.isEmpty(TOKEN)) {
            return TOKEN;
        }
        return getSp(context).getString(SPNAME_TOKEN, "null");
    }

    /**
     * Writes the token to three places in order: the SharePreferenceUtils singleton, the TOKEN
     * static and this class's file. Getters here read only the latter two.
     */
    public static void setTOKEN(Context context, String tOKEN) {
        SharePreferenceUtils.getInstance().setUserToken(tOKEN);
        ServerApi.TOKEN = tOKEN;
        getSp(context).edit().putString(SPNAME_TOKEN, tOKEN).apply();
    }

    /**
     * Same static-then-file lookup as getShopId, falling back to "" when neither holds a value.
     */
    public static String getUserId(Context context) {
        if (!TextUtils.isEmpty(USER_ID)) {
            return USER_ID;
        }
        return getSp(context).getString(SPNAME_USERID, "");
    }

    /**
     * Mirrors the id into SharePreferenceUtils, then caches and persists it. This static is one of
     * the two values isLogin checks.
     */
    public static void setUserId(Context context, String userId) {
        SharePreferenceUtils.getInstance().setUserId(userId);
        ServerApi.USER_ID = userId;
        getSp(context).edit().putString(SPNAME_USERID, userId).apply();
    }

    /**
     * Despite its name, the tOKEN parameter holds the payment account name. The name is written to
     * SharePreferenceUtils, this file and alipayUserName.
     */
    public static void setAliPayName(Context context, String tOKEN) {
        SharePreferenceUtils.getInstance().setAliPayName(tOKEN);
        getSp(context).edit().putString(SPNAME_ALIPAY_NAME, tOKEN).apply();
        ServerApi.alipayUserName = tOKEN;
    }

    /**
     * Reads only the file and returns null when nothing is stored. It never consults
     * alipayUserName.
     */
    public static String getAlipayUserName(Context context) {
        return getSp(context).getString(SPNAME_ALIPAY_NAME, null);
    }

    /**
     * Profile fields held in memory only. Only USER_PHONE and USER_NAME are assigned by setters in
     * this class.
     */
    public static String USER_PASSWORD = "";

    public static String USER_PHONE = "";

    public static String USER_NAME = "";

    public static String USER_REAL_NAME = "";

    /**
     * Level values default to "1" and live only in memory; nothing here stores or reloads them.
     */
    public static String CREDIT_LEVEL_USER = "1";
    public static String DRIVE_LEVEL_USER = "1";
    /**
     * The tOKEN parameter carries the mobile number. It goes to SharePreferenceUtils, the file and
     * USER_PHONE, while getMoblieCount reads only the file.
     */
    public static void setMoblieCount(Context context, String tOKEN) {
        SharePreferenceUtils.getInstance().setMobile(tOKEN);
        getSp(context).edit().putString(SPNAME_MOBILE, tOKEN).apply();
        ServerApi.USER_PHONE = tOKEN;
    }

    /**
     * Returns null when no number is stored; USER_PHONE is not consulted.
     */
    public static String getMoblieCount(Context context) {
        return getSp(context).getString(SPNAME_MOBILE, null);
    }

    /**
     * Reads only the file, defaulting to "". setUserName writes the file and USER_NAME but not
     * SharePreferenceUtils.
     */
    public static String getUserName(Context context) {
        return getSp(context).getString(SPNAME_USER_NAME, "");
    }

    public static void setUserName(Context context, String userName) {
        getSp(context).edit().putString(SPNAME_USER_NAME, userName).apply();
        ServerApi.USER_NAME = userName;
    }

    /**
     * In-memory copy of the identity type. setUserType always leaves it at "1" or "2", and
     * getUserType does not read it.
     */
    public static String USER_IDENTITY_TYPE = "1";

    /**
     * Returns null when nothing is stored; the alipayAccount static is not consulted.
     */
    public static String getAlipayAccount(Context context) {
        return getSp(context).getString(SPNAME_ALIPAY_ACCOUNT, null);
    }

    /**
     * Writes through SharePreferenceUtils.setAliPayCount, then this file, then the alipayAccount
     * static.
     */
    public static void setAliPayAccount(Context context, String tOKEN) {
        SharePreferenceUtils.getInstance().setAliPayCount(tOKEN);
        getSp(context).edit().putString(SPNAME_ALIPAY_ACCOUNT, tOKEN).apply();
        ServerApi.alipayAccount = tOKEN;
    }

    /**
     * Returns "1" both when the key is missing (the default passed to getString) and when an empty
     * string is stored, so callers never receive "" or null.
     */
    public static String getUserType(Context context) {
        String identity_type = getSp(context).getString(SPNAME_USER_IDENTITY_TYPE, "1");
        if (TextUtils.isEmpty(identity_type)) {
            return "1";
        }
        return identity_type;
    }


    /**
     * Normalizes the type before storing: only "1" and "2" are kept. Example: setUserType(ctx,
     * "2") stores "2", while setUserType(ctx, "3") or setUserType(ctx, null) stores "1". The file
     * and USER_IDENTITY_TYPE are always updated together.
     */
    public static void setUserType(Context context, String type) {
        if (type == null) {
            getSp(context).edit().putString(SPNAME_USER_IDENTITY_TYPE, "1").apply();
            USER_IDENTITY_TYPE = "1";
        } else {
            if ("1".equals(type) || "2".equals(type)) {
                getSp(context).edit().putString(SPNAME_USER_IDENTITY_TYPE, type).apply();
                USER_IDENTITY_TYPE = type;
            } else {
                getSp(context).edit().putString(SPNAME_USER_IDENTITY_TYPE, "1").apply();
                USER_IDENTITY_TYPE = "1";
            }
        }
    }


    /**
     * Flag pairs work as one-way switches. The getter defaults to true and the setter writes
     * false, and this class never writes true. A flag therefore reads true until its setter first
     * runs, and false from then on until the file is cleared.
     */
    public static void setHomeBannerClick(Context context) {
        getSp(context).edit().putBoolean(HOME_BANNER_CLICK, false).apply();
    }

    public static boolean getHomeBannerClick(Context context) {

        return getSp(context).getBoolean(HOME_BANNER_CLICK, true);
    }


    /**
     * Same one-way pattern, keyed by HOME_INSURANCE_BANNER. It is independent of
     * HOME_BANNER_CLICK, so clearing one leaves the other true.
     */
    public static void setHomeInsuranceBannerClick(Context context) {
        getSp(context).edit().putBoolean(HOME_INSURANCE_BANNER, false).apply();
    }

    public static boolean getHomeInsuranceBannerClick(Context context) {
        return getSp(context).getBoolean(HOME_INSURANCE_BANNER, true);
    }


    public static void setOrderInsuranceBannerClick(Context context) {
        getSp(context).edit().putBoolean(ORDER_INSURANCE_BANNER, false).apply();
    }

    public static boolean getOrderInsuranceBannerClick(Context context) {
        return getSp(context).getBoolean(ORDER_INSURANCE_BANNER, true);
    }


    public static void setMineInsuranceImageClick(Context context) {
        getSp(context).edit().putBoolean(MINE_INSURANCE_IMAGE, false).apply();
    }

    public static boolean getMineInsuranceImageClick(Context context) {
        return getSp(context).getBoolean(MINE_INSURANCE_IMAGE, true);
    }



    /**
     * Each insurance-related pair uses its own key, so every screen's flag is cleared separately.
     */
    public static void setBookCarInsuranceClick(Context context) {
        getSp(context).edit().putBoolean(BOOK_CAR_INSURANCE, false).apply();
    }

    public static boolean getBookCarInsuranceClick(Context context) {
        return getSp(context).getBoolean(BOOK_CAR_INSURANCE, true);
    }


    public static void setPaySuccessInsuranceClick(Context context) {
        getSp(context).edit().putBoolean(PAY_SUCCESS_INSURANCE, false).apply();
    }

    public static boolean getPaySuccessInsuranceClick(Context context) {
        return getSp(context).getBoolean(PAY_SUCCESS_INSURANCE, true);
    }

    /**
     * Despite the singular name, this uses the same true-until-set flag scheme as the pairs above,
     * keyed by INSURANCE_DETAILS.
     */
    public static void setInsuranceDetail(Context context) {
        getSp(context).edit().putBoolean(INSURANCE_DETAILS, false).apply();
    }

    public static boolean getInsuranceDetail(Context context) {
        return getSp(context).getBoolean(INSURANCE_DETAILS, true);
    }


    /**
     * The four live-related pairs follow the same scheme, each tracking its own LIVE_* key.
     */
    public static boolean getLiveClick(Context context) {
        return getSp(context).getBoolean(LIVE_CLICK, true);
    }

    public static void setLiveClick(Context context) {
        getSp(context).edit().putBoolean(LIVE_CLICK, false).apply();
    }

    public static boolean getLiveClose(Context context) {
        return getSp(context).getBoolean(LIVE_CLOSE, true);
    }

    public static void setLiveClose(Context context) {
        getSp(context).edit().putBoolean(LIVE_CLOSE, false).apply();
    }


    public static boolean getLiveOpen(Context context) {
        return getSp(context).getBoolean(LIVE_OPEN, true);
    }

    public static void setLiveOpen(Context context) {
        getSp(context).edit().putBoolean(LIVE_OPEN, false).apply();
    }
    public static boolean getLiveBooking(Context context) {
        return getSp(context).getBoolean(LIVE_BOOKING, true);
    }

    public static void setLiveBooking(Context context) {
        getSp(context).edit().putBoolean(LIVE_BOOKING, false).apply();
    }

    /**
     * Returns "" when the key has never been written. SharedPreferences.Editor.putString with a
     * null value removes the key, so passing null to a setter below makes the getter return ""
     * again.
     */
    public static String getHomeQuestionnaire(Context context){
        return getSp(context).getString(HOME_QUESTIONNAIRE,"");
    }

    /**
     * Stores the text as given with no trimming or validation; a later call overwrites it.
     */
    public static void setHomeQuestionnaire(Context context,String questionnaire){
        getSp(context).edit().putString(HOME_QUESTIONNAIRE,questionnaire).apply();
    }

    public static String getOrderQuestionnaire(Context context){
        return getSp(context).getString(ORDER_QUESTIONNAIRE,"");
    }
    public static void setOrderQuestionnaire(Context context,String questionnaire){
        getSp(context).edit().putString(ORDER_QUESTIONNAIRE,questionnaire).apply();
    }

    public static String getMineQuestionnaire(Context context){
        return getSp(context).getString(MINE_QUESTIONNAIRE,"");
    }
    public static void setMineQuestionnaire(Context context,String questionnaire){
        getSp(context).edit().putString(MINE_QUESTIONNAIRE,questionnaire).apply();
    }




    /**
     * Key for another true-until-set flag, declared next to its own accessor pair rather than with
     * the other keys.
     */
    public static String ORDER_BANNER_CLICK = "order_banner_click";

    public static void setOrderBannerClick(Context context) {
        getSp(context).edit().putBoolean(ORDER_BANNER_CLICK, false).apply();
    }

    public static boolean getOrderBannerClick(Context context) {

        return getSp(context).getBoolean(ORDER_BANNER_CLICK, true);
    }



    /**
     * Key for the coupon-center flag, which follows the same one-way pattern as the banner flags.
     */
    public static String COUPON_CENTER_PAGE = "coupon_center_page";

    public static void setCouponCenterPage(Context context) {
        getSp(context).edit().putBoolean(COUPON_CENTER_PAGE, false).apply();
    }

    public static boolean getCouponCenterPage(Context context) {

        return getSp(context).getBoolean(COUPON_CENTER_PAGE, true);
    }

    public static String SHOW_NOTIFICATION = "show_notification";


    /**
     * Endpoint catalogue. Each constant holds a path or page key, and toString returns that key,
     * so string concatenation in the URL builders inserts the path rather than the constant name.
     */
    public enum Api {

        /**
         * Keys are appended to the base address as written. Some start with "/" and some do not,
         * and some already carry a query string or end in "?" or "=", ready for text to be
         * appended. returnUrl with NetParams always inserts its own "?", so the two forms join as
         * plain text.
         */
        UPLOAD_USER_LOGO("/api/user/message/updateUserImage.do")

        , CHECK_VERSION("/api/server/home/getNewVersion.do")

        , PAY_MONEY("/api/order/call/payMoney.do")

        , PAY_ORDER("/api/order/pay/payOrder.do")

        , GET_VEHDETAIL("/api/veh/order/getVehDetail.do")

        , SAVE_ORDER_FOR_VEHICLE_SCHEDULE("api/app/vehicleorder/saveOrderForVehicleSchedule.do")

        , SAVE_ORDER("api/app/vehicleorder/saveOrder.do")

        , GET_VEHICLE_ORDERS("api/app/vehicleorder/getVehicleOrders.do")

        , UPDATE_USER_INFO("/api/user/message/updateMessage.do")

        , SEND_CODE("/api/user/sendCode.do")

        , VERIFY_VALIDATE_CODE("api/user/verifyValidateCode.do")

        , GET_TRAFFIC_LIST("/api/veh/violation/getViolationList.do")



        , BALANCE_PAY("/api/account/payOrder.do")//余额支付

        , ORDER_PAY("/api/app/vehicleorder/dealOrderForTenantPay.do")//下单页支付

        , RELET_AMOUNT("api/app/vehicleorder/payOrderReletAmount.do")//续费

        , PAY_DESIGNATED_ORDERS("api/appdesignatedorder/payDesignatedOrders.do")

        , GET_SIGN_USER("/api/user/message/getSignUser.do")

        , GET_CUSTOMER_MOBILE("/api/user/message/getCustomerMobile.do")

        , GET_PUSH_MESSAGE_LIST("/api/push/message/getPushMessageList.do")

        , SETDRIVERANDCREDITLEVEL("/drivingLicense/updateCreditDriving_requireC.do")

        , GETCREDITANDDRIVELEVEL("/user/drives/getDrivingScore.do")

        , START_STOP_RENT_SETTING("api/publish/publishVehicleForApp.do")//启停租设置

        , UPDATE_VEHICLE_LEASE("api/vehicle/updateVehicleLease.do")//修改租赁设置

        , GET_VEHICL_INFO("api/vehicle/getVehicleInfo.do")//获取车辆运营信息

        , GET_VEHICLE_ORDER_INFO("/api/app/vehicleorder/getVehicleOrderInfo.do")//获取订单详情

        , WITH_DRAW_CASH("userWallet/getIncomeList.do")
        , GET_VEHICLE_BRANDS("api/vehicle/getVehicleBrands.do")
        , GET_CAR_TYPES("api/vehicle/getCarTypes.do")
        , GET_USE_DATE("api/veh/useDate/getUseDate.do")

        , UPDATE_ORDERFOR_TENANT_CANCEL("/api/app/vehicleorder/updateOrderForTenantCancel.do") //租客取消订单
        , UPDATE_ORDERFOR_OWNER_CANCEL("/api/app/vehicleorder/updateOrderForOwnerCancel.do") //车主取消订单

        , GETORDERPRICES_FORVEHICLE_SCHEDULE("api/app/vehicleorder/getOrderPricesForVehicleSchedule.do") //获取订单价格
        , UPDATE_ORDER_FOROWNER_RECEIPT("/api/app/vehicleorder/updateOrderForOwnerReceipt.do") //车主受理订单
        , QUERTY_TENANT_CHOICE("/api/app/vehicleorder/quertyTenantChoice.do") //查询租客选择
        , UPDATEORDER_FOROWNER_HANDOVER("/api/app/vehicleorder/updateOrderForOwnerHandover.do") //车主交车
        , UPDATE_ORDERFOR_TENANTGET("/api/app/vehicleorder/updateOrderForTenantGet.do") //租客接车

        , UPDATEORDER_FORTENANTRETURN_OUTLINE("/api/app/vehicleorder/updateOrderForTenantReturnOutline.do") //租客申请还车
        , UPDATEORDER_FOROWNERRETURN_VEHICLE("/api/app/vehicleorder/updateOrderForOwnerReturnVehicle.do") //车主申请还车
        , UPDATE_ORDER_FOROWNER_FROZEN("/api/app/vehicleorder/updateOrderForOwnerFrozen.do") //车主退款冻结还车
        , update_OrderFor_OwnerRe_fund("/api/app/vehicleorder/updateOrderForOwnerRefund.do") //车主退款

        , GET_ORDERPRICE_INFO("/api/app/vehicleorder/getOrderPriceInfo.do")
        , GET_ASSIGNRULE_LIST("/userWallet/getAssignRuleList.do")
        , UPDATE_ASSIGN_RULE("/userWallet/updateAssignRule.do")
        , UPDATE_ALIACCOUNT_INFO("/api/user/message/updateAliAccountInfo.do")
        , GETSTEWARDINCOMEDETAIL("userWallet/getStewardIncomeDetail.do")
        , GET_TRAFFIC_DETAIL("/api/veh/violation/getViolationDetails.do") //获取违章详情
        , HANDLED_TRAFFIC("/api/veh/violation/violationDisposeCheck.do") //处理违章

        , GETVERIFY_FORUSE_DATE("api/app/vehicleorder/getVerifyForUseDate.do") //校验指定时间段是否可以用车


        , get_Estimate_Price("api/appdesignatedorder/getEstimatePrice.do")

        , GET_VEHICLE_STEWARDS("api/app/vehiclesteward/getVehicleStewards.do") //车辆管家列表



        , OCRIDCARD("api/app/user/ocrIdCard.do")

        , SAVEIDCARD("api/app/user/saveIdCard.do")
        , FACELIVEGETFOUR("api/app/user/faceLiveGetFour.do")
        , BINDGOLOUSERTOSHARE("api/app/appuser/bindGoloUserToShare.do")
        , GETMYCARLIST("api/app/vehicle/getMyVehicles.do")
        , GETVEHICELEXITST("api/app/vehicle/getVehicleExist.do")
        , FACEIDCARDLIVEDETECTFOUR("api/app/user/faceIdCardLiveDetectFour.do")

        , VEHICLES_FOR_NEAR("api/app/vehicle/getVehiclesForNear.do") //获取附近车辆

        , DRIVINGAUTHENTICATION("api/app/user/drivingAuthentication.do")

        , SAVE_VEHICLE_INFO("api/app/vehicle/saveVehicleInfo.do")

        , QUERYAUTHENTICATION("api/app/user/queryAuthentication.do")

        , SIGNAGREEMENT("api/app/appuser/signAgreement.do")//签署协议

        , GETCARALLINFO("api/app/vehicle/getVehicleAllInfo.do")

        , GET_VEHICLE_PRICE_DETAIL("api/app/vehicle/getVehiclePriceDetail.do") //车辆价格详情

        , GETVEHICLESTATUSFORCUREENT("api/golo/vehicle/getVehicleStatusForCurrent.do") //删除车辆时，获取车被可被删除 状态
        , UPDATEVEHICLEFORDELETE("api/golo/vehicle/updateVehicleForDelete.do") //删除车辆
        , CALTOTALINCOMES("userWallet/calTotalIncomes.do") //当前可提现金额

        , SELECTTRAFFIC("api/veh/violation/queryViolationByCZ.do") //查询 车违
        , GETVEHICLEADVISEPRICE("api/app/vehicle/getVehicleAdvisePrice.do") //获取车辆价格详情
        , MSGJUMPTOTRAFFICDETAIL("api/veh/violation/selectVehicleViolationBySole.do") //消息跳转 获取违章详情
        , HANDLETRAFFIC("api/veh/violation/violationDisposeCheckBySole.do") //消息跳转 处理违章
        , BINDSTEWARD("api/app/vehiclesteward/bindSteward.do") //绑定车主管家
        , RELEASESTEWARD("api/app/vehiclesteward/releaseSteward.do") //取消车主管家
        , SAVEVEHBASEINFO("/api/app/vehicle/saveVehInfoForBase.do")
        , SAVEVEHINFODRIVING("/api/app/vehicle/saveVehInfoForDriving.do")
        , SAVEVEHINFOSAFE("/api/app/vehicle/saveVehInfoForSafe.do")
        , SAVEVEHINFOPHOTO("/api/app/vehicle/saveVehInfoForPhoto.do")
        , VEHINFOSUBMITAUDIT("/api/app/vehicle/vehInfoSubmitAudit.do")

        , GETVEHSTATE("/api/app/vehicle/getVehState.do") //获取车辆审核状态
        , GETVEHEVALUATION("/api/app/vehicle/getVehEvaluationPrice.do") // 获取车辆评估价
        , MULTIPLEFILEUPLOAD("api/app/vehicleorder/multipleFileUpload.do") //多文件上传
        , GETCOUPONCENTERLIST("/api/app/coupon/getCouponPlatformCenterList.do") //获取优惠券中心列表
        , ACCEPTCOUPON("api/app/coupon/acceptTheCoupon.do") //接收优惠券
        , GETMYALLCOUPONS("/api/app/coupon/getMyCouponsByStatus.do") //优惠券列表by status
        , GETMYENABLEDCOUPONS("api/app/coupon/getMyUnUseCoupons.do") //获取可使用优惠券
        , GETMYMAXCOUPON("api/app/coupon/getMyMaxCoupon.do") //获取最优可使用优惠券
        , CHECKOVERTIMECOUNT("/api/app/coupon/getUnCheckAndOverTimeCount.do")
        , ORDER_ALL_GUARANTEE_SERVICE_DETAIL("/api/pub/freePage/apiConfigPage.do?configKey=app_gxqc_order_all_guarantee_service_detail")//全权委托服务费说明
        , PLATFORM_GUARANTEE_GFEE_DETAIL("/api/pub/freePage/apiConfigPage.do?configKey=app_gxqc_order_platform_guarantee_gfee_detail")//平台担保费说明
        , USERAGREEMENT("views/static/userAgreement.jsp")
        , PRIVACYPOLICY("views/static/privacy.jsp")
        , QUERYUSERINFO("/api/user/queryUserInfo.do")
        , SELECTVEHICLEPIC("/api/order/selectVehiclePic.do")
        , UPLOADIDNUMBERPHOTO("/api/app/appuser/uploadIdNumberPhoto.do")
        , UPLOADDRIVINGPHOTO("/api/app/appuser/uploadDrivingPhoto.do")
        , UPLOAD_OCR_DRIVER("api/app/appuser/getDrivingInfoOCRToAudit.do")
        , GETVEHICLEORDERFEEDETAIL("/api/app/vehicleorder/getVehicleOrderFeeDetail.do")
        , PAYDEBTORDERFEE("/api/app/vehicleorder/payDebtOrderFee.do") //支付逾期费
        , GETUSERARREARS("/api/app/vehicleorder/getDebtOrderByGoloUserId.do") //获取逾期支付列表
        , VEHICLEDEPOSIT("/api/pub/freePage/apiConfigPage.do?configKey=app_gxqc_order_guide_page_vehicleDeposit_001")//车辆使用损坏赔偿说明
        , VIOLATIONDEPOSIT("/api/pub/freePage/apiConfigPage.do?configKey=app_gxqc_order_guide_page_violationDeposit_001")//违章押金责任说明
        , GETVEHRENTINFO("/api/veh/useDate/getVehRentInfo.do")//获取车辆租赁时间信息
        , GETSTEWARDLIST("/api/app/vehiclesteward/selectUserVehicleDistance.do")//获取车辆管家列表
        , GETINVITECODEINPERSONCENTER("/api/app/vehiclesteward/getInviteCodeInPersonCenter.do")//车主，租客获取邀请码

        , GETSYSTEMCONFIGINFO("api/app/systemconfig/getSystemConfigInfo.do")

        , TOINVITEMANLIST("api/pubnum/vehiclestewardpage/toInviteManList.do?")//我邀请的车主链接
        , VEHICLEQRCODEABOUTPAGE("api/pub/freePage/vehicleQRCodeAboutPage.do?")//车辆二维码说明页链接

        , CLAIM_CLAIMDATALIST("api/app/vehicleorder/getClaims.do") //理赔记录
        , VEHICLEADDVINIMAGE("api/app/vehicle/getVehInfoByAppOCR.do")
        , UPLOADBITCOIN("api/blockchain/wallet/dredgeBlockchainWallet.do")
        , CLAIM_UPLOAD_CLAIMIMAGES("/api/app/vehicleorder/uploadClaimPhotosByClient.do")//开始理赔录入图片

        , CLAIM_STARTCLAIM("/api/app/vehicleorder/saveClaim.do") //开始理赔


        , REGISTERSENDCODE("api/app/appuser/sendCode.do")//注册发送短信
        , REGISTERFORUSER("api/app/appuser/registerForUser.do")//注册
        , CLAIM_GETIMGS("api/app/vehicleorder/getClaimPics.do")//开始理赔获取图片
        , COMMENTSUBMIT("api/app/comment/commentSubmit.do") //提交评论
        , GETSTARLABEL("api/app/comment/getStarLabel.do") //获取星级标签
        , SAVEVEHCLEFORDZWL("api/app/vehicle/saveVehicleForDzwl.do")
        , SAVEVEHICLEFORQR("api/app/vehicle/saveVehInfoForQrcode.do")
        , GETBINDMOBILE("api/app/appuser/getGoloUserInfoByGoloUserId.do")
        , HANDOVERTIME("api/app/vehicleorder/getOrderIsArrivedOwnerHandOverTime.do")
        , GETWECHAT_MINIPROGRAM_QR("api/pub/systemplatform/getWxMiniCode.do")
        , GETTOPAYLIST("api/app/vehicleorder/getToPayList.do")
        , CHECKLOGINUSER("api/app/login/checkLoginUser.do")
        , NEWLOGIN("api/app/login/loginUser.do")
        , SWITCHROLE("api/app/appuser/switchUserRole.do")
        , INITHOTCARS("api/app/tenantmainpage/getHotVehiclesAll.do")
        , PERFORMANCECARS("api/app/tenantmainpage/getRecommendVehiclesAll.do")
        , GETAREALISTFORVEHICLE("api/app/tenantmainpage/getAreaListForVehicle.do")
        , PAYARREAR("api/app/vehicleorder/payDebtAndDesignatedOrder.do")
        , TENANTPERFORMANCELIST("api/app/tenantmainpage/getRecommendVehicles.do")
        , GETVEHBRANK("api/app/vehicle/getVehicleBrand.do")
        , GETVEHMODEL("api/app/vehicle/getVehicleModel.do")
        , TEANTCITYLIST("api/app/vehicle/getVehicleAreaList.do")
        , TEANTNEWUSERGUIDE("api/pub/freePage/vehicleNewUserTenantPage.do?")
        , OWNERNEWUSERGUIDE("api/pub/freePage/vehicleNewUserOwnerPage.do?")
        , ABOUTUS("api/pub/freePage/vehicleAboutUsPage.do?source=android")
        , ABOUTBITCOIN("api/pub/freePage/vehicleAboutBlockChainPage.do")
        , SAFETYGUARANTEE("api/pub/freePage/vehicleSafeSupportPage.do?source=android")
        , OWNER_INVITE("api/pub/freePage/vehicleOwnerRecruitPage.do")
        , GETUNREADMSGCOUNT("/api/app/messagepush/getMessageCountForView.do")
        , GETMESSAGES("/api/app/messagepush/getMessagePushs.do")
        , UPDATEMESSAGE_HASDETAIL("/api/app/messagepush/updateMessagePushForView.do")
        , UPDATEMESSAGE_NODETAIL("/api/app/messagepush/updateMessagePushForNotDetail.do")
        , AUTOCANCLEORDER("api/app/vehicleorder/cancelOrderForAuto.do")
        , ASKANSWER("api/pub/freePage/vehicleCommonProblemPage.do?")
        , CARMANAGERDUTY("api/pub/freePage/apiConfigPage.do?configKey=app_gxqc_owner_main_dao_duty_desc_001")
        , PROFITRULES("views/pub/jsp/incomeRule.jsp?source=android")
        , GETNOTICELIST("api/app/messagepush/getMessageAllNotice.do")
        , UPLOADESCROWIMAGE("/api/app/vehicle/saveEscrowAgreement.do")
        , WarnForNotBindSteward("/api/app/ownermainpage/getWarnForNotBindSteward.do")
        , GETMSG_TYPES("/api/app/messagepush/getMessageTypes.do")
        , GETMSG_LIST("/api/app/messagepush/getMessagePushList.do")
        , GETUNFINSHORDER("/api/app/vehicleorder/getTimeConflictVehicleOrder.do")
        , COLLECTCAR("/api/app/vehicle/concernVehicle.do")
        , NOTCOLLECTCAR("/api/app/vehicle/cancelConcernVehicle.do")
        , COLLECTCARLIST("/api/app/vehicle/concernVehicleList.do")
        , H5DAIJIA("carSharing_substitute_driver/dist/index.html#/carservice?userId=")
        , QRCAR_LIST("/api/steward/vehicle/getVehiclesForStewardUser.do")
        , QUERYWYJ("api/app/vehicleorder/queryOrderWyjForTenantCancel.do")
        , RENEW_ORDER_CHECK("/api/app/orderProlong/continuationOrderValidate.do")
        , RENEW_ORDER_COMMIT("/api/app/orderProlong/continuationOrderForTenant.do")
        , OWNER_REFUSE_RENEW("api/app/orderProlong/refuseContinuationOrder.do")
        , OWNER_GET_RENEW("api/app/orderProlong/continuationOrderForOwner.do")
        , OWNER_REFUSE_RENEW_AUTO("api/app/orderProlong/cancelContinuationOrder.do")
        , RENTALMANAGER_SERVICE_SET("api/app/vehicleIncrement/vehicleDrivingServerConfig.do")
        , PICKUP_THIRDSERVICE_COST("api/app/daijiaorder/getDrivingServerCost.do")
        , PICKUP_THIRDSERVICE_CALL("api/app/daijiaorder/requestDrivingServerForOwner.do")
        , PICKUP_DOWN_IMAGES("api/stewardmission/daijia/getDaijiaPicsByDrivingOrderId.do")
        , PICKUP_UP_IMAGES("api/stewardmission/daijia/uploadDaijiaPics.do")
        , GET_COMPANY_INFP("api/steward/company/getStewardComInfo.do")
        , CHANGEALIPAY("/api/app/appuser/modifyAlipayInspect.do")
        , WEB_DETAIL_OWNER("h5Page/dist/index.html#/chargedetails/owner?")
        , WEB_DETAIL_TENANT("h5Page/dist/index.html#/chargedetails/user?")
        , GET_CAR_COLORS("api/app/vehicle/getVehicleColors.do")
        , POST_NEW_COMMIT_CARINFO("api/app/vehicle/saveVehicleInfo.do")
        , COUPON_TRANSFORM("api/app/coupon/transferCoupon.do")
        , INVITEFRIEND("api/app/appuser/getAppUserQRCode.do")
        , AGREEMENTVERSION("api/app/appuser/getProtocolVersion.do")
        , GET_BRANDS("api/app/vehicle/getAllVehicleBrandModel.do")
        , GET_CARTYPE("api/app/vehicle/getVehicleType.do")
        , SUBMITNEWCAR("api/app/vehicle/saveVehInfo.do")
        , GET_SELECTCARS("api/app/vehicle/getVehMayRentList.do")
        , GET_VEHICLE_PRICE_LIST("api/app/vehicle/getVehiclePriceList.do")
        , GET_SELECTLABEL("api/app/vehicle/getMayRentVehSearchOption.do")
        , GET_SELECTLABEL_NEW("api/app/vehicle/getMayRentVehicleType.do")
        , GET_MAY_RENT_VEHICLE_TYPE("api/app/vehicle/getVehiclePriceType.do")
        , GET_SUGGEST("api/app/vehicle/getRecommendedVehicleList.do")
        , GET_SALES_VEHICLE_LIST("api/app/vehicle/getSalesVehicleList.do")
        , POST_BATCHSET("api/vehicle/updateVehicleLeaseBatch.do")
        , GET_CARS("api/vehicle/getBrandModelByOwner.do")
        , H5_INVITE("h5Page/dist/index.html#/sharepage/ireward?id=")
        , H5_IREWARD("h5Page/dist/index.html#/sharepage/newIreward?userId=")
        , GET_COMMENTS("api/app/orderProlong/getVehicleOrderEvaluation.do")
        , POST_COMMENT("api/app/orderProlong/saveVehicleOrderScoreLabelInfo.do")
        , Test("https://carsharing.example/test/api-h5/h5RentCar/dist/index.html?bid=msyh")
        , POST_COLLEAGUESET("api/cms/vehicle/saveFraternityVehicleRental.do")
        , GET_HOTCITY("api/app/vehicle/getVehAndHotCitys.do")
        , GET_POINTS("api/app/vehicle/getVehHotAreasAndPoints.do")
        , H5_DEPOSITFREE("h5Page/dist/index.html#/zmxy")
        , POST_IDCARD_CHECK("api/app/appuser/identityAuth.do")
        , GET_GETCOUNT("api/app/appuser/getCurrentIdentityAuthCount.do")
        , LOGOFF("api/app/appuser/logoutForUser.do")
        , GETSHOP("api/steward/shop/getStewardComByShopId.do")
        , CHECK_LOGOFF("api/app/appuser/userLogoutValid.do")
        , SHARE_ORDER("api/app/vehicleorder/shareOrder.do")
        , SCORE_PARAMS("api/app/appuser/getScoreParams.do")
        , GET_VEHICLE_ORDER_FEE_DETAIL_FOR_TENANT("api/order/getVehicleOrderFeeDetailForTenant.do")
        , INTELLIGENT_TRAINING("https://market.supersmarttraining.com/api/user/thirdLogin?page=curriculum&cid=27&platform=carsharing&mobile=")
        , SHARE_VEHICLE("api/app/vehicle/shareVehicle.do")
        , GET_UN_USE_COUPONS("api/app/coupon/getUnUseCoupons.do")
        , RELIEVE_COUPON("api/app/coupon/relieveCoupon.do")
        , USER_DRIVER_GET_DRIVER_LIST("api/app/userDriver/getDriverList.do")
        , USER_DRIVER_ADD_DRIVER("api/app/userDriver/addDriver.do")
        , USER_DRIVER_EDIT_DRIVER("api/app/userDriver/editDriver.do")
        , USER_DRIVER_DEL_DRIVER("api/app/userDriver/delDriver.do")
        , QUERY_USER_TOKEN("api/kuaidian/queryUserToken.do")
        , GET_STATION_LIST_URL("api/kuaidian/getStationListUrl.do")
        , GET_ORDER_RELET_PRICE("api/app/vehicleorder/getOrderReletPrice.do")
        , GET_MY_COUPON_REMAKE("api/app/coupon/getMyCouponRemake.do")
        , GET_CERTIFY_ID("api/app/srAuth/getUrl.do")
        , GET_AUTH_RESULT("api/app/srAuth/getAuthResult.do")
        , GET_ACCEPT_COUPON_LIST("api/app/coupon/getAcceptCouponList.do")
        , GET_COUPON_PACKAGE_LIST("api/app/coupon/package/getCouponPackageList.do")
        , GET_NO_LOGIN_COUPON_AMOUNT("api/app/coupon/getNoLoginCouponAmount.do")
        , GET_PAY_COUPON_LIST("api/app/coupon/getPayCouponList.do")
        , GET_ORDER_PAY_SUCCESS_REMARK("api/platform/config/getOrderPaySuccessRemark.do")
        , ACCEPT_PAY_COUPON("api/app/coupon/acceptPayCoupon.do")
        , GET_STEWARD_COUPON_LIST("api/app/coupon/getStewardCouponList.do")
        , PAY_ORDER_PACKAGE_FO_ALIPAY("api/alipay/order/package/payOrderPackageFoAlipay.do")
        , PAY_ORDER_PACKAGE_FOR_WECHAT("api/wx/order/package/payOrderPackageForWeChat.do")
        , GET_LX_APP_LIVE_PARAM("api/platform/config/getLXAppLiveParam.do")
        , GET_WECHAT_SWITCH("api/platform/config/getWechatSwitch.do")
        , GET_CAR_BRAND_LIST("api/app/newCarTestDrive/getCarBrandList.do")
        , GET_DRIVE_CITY_LIST("api/app/newCarTestDrive/getCityList.do")
        , THIRD_FREE_LOGIN("api/app/newCarTestDrive/thirdFreeLogin.do")
        , WATCH_LIVE("api/app/couponUnlock/watchLive.do")
        , ADD_USER_BEHAVIOR_RECORD("user/behavior/record/addUserBehaviorRecord.do")
        , GET_INVOICE("api/xiAnMall/invoice/getInvoice.do")
        , GET_MENU("api/app/user/getLxAppHomeMenuListConfig.do")
        , GET_H5_VERSION("api/server/home/getNewVersion.do");


        /**
         * Each constant passes its key here once, when the enum class is initialized.
         */
        Api(String key) {
            this.key = key;
        }

        /**
         * Final and set only by the constructor, so a constant's key cannot change at runtime.
         */
        private final String key;

        /**
         * Overridden so that api.toString() and implicit string conversion both yield the key.
         * Code that needs the constant's own name must call name() instead.
         */
        @Override
        public String toString() {
            return key;
        }
    }


    /**
     * Debug builds compare the stored "url_selection" string with appInfo.official_path and return
     * HOST_RELEASE only on an exact match, HOST otherwise. Non-debug builds always return
     * HOST_RELEASE without reading preferences. The returnUrl overloads below repeat this same
     * choice inline.
     */
    public static String returnHost() {
        if (ApplicationConfig.isDebug()) {
            // Read from the preferences that RxSPTool manages through ApplicationConfig.context,
            // not from this class's SPNAME file, so that context must be set before a debug build
            // builds a URL.
            String urlEnv = RxSPTool.getString(ApplicationConfig.context, "url_selection");
            if (urlEnv.equals(ApplicationConfig.appInfo.official_path)) {
                return ServerApi.HOST_RELEASE;
            } else {
                return ServerApi.HOST;
            }
        } else {
            return ServerApi.HOST_RELEASE;
        }
    }

    /**
     * The cast picks the NetParams overload. A bare null would match both returnUrl(Api,
     * NetParams) and the String varargs form, and the call would not compile as ambiguous.
     */
    public static String returnUrl(Api api) {
        return returnUrl(api, (NetParams) null);
    }

    /**
     * Joins base, key and, when params is non-null, "?" plus params.toString(). Example: in a
     * release build with null params, SEND_CODE gives HOST_RELEASE followed directly by
     * "/api/user/sendCode.do".
     */
    public static String returnUrl(Api api, NetParams params) {
        String url;
        if (ApplicationConfig.isDebug()) {
            String urlEnv = RxSPTool.getString(ApplicationConfig.context, "url_selection");
            if (urlEnv.equals(ApplicationConfig.appInfo.official_path)) {
                // The token is not added here. Only transMapToString puts TOKEN into the query, so
                // callers of this overload must include it in params themselves.
                url = HOST_RELEASE + api.toString() + (params != null ? "?" + params.toString() : "");
            } else {
                url = HOST + api.toString() + (params != null ? "?" + params.toString() : "");
            }

        } else {
            url = HOST_RELEASE + api.toString() + (params != null ? "?" + params.toString() : "");
        }

        return url;
    }

    /**
     * Builds a GET query with a fixed "partner" value followed by the given sign and data. A call
     * with exactly two String arguments after the Api resolves to this overload rather than the
     * varargs one, because Java tries fixed-arity methods first.
     */
    public static String returnUrl(Api api, String sign, String data) {
        NetParams params = new GETParams()
                .put("partner", "2000001")
                .put("sign", sign)
                .put("data", data);

        String url;
        // Same host choice as returnHost. The resulting query is whatever GETParams renders for
        // the three entries, placed after a "?".
        if (ApplicationConfig.isDebug()) {
            String urlEnv = RxSPTool.getString(ApplicationConfig.context, "url_selection");
            if (urlEnv.equals(ApplicationConfig.appInfo.official_path)) {
                url = HOST_RELEASE + api.toString() + (params != null ? "?" + params.toString() : "");
            } else {
                url = HOST + api.toString() + (params != null ? "?" + params.toString() : "");
            }

        } else {
            url = HOST_RELEASE + api.toString() + (params != null ? "?" + params.toString() : "");
        }

        return url;
    }

    /**
     * Uses the key as a String.format pattern, so any % specifiers in a key are filled from args
     * in order. Extra args are ignored, and a key containing a lone "%" would make format throw.
     */
    public static String returnUrl(Api api, String... args) {
        String url;
        if (ApplicationConfig.isDebug()) {
            String urlEnv = RxSPTool.getString(ApplicationConfig.context, "url_selection");
            if (urlEnv.equals(ApplicationConfig.appInfo.official_path)) {
                // Formatting happens before concatenation, so only the key takes part in it and
                // the host is never treated as a pattern.
                url = HOST_RELEASE + String.format(api.toString(), (Object[])args);
            } else {
                url = HOST + String.format(api.toString(), (Object[])args);
            }

        } else {
            url = HOST_RELEASE + String.format(api.toString(), (Object[])args);
        }

        return url;
    }


    /**
     * 把map 转换成有&的string
     *
     * @param map
     * @return
     */
    public static String transMapToString(Api api, Map map) throws UnsupportedEncodingException {
        // Copies each map entry into GET parameters, then prefixes the query with token=TOKEN. The
        // entries follow the map's own iteration order, so a HashMap gives no fixed parameter
        // order.
        GETParams params = new GETParams();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Entries whose key's string form is "CREATOR" are dropped. Keys are converted with
            // toString(), so a null key throws NullPointerException here.
            if (entry.getKey().toString().equals("CREATOR")) {
                continue;
            }
            // A null value is sent as an empty string, so the parameter still appears in the query
            // with no value.
            String value = entry.getValue() == null ? "" : entry.getValue().toString();
            params.put(entry.getKey().toString(), value);
        }

        // Debug builds always use HOST here and never read "url_selection". This differs from
        // returnHost and the returnUrl overloads.
        if (ApplicationConfig.isDebug()) {
            return HOST + api.toString() + "?token=" + TOKEN + "&" + params.toString();
        } else {
            // Non-debug builds compare appInfo.curPath with official_path and use HOST_RELEASE
            // only when they are equal. The other builders ignore curPath. Example: with TOKEN "t"
            // the result starts with HOST_RELEASE + key + "?token=t&" and then the rendered
            // entries.
            if (ApplicationConfig.appInfo.curPath.equals(ApplicationConfig.appInfo.official_path)) {
                return HOST_RELEASE + api.toString() + "?token=" + TOKEN + "&" + params.toString();

            } else {
                return HOST + api.toString() + "?token=" + TOKEN + "&" + params.toString();
            }

        }


    }


}
