/*
 * Opens the app's web pages. Each static method builds a page address, puts it with display extras
 * into an Intent and starts a web activity, so callers pass only an Activity and a few ids. Many
 * methods choose a test or production base through ApplicationConfig.isDebug(). Several add the
 * user id and token from ServerApi; the coupon list, coupon select and service pages add them only
 * when ServerApi.isLogin() is true. toBookCar, toOrderDetail, toSelectCar and toSelectCity share
 * one open-page address and pass their request as Gson JSON in its data parameter.
 */
package com.velneria.webCommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.google.gson.Gson;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.rentCar.BookCarActivity;
import com.velneria.activity.WebWiewActivity;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.main.home.InvoiceBean;

import java.util.HashMap;
import java.util.Map;

public class WebEntry{

    /**
     * Prefix of the PDF viewer page; the document's own address goes right after url=, as in the
     * two agreement methods below.
     */
    static final String preUrl= "https://rental-app.example/fms/#/viewfile/pdf?url=";

    /**
     * Opens an order detail page: tag 1 picks the tenant detail base, and any other tag (0, 2 or
     * -1 alike) picks the owner detail base.
     */
    public static void toDetailWeb(Activity context,int tag,String orderId){
        String  token = ServerApi.getTOKEN(context);
        // Query text appended to the detail base, e.g. user 42, order A7 and token t give
        // userId=42&orderId=A7&token=t; a null orderId becomes the text orderId=null through
        // string concatenation.
        String encodederId = "userId="+ServerApi.getUserId(context) +"&orderId="+orderId+"&token="+token;
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // ISSHOWBAR is sent as the string "0" or "1", not a boolean, and every method except
        // toWebView sets it; the receiving activity sees these values only under these exact key
        // strings.
        bundle.putString("ISSHOWBAR","0");
        String url = "";
        if (tag == 1){
            url = ServerApi.Api.WEB_DETAIL_TENANT.toString() +encodederId;
            bundle.putString("jumpTo","费用明细");
        }else{
            url = ServerApi.Api.WEB_DETAIL_OWNER.toString() +encodederId;
            bundle.putString("jumpTo","收益明细");
        }
        bundle.putString("WEBURL",url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    //隐私
    public static void H5WebPrivacy(Activity context){
        ApplicationConfig.isDebug();
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // Literal address, the same in debug and release builds, unlike the pages that switch base
        // on isDebug().
        String URL = "https://rental-app.example/api/api/pub/freePage/apiConfigPage.do?configKey=lxzc_yh_ysxy";
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        // Only toDetailWeb and H5Invite leave hasHost unset; every other H5WebWiewActivity page
        // here sets it true.
        bundle.putBoolean("hasHost",true);
        // The title comes from a string resource, so it follows the app's locale, while most
        // titles here are fixed literals.
        bundle.putString("jumpTo",context.getString(R.string.str_privacy_policy));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    //协议
    public static void H5WebAggrement(Activity context){
        ApplicationConfig.isDebug();
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // Viewer prefix, identical to preUrl, followed by the address of the document the viewer
        // loads.
        String URL = "https://rental-app.example/fms/#/viewfile/pdf?url="+"https://rental-app.example/aliyunimgs/%E7%A4%BA%E4%BE%8B%E7%A7%9F%E8%BD%A6%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE202004161.0.pdf";
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo",context.getString(R.string.str_agreement));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //服务协议
    public static void H5WebAggrementService(Activity context){
        ApplicationConfig.isDebug();
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // Same viewer prefix; here the document address is a redirect link identified by its tag
        // parameter.
        String URL = "https://rental-app.example/fms/#/viewfile/pdf?url="+"https://rental-app.example/api/v1/file/redirect?tag=YTkOpqdWIlm--_d9MGP3w2";
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","示例租车服务合同");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //邀请
    public static void H5Invite( Activity context){
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // The static ServerApi.USER_ID is appended directly to the H5_IREWARD base; if it is null
        // the address ends in the text null.
        bundle.putString("WEBURL",ServerApi.Api.H5_IREWARD.toString() + ServerApi.USER_ID);
        bundle.putString("ISSHOWBAR","0");
        // hasCache is true here and in intelligentTraining, false only in h5integral, and unset in
        // the other methods.
        bundle.putBoolean("hasCache",true);
        bundle.putString("jumpTo","邀请有礼");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Targets WebViewActivity and passes plain extras (url, question_mask, showBut, title) instead
     * of the Bundle keys the other helpers use; showBut is always false.
     */
    public static void toWebView(Activity context, String url, String title,boolean isAddQuestion){
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("question_mask",isAddQuestion);
        intent.putExtra("showBut",false);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    /**
     * Service rules page; its address has no debug variant.
     */
    public static void h5Rules( Activity context){
        ApplicationConfig.isDebug();
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        String URL = "https://rental-app.example/api/v1/h5Page/dist/index.html#/serviceRules";
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","服务规则");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 积分
    public static void h5integral( Activity context, String accessToken,String MAU,String S,String accountAddress,String userId){
        // Base for the rule page: the debug build points at the test path over http, the release
        // build at the production path over https.
        String api = ApplicationConfig.isDebug() ? "http://rental-app.example/test/api/" : "https://rental-app.example/api/";
        // MAU, S and accountAddress go in unescaped here; the whole rule address is escaped once
        // below.
        String path = "h5Page/dist/index.html#/sharepage/integrationRule?MAU="+MAU+"&S="+S+"&accountAddress="+accountAddress;
        String json = api+path;
       // Uri.encode escapes the rule address's '#', '?', '&' and '=' (e.g. & becomes %26), so the
       // outer page reads it as the single ruleUrl value instead of splitting off its MAU, S and
       // accountAddress as parameters of its own; userId and accessToken are added unescaped.
       String URL = "https://points.partner-service.example/h5/index.html#/integral/index?userId="+userId+"&access_token="+accessToken+"&ruleUrl="+Uri.encode(json);
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBURL", URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putBoolean("hasCache",false);
        bundle.putString("jumpTo","我的积分");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //投诉建议
    public static void h5Proposal( Activity context){
        // The complaint page address is chosen by the debug flag, and both variants end with the
        // static ServerApi.USER_ID as id.
        String URL = ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5Page/dist/index.html#/complaintsAndAdvise/index?id="+ ServerApi.USER_ID :"https://rental-app.example/api/h5Page/dist/index.html#/complaintsAndAdvise/index?id="+ ServerApi.USER_ID;
        // Opens WebWiewActivity, not H5WebWiewActivity, though it fills the same Bundle keys.
        Intent intent = new Intent(context, WebWiewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","投诉建议");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



    //智能培训
    public static void intelligentTraining( Activity context){
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // The static ServerApi.USER_PHONE is appended as the last query value of the training
        // base.
        bundle.putString("WEBURL", ServerApi.Api.INTELLIGENT_TRAINING.toString() + ServerApi.USER_PHONE);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasCache",true);
        bundle.putString("jumpTo","智能培训");
        bundle.putBoolean("hasHost",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void toCouponPackage(Activity context,String packageId){
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // packageId is appended unescaped, e.g. P9 gives couponbag?packageId=P9; a null id yields
        // packageId=null.
        String URL = ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5Page/dist/index.html#/active/couponbag?packageId="+packageId : "https://rental-app.example/api/h5Page/dist/index.html#/active/couponbag?packageId="+packageId;
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","套餐详情");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Coupon package list: fixed partner=2000001, the app version and the caller's source, then
     * identity parameters only for a logged-in user.
     */
    public static void toCouponList(Activity context,String source){
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        String URL =ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5Page/dist/index.html#/active/couponbagList?partner=2000001&clientVersion="+ApplicationConfig.app_version+"&source="+source : "https://rental-app.example/api/h5Page/dist/index.html#/active/couponbagList?partner=2000001&clientVersion="+ApplicationConfig.app_version+"&source="+source;
        // Logged out, source home ends the address with &source=home; logged in as user 42 with
        // token t it ends with &source=home&userId=42&token=t.
        if (ServerApi.isLogin()){
            String token = ServerApi.getTOKEN(context);
            URL += "&userId="+ServerApi.getUserId(context)+"&token="+token;
        }

        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","省钱套餐");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same address scheme, login check and identity parameters as toCouponList, with id in place
     * of source.
     */
    public static void toCouponSelect(Activity context,String id){
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        String URL =ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5Page/dist/index.html#/active/couponbagSelect?partner=2000001&clientVersion="+ApplicationConfig.app_version+"&id="+id : "https://rental-app.example/api/h5Page/dist/index.html#/active/couponbagSelect?partner=2000001&clientVersion="+ApplicationConfig.app_version+"&id="+id;
        if (ServerApi.isLogin()){
            String token = ServerApi.getTOKEN(context);
            URL += "&userId="+ServerApi.getUserId(context)+"&token="+token;
        }
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","请选择套餐");
        intent.putExtras(bundle);
        // Started for result under PACKAGE_SELECT, which BookCarActivity's onActivityResult checks.
        context.startActivityForResult(intent,BookCarActivity.PACKAGE_SELECT);
    }

    /**
     * Takes a Context rather than an Activity and opens the shared chat page, adding userId and
     * token only when logged in.
     */
    public static void toService(Context context){
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        String URL ="";
        if (ServerApi.isLogin()){
            String token = ServerApi.getTOKEN(context);
            URL = "https://chat.partner-service.example/chat/share?shareId=ynur2e5qjhjnsmekumvulh2c"+"&userId="+ServerApi.getUserId(context)+"&token="+token;
        }else{
            URL = "https://chat.partner-service.example/chat/share?shareId=ynur2e5qjhjnsmekumvulh2c";
        }
        bundle.putString("WEBURL",URL);
        // ISSHOWBAR is "1" here, in toDiver and in the four open-page methods; the rest pass "0".
        bundle.putString("ISSHOWBAR","1");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void toDiver(Activity context,String cardCode){
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // cardCode is used as the whole page address, so the caller must pass a full URL rather
        // than a bare code.
        String URL =cardCode;
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","1");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","试驾详情");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Notes page whose base follows the debug flag; no user data is added.
     */
    public static void moreNote( Activity context){
        String URL = ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5Page/dist/index.html#/note/moreNote" : "https://rental-app.example/api/h5Page/dist/index.html#/note/moreNote";
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        bundle.putString("jumpTo","更多须知");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Neither this method nor the other three open-page methods set a jumpTo title; the page is
     * described only by the JSON request.
     */
    public static void toBookCar( Activity context, ToBookCarInfo param){
        // Debug and release differ only in the /test path segment; partner=2000001 and
        // clientVersion are present in both.
        String basePkg = ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion="+ApplicationConfig.app_version : "https://rental-app.example/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion="+ApplicationConfig.app_version;
        // Gson leaves out null fields by default, so an unset pickupCarInfo or vehId is absent
        // from the JSON rather than written as null.
        String postDataGson = new Gson().toJson(param);
        // The JSON follows &data= exactly as Gson printed it, braces, quotes and commas included.
        String URL = basePkg+"&data="+postDataGson;
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","1");
        bundle.putBoolean("hasHost",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void toOrderDetail( Activity context,  String orderNo){
        String basePkg = ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion="+ApplicationConfig.app_version : "https://rental-app.example/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion="+ApplicationConfig.app_version;
        Gson gson = new Gson();
        OrderDetailInfo param = new OrderDetailInfo();
        param.type = "goOrderInfo";
        // Reads the static ServerApi.TOKEN, whereas the other token-sending helpers call
        // ServerApi.getTOKEN(context).
        param.token = ServerApi.TOKEN;
        param.orderNo = orderNo;
        String postDataGson = gson.toJson(param);
        // e.g. orderNo X1 gives data={"type":"goOrderInfo","token":...,"orderNo":"X1"}; a null
        // token is dropped from the JSON.
        String URL = basePkg+"&data="+postDataGson;
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","1");
        bundle.putBoolean("hasHost",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same flow as toBookCar, for a ToSelectCarInfo request.
     */
    public static void toSelectCar( Activity context, ToSelectCarInfo param){
        String basePkg = ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion="+ApplicationConfig.app_version : "https://rental-app.example/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion="+ApplicationConfig.app_version;
        String postDataGson = new Gson().toJson(param);
        String URL = basePkg+"&data="+postDataGson;
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","1");
        bundle.putBoolean("hasHost",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Takes a plain map instead of a typed info object, so the caller supplies every key, type
     * included.
     */
    public static void toSelectCity( Activity context, Map<String,String> param){
        String basePkg = ApplicationConfig.isDebug() ? "https://rental-app.example/test/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion="+ApplicationConfig.app_version : "https://rental-app.example/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion="+ApplicationConfig.app_version;
        // Gson writes the map as a flat JSON object in its iteration order; an empty map gives {}
        // and a null map gives the text null.
        String postDataGson = new Gson().toJson(param);
        String URL = basePkg+"&data="+postDataGson;
        Intent intent = new Intent(context,H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBURL",URL);
        bundle.putString("ISSHOWBAR","1");
        bundle.putBoolean("hasHost",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Picks one of three invoice pages: the apply page with a params JSON when bean is null,
     * otherwise a done or success page chosen by bean.invoiceStatus.
     */
    public static void toInvoice(Context context, InvoiceBean bean,String orderNo){
        String basePkg = "https://rental-app.example/api/h5Page/dist/index.html#/";
        // Debug swaps in the test base before any page path is appended.
        if (ApplicationConfig.isDebug()){
            basePkg = "https://rental-app.example/test/api/h5Page/dist/index.html#/";
        }
        String pkg;
        Bundle bundle = new Bundle();
        if (bean == null){
            // HashMap keeps no key order, so keys in the params JSON may appear in any order;
            // orderNo is used only on this branch.
            Map<String, String> map = new HashMap<>();
            map.put("loginUserId", ServerApi.USER_ID);
            map.put("token", ServerApi.getTOKEN(context));
            map.put("partner", "2000001");
            map.put("orderNo", orderNo);
            map.put("clientVersion", ApplicationConfig.app_version);
            pkg = basePkg + "invoice?params=" + new Gson().toJson(map);
            bundle.putString("jumpTo","申请开票");
        }else{
            // Status 1 opens doneInvoice and every other value, 0 included, opens successInvoice;
            // neither page address carries user or order data.
            if (bean.invoiceStatus == 1){
                pkg = basePkg.concat("doneInvoice?partner=2000001");
                bundle.putString("jumpTo","提交完成");
            }else{
                pkg = basePkg.concat("successInvoice?partner=2000001");
                bundle.putString("jumpTo","开票完成");
            }
        }

        Intent intent = new Intent(context,H5WebWiewActivity.class);
        bundle.putString("WEBURL",pkg);
        bundle.putString("ISSHOWBAR","0");
        bundle.putBoolean("hasHost",true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
