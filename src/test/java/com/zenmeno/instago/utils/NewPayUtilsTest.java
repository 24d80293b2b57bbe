package com.zenmeno.instago.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garsanex.dependencieslib.bean.WXMap;
import com.velneria.activity.OldHalf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The payment helpers: Alipay runs off the main thread and hands its result to the screen's handler as message 1;
 * WeChat pay needs WeChat installed, else the user is told and nothing is sent. No payment is ever made here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewPayUtilsTest {
    @Test
    public void alipayResultReachesTheHandlerAsMessage1() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Message[] answer = {null};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = Message.obtain(msg);
            }
        };
        NewPayUtils.aliPay(activity, "app_id=1&biz_content={}", handler);
        OldHalf.waitFor("Alipay's result", () -> answer[0] != null);
        assertEquals(1, answer[0].what);
        assertEquals("6001", ((Map<?, ?>) answer[0].obj).get("resultStatus"));
    }

    @Test
    public void weChatPayWithoutWeChatOnlyTellsTheUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WXMap wxMap = new WXMap();
        WXMap.ResultMapBean bean = new WXMap.ResultMapBean();
        bean.setAppid("wx1");
        bean.setPrepayid("prepay-1");
        wxMap.setResultMap(bean);
        NewPayUtils.wxPay(activity, wxMap);
        assertEquals("抱歉，您尚未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
