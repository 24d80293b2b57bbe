/*
 * Asks the server whether a newer version exists and, when the reply calls for it, queues an
 * update dialog through PopupManager. The dialog's button either opens an app market, for a fixed
 * set of device brands or when a particular market app is installed, or downloads the APK itself
 * through GoloInterface. Before a download it checks storage permission in the way each Android
 * version requires. Download progress and results come in through listener callbacks that are
 * posted to ApplicationConfig.handler; they then update the button text or install the file. The
 * progress field is shared state: -1 means idle and any other value means a download is running,
 * and it controls both starting a download and how cancel behaves.
 */
package com.velneria.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.diag.DiagnoseUtils;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ServerReturnCode;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.ApkUtils;
import com.renvenix.golo3.tools.FileTool;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.Utils;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.PackageInfoUtil;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.UpdateVersionRequest;
import com.zenmeno.instago.net.result.UpdateUrlBean;
import com.zenmeno.instago.popupControl.PopupManager;
import com.zenmeno.instago.utils.LogUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class CarsharingAppUpdateUtils {
    /**
     * Update level from the server: 2 and 3 show the dialog and 0 and 1 do nothing; 2 also adds a
     * cancel button.
     */
    private int isUpdate;
    /**
     * Release notes shown in the dialog body.
     */
    private String updateContent;
    private GoloInterface goloInterface;
    private Activity activity;
    private NetManager mNetManager;

    /**
     * Taken from getServer, or from getServerTwo when the channel config flag is on; the APK file
     * name is also derived from it.
     */
    private String downloadUrl;

    /**
     * loginOutDate casts this activity to BaseActivity and to SuperActivity, so those casts fail
     * unless it is both.
     */
    public CarsharingAppUpdateUtils(Activity activity) {
        goloInterface = new GoloInterface(activity);
        this.activity = activity;
        mNetManager = new NetManager(activity);
    }

    /**
     * 检查更新
     */
    public void postCheckNewestVersionCommand2Server() {
        // Sends the user id, the token, the literal "A" and the installed version name; the reply
        // holds the update level, the addresses and the notes.
        UpdateVersionRequest request = new UpdateVersionRequest(ServerApi.USER_ID, "A", ServerApi.TOKEN, PackageInfoUtil.getVerName(activity));
        mNetManager.getData(ServerApi.Api.CHECK_VERSION, request, new JsonCallback<UpdateUrlBean>(UpdateUrlBean.class) {
            @Override
            public void onSuccess(UpdateUrlBean bean, Call call, Response response) {
                // A null bean is ignored, which leaves the earlier field values unchanged.
                if (bean != null) {
                    isUpdate = bean.getIsUpdate();
                    // The address and version are also stored in static Constant fields, and the
                    // dialog text reads the version from there.
                    Constant.UPDATESOFTADDRESS = bean.getServer();
                    Constant.VERSION = bean.getVersion();
                    downloadUrl = bean.getServer();
                    if (ServerApi.OPEN_TOUTIAO_CHENNEL_CONFIG) {
                        downloadUrl = bean.getServerTwo();
                    }
                    updateContent = bean.getComment();
                    // Values outside 0 to 3 match no case and, like 0 and 1, show nothing.
                    switch (isUpdate) {
                        case 0:
                        case 1:
                            break;
                        case 2:
                        case 3:
                            showUpdateDialog();
                            break;
                    }
                }
            }

            @Override
            public void loginOutDate() {
                ((BaseActivity) activity).handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit((SuperActivity) activity);
                    }
                });
            }

            @Override
            public void onErrors(String errCode, String msg) {
                LogUtils.e("更新版本信息errCode:" + errCode + "msg:" + msg);
            }
        });
    }

    /**
     * -1 means no download is running. It is set to 0 just before a download starts and reset to
     * -1 on a result or on a setup exception.
     */
    private int progress = -1;
    /**
     * Target file of the current download: it is installed on success and deleted on any other
     * result.
     */
    private File apkFile;
    private MaterialDialog.Builder cannelBuilder;
    /**
     * Cancel confirmation dialog, kept so that a finished download can dismiss it and so that it
     * is never shown twice at once.
     */
    private MaterialDialog cannelDialog;
    /**
     * Handles the final result. Code 0 closes the update dialog and installs the APK, the cancel
     * code closes the dialog, and any other code resets the button to the download label so the
     * user can retry. Every non-zero code shows a toast (the callback's string if non-empty,
     * otherwise a generic message) and deletes the file.
     */
    void onReponse(int code, String msg, final MaterialDialog dialog, DialogAction which) {
        L.d("UpdateManager", "onResponse", "code=" + code);
        // A pending cancel confirmation is closed because the download it would cancel has already
        // ended.
        if (null != cannelDialog) {
            cannelDialog.dismiss();
        }
        if (code == 0) {
            dialog.dismiss();
            ApkUtils.installApk(activity, apkFile);
        } else {
            // 下载结果
            if (code == ServerReturnCode.DOWNLOAD_CANNNEL) {
                dialog.dismiss();
            } else {
                dialog.getActionButton(which).setText(R.string.download);
            }

            if (StringUtils.isEmpty(msg)) {
                Utils.showToast(activity, R.string.download_exception);
            } else {
                Utils.showToast(activity, msg);
            }
            FileTool.deleFile(apkFile);
        }
        // Reset on every outcome, so the next button press can start a new download and cancel
        // closes the dialog directly.
        progress = -1;
    }

    void downLoading(int progress, MaterialDialog dialog, DialogAction which) {
        L.d("UpdateManager", "onDownloading", "progress=" + progress);
        // 文件下载进度
        this.progress = progress;
        // The percentage goes into the same action button; for example, progress 42 fills the
        // downloading string with "42%".
        String updateText = String.format(activity.getString(R.string.downloading), progress + "%");
        dialog.getActionButton(which).setText(updateText);
    }

    /**
     * 显示用户安装版本对话框
     */
    private void showUpdateDialog() {
        // Upper-casing lets the brand comparisons below ignore the case the device reports.
        final String brand = MarketUtils.getTools().getDeviceBrand().toUpperCase();//获取手机品牌
        // True when a particular market package is installed; in that case pressing the button
        // opens that market and returns before any other branch.
        final boolean haveHuwWei = MarketUtils.getTools().isCheckBaiduOrYYB(activity, "com.huawei.appmarket");
        String buttonText = "下载";
        boolean have = false;
        // For the listed brands, or when that market is installed, the button label changes and
        // pressing it opens a market instead of downloading.
        if (brand.equals("HUAWEI") || brand.equals("XIAOMI") || haveHuwWei || brand.equals("HONOR") || brand.equals("OPPO") || brand.equals("VIVO")) {
            have = true;
            buttonText = "去更新";
        }
        // Copied into a final local because have is reassigned above and the anonymous callback
        // can capture only effectively final variables.
        final boolean finalHave = have;
        MaterialDialog.Builder updateBuilder = new MaterialDialog.Builder(activity).title(R.string.find_new_version)
                .content("版本:" + Constant.VERSION + " " + "更新内容" + ":\n" + updateContent)
                .positiveText(buttonText).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        if (haveHuwWei) {
                            String packageName = activity.getPackageName();
                            MarketUtils.getTools().startMarket(activity, packageName, "com.huawei.appmarket");//华为市场
                            return;
                        }
                        if (finalHave) {
                            MarketUtils.getTools().startMarket(activity);
                        } else {
                            // From Android 11 (API 30) the download needs all-files access;
                            // without it the user is sent to the system settings screen and
                            // nothing downloads on this press.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (!Environment.isExternalStorageManager()) {
                                    new AlertDialog.Builder(activity)
                                            .setTitle("提示")
                                            .setMessage("下载功能需要储存权限，请开启储存权限")
                                            .setCancelable(true)
                                            .setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                                    activity.startActivity(intent);
                                                }
                                            })
                                            .setNegativeButton("取消", null)
                                            .create().show();
                                } else {
                                    // Downloads only when external storage is usable; otherwise a
                                    // toast is shown.
                                    if (FileTool.sdCardIsUsed()) {
                                        // Checking for -1 stops a second tap from starting a
                                        // parallel download while one is running.
                                        if (progress == -1) {
                                            progress = 0;
                                            try {
                                                // The file name comes from the download URL. Any
                                                // exception during setup shows its text and resets
                                                // progress so the button works again.
                                                apkFile = FileTool.createApkFile(
                                                        DiagnoseUtils.getFileName(downloadUrl));
                                                goloInterface.downLoadByProgress(downloadUrl, apkFile, new BaseInterface.OnDownloadListener() {
                                                    @Override
                                                    public void onDownloading(final int progress) {
                                                        // The listener's callbacks are posted to
                                                        // ApplicationConfig.handler, so dialog updates run
                                                        // on that handler's thread rather than the
                                                        // listener's.
                                                        ApplicationConfig.handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                downLoading(progress, dialog, which);
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onResponse(final int code, final String path, final File file) {
                                                        ApplicationConfig.handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                onReponse(code, path, dialog, which);
                                                            }
                                                        });
                                                    }
                                                });
                                            } catch (Exception ex) {
                                                Utils.showToast(activity, ex.toString());
                                                progress = -1;
                                            }
                                        }
                                    } else {
                                        Utils.showToast(activity, R.string.no_sd);
                                    }
                                }
                            } else {
                                // Below Android 11 the read and write storage permissions are
                                // checked with EasyPermissions; the download steps after the check
                                // are the same as in the branch above.
                                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (EasyPermissions.hasPermissions(activity, perms)) {
                                    if (FileTool.sdCardIsUsed()) {
                                        if (progress == -1) {
                                            progress = 0;
                                            try {
                                                apkFile = FileTool.createApkFile(
                                                        DiagnoseUtils.getFileName(downloadUrl));
                                                goloInterface.downLoadByProgress(downloadUrl, apkFile, new BaseInterface.OnDownloadListener() {
                                                    @Override
                                                    public void onDownloading(final int progress) {
                                                        ApplicationConfig.handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                downLoading(progress, dialog, which);
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onResponse(final int code, final String path, final File file) {
                                                        ApplicationConfig.handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                onReponse(code, path, dialog, which);
                                                            }
                                                        });
                                                    }
                                                });
                                            } catch (Exception ex) {
                                                Utils.showToast(activity, ex.toString());
                                                progress = -1;
                                            }
                                        }
                                    } else {
                                        Utils.showToast(activity, R.string.no_sd);
                                    }
                                } else {
                                    // Missing permissions are requested with request code 100, and
                                    // the user has to press the button again after granting them.
                                    EasyPermissions.requestPermissions(activity, activity.getString(R.string.need_store), 100, perms);
                                }
                            }
                        }
                    }
                }).canceledOnTouchOutside(false).cancelable(false).autoDismiss(false);

        // Level 2 gets a cancel button; level 3 has none, so the user can only update.
        if (isUpdate == 2) {
            updateBuilder.negativeText(R.string.Cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    cannelDownloading(dialog);
                }
            });
        }
        // Closing this dialog lets the popup queue show its next entry.
        updateBuilder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PopupManager.showNext();
            }
        });
        // 弹框队列要先用当前 Activity 初始化
        if (PopupManager.activity != activity) {
            PopupManager.init(activity);
        }
        // Queued under the tag "update" rather than shown directly, so when it appears depends on
        // PopupManager's order.
        PopupManager.push(updateBuilder.build(), -1, "update");
    }

    /**
     * 取消下载
     */
    void cannelDownloading(MaterialDialog dialog) {
        // When no download is running the update dialog just closes; during a download the user is
        // asked to confirm first.
        if (progress == -1) {
            dialog.dismiss();
        } else {
            // The confirmation builder is created once and reused for later cancel presses.
            if (cannelBuilder == null) {
                cannelBuilder = new MaterialDialog.Builder(activity).content("确定要取消下载吗?")
                        .negativeText(R.string.Cancel).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Confirming closes only the confirmation dialog and cancels the
                                // request; the update dialog stays open.
                                dialog.dismiss();
                                cancelRequest();
                            }
                        }).canceledOnTouchOutside(false).cancelable(false);
            }
            // A new confirmation is shown only when none is currently visible, so repeated presses
            // do not stack dialogs.
            if (cannelDialog == null || !cannelDialog.isShowing()) {
                cannelDialog = cannelBuilder.show();
            }
        }
    }

    /**
     * 取消请求
     */
    public void cancelRequest() {
        if (goloInterface != null) {
            // Cancels through the same GoloInterface instance that started the download.
            goloInterface.cancelRequest();
        }
    }
}
