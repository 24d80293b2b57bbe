/*
 * Logs the user out by clearing session state: analytics, the launcher badge, coupons, the ISLOGIN
 * preference, the stored login, notification 0, event listeners, pending requests, the thread pool
 * and the search screens' stored preferences. exit then signs the analytics profile off and opens
 * AuthVerficodeActivity. exitAll instead closes every activity and ends the process. Both share
 * the static isLoginOut flag, so whichever runs first does the work, and any later call of either
 * method only logs and returns.
 */
package com.zenmeno.instago.net;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renvenix.golo3.config.GoloCacheManager;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.tools.ThreadPoolManager;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.InstagoAppManager;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.main.TempData;
import com.velneria.activity.main.home.address.AddressSearchActivity;
import com.velneria.activity.main.home.address.CityChoseActivity;
import com.umeng.analytics.MobclickAgent;
import com.vondear.rxtool.RxSPTool;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 退出登录
 */

public class LonginOut {
    /**
     * The first call of exit or exitAll sets this flag. Nothing here sets it back to false, so it
     * must be cleared elsewhere before another logout can run.
     */
    public static boolean isLoginOut;

    public static void exit(SuperActivity activity) {
        if (activity == null) {
            return;
        }

        if (isLoginOut) {
            Log.i( "LonginOut", "已经退出了" );
            return;
        }
        // In exit the analytics kill call comes before the flag is set, and in exitAll it comes
        // after; in both it comes before any other cleanup.
        MobclickAgent.onKillProcess( activity.getApplicationContext() );
        isLoginOut = true;
        Log.i( "LonginOut", "退出登录" );
        ToastUtils.showToast( activity, "退出登录" );
        /*-----删除角标---*/
        ShortcutBadger.applyCount( ApplicationConfig.context, 0);
        /*--清除优惠券--*/
        TempData.clearCoupons();
        RxSPTool.putBoolean( activity, "ISLOGIN", false );
        InstagoAppManager.getInstance( activity ).clearLogin();
        //消除通知栏信息
        NotificationManager notificationManager = (NotificationManager) ApplicationConfig.context.getSystemService( Context.NOTIFICATION_SERVICE );
        if (notificationManager != null) {
            // Only the notification with id 0 is removed; notifications with other ids stay.
            notificationManager.cancel( 0 );
        }
        // Releasing listeners, in-flight requests and the thread pool here stops work that was
        // started for the old session.
        GoloCacheManager.getEventListeners().clear();
        BaseInterface.cancelAllRequest();
        ThreadPoolManager.release();
        // 清除搜索的历史记录
        AddressSearchActivity.clearSp(activity);
        CityChoseActivity.clearSp(activity);
        // 清除用户统计
        MobclickAgent.onProfileSignOff();

        // The current activity is not finished; the verification screen is only started on top of
        // it.
        Intent intent=new Intent(  );
        intent.setClass( activity, AuthVerficodeActivity.class);
        activity.startActivity( intent );
    }
    public static void exitAll(SuperActivity activity) {
        if (activity == null) {
            return;
        }
        if (isLoginOut) {
            Log.i( "LonginOut", "已经退出了" );
            return;
        }
        isLoginOut = true;
        MobclickAgent.onKillProcess( activity.getApplicationContext() );
        Log.i( "LonginOut", "退出登录" );
        ToastUtils.showToast( activity, "退出登录" );
        /*-----删除角标---*/
        ShortcutBadger.applyCount( ApplicationConfig.context, 0);
        /*--清除优惠券--*/
        TempData.clearCoupons();
        RxSPTool.putBoolean( activity, "ISLOGIN", false );
        InstagoAppManager.getInstance( activity ).clearLogin();
        //消除通知栏信息
        NotificationManager notificationManager = (NotificationManager) ApplicationConfig.context.getSystemService( Context.NOTIFICATION_SERVICE );
        if (notificationManager != null) {
            notificationManager.cancel( 0 );
        }
        GoloCacheManager.getEventListeners().clear();
        BaseInterface.cancelAllRequest();
        ThreadPoolManager.release();
        // 清除搜索的历史记录
        AddressSearchActivity.clearSp(activity);
        CityChoseActivity.clearSp(activity);
        //关闭所有activity
        ActivityManagerUtils.getInstance().killAllActivity();
        // The process ends here, so no login screen is opened and nothing after this line runs.
        System.exit(0);
    }

}
