/*
 * Process-wide singleton that sets up the Fresco image pipeline once and tracks login state in a
 * static flag. The first getInstance call stores the context that isLoginState and clearLogin
 * later use, so it must come before them. isLoginState treats a non-empty stored user id as logged
 * in and copies that id into ServerApi. clearLogin wipes both preference stores, resets the
 * ServerApi session fields and posts "logout" on EventBus.
 */
package com.zenmeno.instago;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局管理
 */
public class InstagoAppManager {
    /**
     * Static and null until the first getInstance call, because only the constructor sets it.
     */
    protected static Context mContext;

    /**
     * Public and static, so the flag can be read or set through setLogin without building the
     * singleton.
     */
    public static boolean isLogin;
    /**
     * volatile, so a thread that skips the lock in getInstance sees a fully built instance.
     */
    private volatile static InstagoAppManager instance;

    public static void setLogin(boolean login) {
        isLogin = login;
    }

    private InstagoAppManager(Context context) {
        mContext = context;
        initFresco(context);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore the argument, so Fresco is set up once.
     */
    public static InstagoAppManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InstagoAppManager.class) {
                if (instance == null) {
                    instance = new InstagoAppManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void isLoginState() {
        // The empty-string default means a missing id counts as logged out.
        String userId = (String) SharedPreferencesUtils.get(mContext, Constant.USER_ID, "");
        if (TextUtils.isEmpty(userId)) {
            isLogin = false;
        } else {
            ServerApi.USER_ID = userId;
            isLogin = true;
            // The channel config (non-debug builds only) gates just AppLog's user id.
            if (!ApplicationConfig.isDebug() && ServerApi.OPEN_TOUTIAO_CHENNEL_CONFIG) {
                AppLog.setUserUniqueID(ServerApi.USER_ID);
            }
        }
    }

    public void clearLogin() {
        SharedPreferencesUtils.clear(mContext);
        ServerApi.USER_ID = null;
        ServerApi.GOLO_USER_ID = null;
        ServerApi.TOKEN = "";
        ServerApi.USER_PHONE = null;
        ServerApi.USER_PASSWORD = null;
        // The identity type falls back to "1" rather than null, unlike the other fields.
        ServerApi.USER_IDENTITY_TYPE = "1";
        ServerApi.SHOPID = null;

        //清理所有存储数据
        ServerApi.getSp(mContext).edit().clear().apply();

        // Posts the plain String "logout", so subscribers to String events get it before isLogin
        // is cleared on the next line.
        EventBus.getDefault().post("logout");
        isLogin = false;
    }

    private void initFresco(Context context) {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig
                .newBuilder(context);
        // The cast applies to maxMemory before the division; a 268435456-byte heap gives 89478485
        // bytes for both the cache and its eviction queue.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams((int) Runtime.getRuntime().maxMemory() / 3,// 缓存总大小是堆内存的1/3
                Integer.MAX_VALUE,// 缓存对象的最大数量
                (int) Runtime.getRuntime().maxMemory() / 3,// 回收队列的最大大小
                Integer.MAX_VALUE,// 回收队列的最大数量
                Integer.MAX_VALUE);// 单个缓存对象的最大大小

        // The disk cache lives in "imagecache" under the app's external cache directory, capped at
        // 300 * ByteConstants.MB.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getExternalCacheDir())// 缓存图片基路径
                .setBaseDirectoryName("imagecache")// 文件夹名
                .setMaxCacheSize(300 * ByteConstants.MB)// 配置最大缓存
                .build();
        // The supplier returns the same params object on every call, so the memory limits stay as
        // computed at startup.
        builder.setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        return bitmapCacheParams;
                    }
                })
                .setMainDiskCacheConfig(diskCacheConfig)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setDownsampleEnabled(true);
        Fresco.initialize(context, builder.build());

    }
}
