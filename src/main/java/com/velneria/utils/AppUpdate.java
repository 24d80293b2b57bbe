/*
 * Process-wide singleton, created through the holder class Instance on the first getInstance call.
 * It caches the latest UpdateInfo and notifies PropertyObservable listeners with NEW_MSG after
 * each server check. checkUpdate(context, interrupted) sends a request only when nothing is
 * cached; with a cached result it restarts the download only when interrupted is true. A zero
 * response code stores the result and starts the download through ApplicationConfig.handler, while
 * a non-zero code clears the cache.
 */
package com.velneria.utils;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.interfaces.im.mine.interfaces.AboutSoftwareLogic;
import com.renvenix.golo3.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.tools.PropertyObservable;

import java.util.Map;

public class AppUpdate extends PropertyObservable {
    public static final int NEW_MSG = 1;
    public static class Instance {
        static AppUpdate appUpdate = new AppUpdate();
    }
    private AppUpdate() {
    }

    /**
     * 获取AppUpdate对象
     *
     * @return AppUpdate
     */
    public static AppUpdate getInstance() {
        return Instance.appUpdate;
    }


    /**
     * Null means no successful check is cached. The field is public and is written from the
     * response callback.
     */
    public UpdateInfo updateInfo;

    public void checkUpdate(Context context) {

    }

    public void checkUpdate(final Context context, final boolean interrupted) {
        // With nothing cached a fresh request is sent, and that request starts the download itself
        // on success, so interrupted is ignored here.
        if (updateInfo == null) {
            checkUpdateRequest(context);
        } else if (interrupted) {
            new com.renvenix.golo3.setting.activity.UpdateManager(context, updateInfo)
                    .startDownload();
        }
    }

    void checkUpdateRequest(final Context context) {
        Map<String, String> httpMap = new ArrayMap<>();
        // The request sends the app version, the app id, and a test flag that is "1" in debug
        // builds and "0" otherwise.
        httpMap.put("language", "zh");
        httpMap.put("vision_no", ApplicationConfig.app_version);
        httpMap.put("app_id", ApplicationConfig.getAppId());
        httpMap.put("is_test", ApplicationConfig.isDebug() ? "1" : "0");
        AboutSoftwareLogic logic = new AboutSoftwareLogic(context);
        logic.checkUpdate(httpMap, new BaseInterface.HttpResponseEntityCallBack<UpdateInfo>() {
            @Override
            public void onResponse(int code, String message, final UpdateInfo updateInfo) {
                if (code == 0) {
                    AppUpdate.this.updateInfo = updateInfo;
                    // A zero code with a null body still leaves the cache null, so the next
                    // checkUpdate sends another request.
                    if (AppUpdate.this.updateInfo != null) {
                        final com.renvenix.golo3.setting.activity.UpdateManager updateManager = new com.renvenix.golo3.setting.activity.UpdateManager(context,
                                updateInfo);
                        // Posting moves startDownload onto the handler's thread rather than the
                        // thread that runs this callback.
                        ApplicationConfig.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateManager.startDownload();
                            }
                        });

                    }
                } else {
                    AppUpdate.this.updateInfo = null;
                }
                // Fires on every response, success or failure, so listeners must read updateInfo
                // to tell the two apart.
                fireEvent(NEW_MSG);
            }
        });
    }
}
