/*
 * Static state shared by the older screens, plus their startup. init stores the application and
 * its context, sets up ApplicationConfig, ServerApi, the Baidu map SDK, ShareSdkManager and
 * InstagoAppManager, flags an update check, and schedules AliveJobService as a periodic job. The
 * fields are plain statics that any code may read or change.
 */
package com.velneria;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.utils.ShareSdkManager;
import com.velneria.service.AliveJobService;
import com.velneria.utils.UpdateManager;
import com.zenmeno.instago.InstagoAppManager;
import com.zenmeno.instago.net.api.ServerApi;

/**
 * 旧版页面的全局状态; AppApplication 启动时调用一次 init 完成旧版部分的初始化.
 */
public class GoloApplication {
    public static Application application;
    public static Context context;

    /** 最近一次支付成功的订单 */
    public static PayInfo payInfo;
    public static String imei = "";
    /** 租车起止时间 yyyy-MM-dd HH:mm */
    public static String startFinalTime;
    public static String endFinalTime;
    public static boolean isShowInsurance;
    public static boolean isLive;
    public static boolean mLaunchCouponDialog;

    /**
     * Created by getProxy on its first call and kept for the life of the process.
     */
    private static HttpProxyCacheServer proxy;

    public static void init(Application app) {
        application = app;
        context = app.getApplicationContext();
        ApplicationConfig.setAppInfo(context);
        ServerApi.setToutiao(context);
        SDKInitializer.initialize(context);
        ShareSdkManager.getInstance().initSDK(context);
        InstagoAppManager.getInstance(context);
        // 每次启动检查一次版本更新
        UpdateManager.needCheckUpdate = true;
        // 保活任务: 每15分钟检查一次应用是否存活
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job id 1, so a later schedule with the same id replaces this job; 15*60*1000 is 900000
        // ms, the shortest period JobScheduler allows.
        scheduler.schedule(new JobInfo.Builder(1, new ComponentName(context, AliveJobService.class))
                .setPeriodic(15 * 60 * 1000).build());
    }

    /**
     * 视频缓存代理
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // Later calls return the first server, whatever context they pass.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
