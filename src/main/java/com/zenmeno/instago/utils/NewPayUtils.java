/*
 * Starts payments through the WeChat and Alipay SDKs. wxPay copies the server-issued order fields
 * from a WXMap into a PayReq and hands it to the WeChat app, or shows a toast if WeChat is missing
 * or unsupported. aliPay runs the blocking payV2 call on a new thread and posts the result map to
 * the caller's Handler.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.garsanex.dependencieslib.bean.WXMap;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class NewPayUtils {
   private String subject;// 商品名称
   private String total_fee;// 金额
   private String body;// 商品详情或备注
   private String notifyUrl;// 商圈服务器支付成功后的异步回调地址
   private String out_trade_no;//订单号
   private Activity activity;
   /**
    * Created eagerly, and getNewPayUtils returns this one instance.
    */
   private static final NewPayUtils payUtils = new NewPayUtils();

   private NewPayUtils() {

   };

   public static NewPayUtils getNewPayUtils() {
      return payUtils;
   }

   public static void wxPay(Activity activity, WXMap wxMap) {
      // Sends an empty string as the extra data.
      wxPay(activity,wxMap,"");
   }

   public static void wxPay(Activity activity, WXMap wxMap,String data){
      IWXAPI api = WXAPIFactory.createWXAPI(activity, wxMap.getResultMap().getAppid());
      api.registerApp(wxMap.getResultMap().getAppid());
      // Both the app being installed and API support are required before any request is built.
      boolean flag = api.isWXAppInstalled() && api.isWXAppSupportAPI();
      if (flag) {
         ToastUtils.showToast(activity, "获取订单中...");
         PayReq req = new PayReq();
         req.appId = wxMap.getResultMap().getAppid();
         req.partnerId = wxMap.getResultMap().getPartnerid();
         req.prepayId = wxMap.getResultMap().getPrepayid();
         req.nonceStr = wxMap.getResultMap().getNoncestr();
         req.timeStamp = wxMap.getResultMap().getTimestamp();
         req.packageValue = wxMap.getResultMap().getPackageX();
         req.sign = wxMap.getResultMap().getSign();
         // The caller's data travels with the request as extData.
         req.extData = data; // optional
         api.sendReq(req);
      } else {
         ToastUtils.showToast(activity, "抱歉，您尚未安装微信");
      }
   }

   public static void aliPay(final Activity activity, final String orderInfo, final Handler mHandler) {
      Runnable payRunnable = new Runnable() {
         @Override
         public void run() {
            // Switches the SDK to its production environment before every payment.
            EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
            PayTask aliPay = new
                    PayTask(activity);
            // payV2 blocks until the payment ends; true asks the SDK to show its loading UI.
            Map<String, String> result = aliPay.payV2(orderInfo, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            // The handler should check what == 1 and cast obj to Map<String, String>.
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
         }
      };
      Thread payThread = new Thread(payRunnable);
      payThread.start();
   }
}
