/*
 * Runs an Alipay payment on a pooled background thread and hands the resulting status code to a
 * listener on the main thread. The blocking PayTask call stays off the UI thread. Its status is
 * posted through a Handler bound to the main looper, so the listener runs on the UI thread. cancel
 * targets the same pool keyed by this class name, and the interruption checks before and after the
 * SDK call mean a cancelled task reports nothing.
 */
package com.velneria.mobliepay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.renvenix.golo3.message.Event;
import com.renvenix.golo3.message.EventListener;
import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.golo3.tools.ThreadPoolManager;

public class AlipayPayHandler {
    private Activity activity;

    public static final String ALIPAY_PAY_KEY = "alipay_pay";

    public AlipayPayHandler(Activity activity) {
        this.activity = activity;
        // Field initializers run before the constructor body, so this assignment replaces the null
        // set at the field declaration.
        handler = new Handler(Looper.getMainLooper());
    }

    private Handler handler = null;

    public void pay(final String orderInfo, String sign) {
    };

    public void pay(final Activity activity, final String payInfo,
                    final EventListener listener) {
        ThreadPoolManager.getInstance(AlipayPayHandler.class.getName()).startTaskThread(new Runnable() {

            @Override
            public void run() {
                // An interrupted task skips the SDK call and never notifies the listener.
                if (Thread.currentThread().isInterrupted()) {

                } else {
                    // Built with the activity argument, not the field passed to the constructor.
                    PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
                    // 调用pay接口，获取支付结果
                    String result = alipay.pay(payInfo, true);
                    // Checked again after the blocking call, so a task cancelled while paying
                    // still delivers no result.
                    if (Thread.currentThread().isInterrupted()) {
                    } else {
                        Result resultObj = new Result(result);
                        String resultStatus = resultObj.resultStatus;
                        GoloLog.d(ALIPAY_PAY_KEY, "get alipay result status: " + resultStatus);
                        // Switches to the main thread before calling the listener.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                Event event = new Event<>("", 0);
                                event.setResult(resultStatus);
                                listener.onEvent(event);
                            }
                        });
                    }
                }
            }
        });
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * "9000" shows the success tip and "8000" the result-being-confirmed tip; any other value,
     * including null, which TextUtils.equals compares without throwing, shows the failure tip.
     */
    public void showMessage(Context context, String resultStatus) {

        String tip;
        if (TextUtils.equals(resultStatus, "9000")) {
            tip = "支付成功";
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                tip = "支付结果确认中";

            } else {
                tip = "支付失败";
            }
        }

        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    public void cancel() {
        // Uses the same class-name key as pay, so it reaches tasks started by any instance of this
        // handler.
        ThreadPoolManager.getInstance(AlipayPayHandler.class.getName()).cancelTaskThreads(
                AlipayPayHandler.class.getName(), false);
    }
}
