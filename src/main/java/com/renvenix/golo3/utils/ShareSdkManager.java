/*
 * Shares web links through ShareSDK and turns the result into a toast on the main thread. A single
 * lazily created instance remembers the current platform and share parameters, and it registers
 * itself as the listener on each platform it shares to. ShareSDK callbacks are wrapped in
 * Messages, with arg1 as the outcome code, and posted through UIHandler back to handleMessage,
 * which picks the toast text. QQ and QZone shares are first gated by a check on the installed QQ
 * version.
 */
package com.renvenix.golo3.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.golo3.tools.PropertyObservable;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * 分享管理类
 *
 */
public class ShareSdkManager extends PropertyObservable implements Handler.Callback,
        PlatformActionListener {

    /** 当前分享平台 */
    private Platform mPlatform = null;

    /** 分享参数 */
    private Platform.ShareParams mShareParams = null;

    /**
     * The holder class is initialized by the JVM once, on the first getInstance call, so the
     * instance is created lazily without explicit locking.
     */
    private static class SingletonHolder {
        static final ShareSdkManager INSTANCE = new ShareSdkManager();
    }

    /**
     * 获取ShareSdk实例
     * @return
     */
    public static ShareSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     *  初始化share-sdk
     */
    public void initSDK(Context context) {
        // Initializes MobSDK with the given context.
        MobSDK.init(context);
    }

    /**
     * 微信或者朋友圈的分享链接
     *
     * @param platform
     *        分享平台
     * @param content
     *        内容超过28个字符时截取前28个字符作为标题
     * @param iconUrl
     *        分享的图标链接
     * @param short_url
     *        分享链接
     */
    private Platform.ShareParams getPlatformShareParams(String platform,
                                               String content, String iconUrl, String short_url,String title) {
        Platform.ShareParams params = new Platform.ShareParams();
        // The title argument is used only when content is null or empty. Non-empty content
        // replaces it.
        params.setTitle(title);
        if (content != null && !TextUtils.isEmpty(content)) {
            // Content longer than 28 characters becomes its first 28 characters plus "...". A
            // 30-character description therefore gives a 31-character title.
            if (content.length() > 28) {
                params.setTitle(content.substring(0, 28) + "...");
            } else {
                params.setTitle(content);
            }
        } else {
            // Setting content to null lets the Sina branch below treat empty content the same as
            // missing content.
            content = null;
        }

        if (SinaWeibo.NAME.equals(platform)) { // 新浪
            if (content != null) {
                // For Sina Weibo the title becomes the full, untruncated content, and the body
                // text copies that title.
                params.setTitle(content);
            }
            params.setText(params.getTitle());
        }
        // A null icon URL leaves the image unset, so the web page is shared without a thumbnail.
        if (iconUrl != null)
            params.setImageUrl(iconUrl);
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setUrl(short_url);

        return params;
    }

    /**
     * 分享
     *
     * @param platform
     * @param desc
     * @param thumbUrl
     * @param shareUrl
     */
    private void share(String platform, String desc, String thumbUrl,
                       String shareUrl,String title) {

        // The platform and parameters overwrite the shared fields on each call. If getPlatform
        // returns null, the parameters are still built but nothing is shared.
        mPlatform = ShareSDK.getPlatform(platform);
        mShareParams = getPlatformShareParams(platform, desc, thumbUrl,
                shareUrl,title);
        if (mPlatform != null) {
            mPlatform.setPlatformActionListener(this); // 设置分享事件回调
            mPlatform.share(mShareParams);
        }
    }

    /**
     * 分享到微信朋友圈
     *
     * @param desc
     * @param thumbUrl
     * @param shareUrl
     * @param title
     */
    public void shareToWxfriends(String desc, String thumbUrl,
                                 String shareUrl,String title) {
        // A null description becomes empty, so getPlatformShareParams keeps the given title
        // instead of deriving one from content.
        if (desc == null) {
            desc = "";
        }
        share(WechatMoments.NAME, desc, thumbUrl, shareUrl,title);
    }


    /** ShareSDK代码块实现 */

    /**
     * <p>
     * Title: onCancel
     * </p>
     *
     * <p>
     * Description: 分享取消的回调方法
     * </p>
     *
     * @param platform
     *        分享平台
     * @param action
     *        设置监听回调的动作标识
     */
    @Override
    public void onCancel(Platform platform, int action) {
        // 通过消息的方式通知主线程
        Message msg = Message.obtain();
        msg.arg1 = 3; // 3表示取消
        msg.arg2 = action; // 状态
        msg.obj = platform; // 平台对象
        UIHandler.sendMessage(msg, this);// 发送消息
    }

    /**
     * <p>
     * Title: onComplete
     * </p>
     *
     * <p>
     * Description: 分享完成回调方法
     * </p>
     *
     * @param platform
     *        当前分享平台
     * @param action
     *        设置监听回调的动作标识
     * @param hashMap
     *        回调结果
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

        // 通过消息的方式通知主线程
        Message msg = Message.obtain();
        msg.arg1 = 1; // 1表示成功
        msg.arg2 = action; // 动作标识
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);// 发送一个消息

    }

    /**
     * <p>
     * Title: onError
     * </p>
     *
     * <p>
     * Description: 分享失败 回调方法
     * </p>
     *
     * @param platform
     * @param action
     * @param throwable
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // onError fills msg.obj with the throwable instead of the platform, so handleMessage later
        // inspects the exception's class.
        throwable.printStackTrace(); // 调试打印异常栈信息
        // 通过消息的方式通知主线程
        Message msg = Message.obtain();
        msg.arg1 = 2; // 2表示失败
        msg.arg2 = action; // 动作标识
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);// Message发送一条消息
    }

    /**
     * <p>
     * Title: handleMessage
     * </p>
     *
     * <p>
     * Description: 消息处理程序
     * </p>
     *
     * @param msg
     * @return
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Always stays false, so this handler never reports the message as consumed.
        boolean result = false;

        // Compares the simple class name of msg.obj with SinaWeibo.NAME. On a match, no toast is
        // shown at all.
        if (SinaWeibo.NAME.equals(msg.obj.getClass().getSimpleName())) {
            // 新浪微博不提示
            return result;
        }

        String text = "";
        switch (msg.arg1) {
            case 1: {
                // 成功
                text = ApplicationConfig.context
                        .getString(R.string.share_send_suc);
            }
            break;
            case 2: {
                // 失败

                GoloLog.v("ShareSdkManager","ShareSdkManager onError:" + msg.obj.getClass().getModifiers()+ ":"+ msg.obj.getClass().getSimpleName());
                // Only the WeChat client exception names get a visible message. Any other error
                // maps to share_failed_golo, and that text is held back by the check below.
                if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())
                        || "WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())){
                    text = ApplicationConfig.context
                            .getString(R.string.wechat_client_inavailable_golo);
                }else if ("WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())){
                    text = ApplicationConfig.context
                            .getString(R.string.wechat_client_inavailable_golo);
                }else {
                    text = ApplicationConfig.context
                            .getString(R.string.share_failed_golo);
                }
            }
            break;
            case 3: {
                // 取消
                text = ApplicationConfig.context
                        .getString(R.string.cancel_share);
            }
            break;
            default:
                break;
        }

        // 提示内容为“分享失败”不显示
        if (!text.equals(ApplicationConfig.context.getString(R.string.share_failed_golo))) {
            // The check compares against the resolved string resource. Suppression therefore works
            // in every locale.
            Toast.makeText(ApplicationConfig.context, text, Toast.LENGTH_SHORT)
                    .show();
        }

        // False is returned on every path, including the early Sina return.
        return result;
    }

    /**
     * <p>
     * Title: shareToPlatform
     * </p>
     *
     * <p>
     * Description: 分享到相应平台
     * </p>
     *
     * @param context   当前Activity的上下文
     * @param platform  平台名称
     * @param platformShareParams 分享参数，重复分享时建议每次单独创建
     */
    public void shareToPlatform(final Context context, final String platform, final Platform.ShareParams platformShareParams) {

        try {

            // QQ and QZone shares need isValidQQ to pass. Otherwise the user sees a long toast and
            // no share is attempted.
            if (((QQ.NAME).equals(platform)
                    || (QZone.NAME).equals(platform))
                    && !isValidQQ(context)) {
                Toast toast = Toast.makeText(context, context.getResources().getText(R.string.qq_client_inavailable_golo), Toast.LENGTH_LONG);
                toast.show();
            } else {
                mPlatform = ShareSDK.getPlatform(platform);
                // The caller's params object is kept in the shared field and passed as is, without
                // building a copy.
                mShareParams = platformShareParams;
                if (mPlatform != null) {
                    mPlatform.setPlatformActionListener(this); // 设置分享事件回调
                    mPlatform.share(mShareParams);
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed, so the caller gets no sign that the share failed to
            // start.
            e.printStackTrace();
            return;
        }

    }

    /**
     * <p>
     * Description: 已安装的qq是否支持分享
     * </p>
     *
     * @param context
     * @return
     */
    public boolean isValidQQ(Context context) {
        // 是否支持分享
        boolean isInstallQQ = false;
        PackageInfo packageInfo;

        try {
            // getPackageInfo throws when the package is missing, and the catch below turns that
            // into false.
            packageInfo = context.getPackageManager()
                    .getPackageInfo("com.tencent.mobileqq", 0);
            if (packageInfo == null) {
                return false; // 未安装qq
            }
        } catch (Throwable e) {
            return false;
        }

        String version = packageInfo.versionName;
        // Splits versionName on dots. A part that does not parse as an integer counts as 0, so
        // "beta" becomes 0.
        String[] arrs = version.split("\\.");
        int[] iVersions = new int[arrs.length];
        for (int i = 0; i < arrs.length; i++) {
            int iV = 0;
            try {
                iV = Integer.parseInt(arrs[i]);
            } catch (Throwable e) {
                iV = 0;
            }
            iVersions[i] = iV;
        }

        // Major 5 or higher passes, and so does major 4 or higher with minor 6 or higher. For
        // example, "4.7.1" passes by the second rule, "5.0" by the first, while "4.5" and "3.8"
        // fail.
        if ((iVersions.length > 0 && iVersions[0] >= 5)
                || (iVersions.length > 1 && iVersions[0] >= 4 && iVersions[1] >= 6)) {
            isInstallQQ = true;
        }

        return isInstallQQ;
    }

}
