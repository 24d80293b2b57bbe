/*
 * Gates camera and gallery use behind runtime permissions. Each method checks the needed
 * permissions with EasyPermissions and, when they are all held, hands control to
 * PictureProcessingUtil. Otherwise it asks for them with a rationale string and a request code, 0
 * for the camera checks and 1 for the gallery. The result then arrives in the activity's
 * permission callbacks, so the call has to be repeated after a grant.
 */
package com.zenmeno.instago.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.renvenix.golo3.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @ClassName: TakePhotoUtils
 */

public class TakePhotoUtils {

    /**
     * 检查相机权限
     *
     * @param activity
     * @param mPictureProcessingUtil
     * @param filePath
     */
    public static void checkPermissionCamera(Activity activity,PictureProcessingUtil mPictureProcessingUtil,String filePath){
        // 检查相机权限
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // From Android 11 (API 30) on, all-files access is checked first. If it is missing, the
        // system settings screen is opened and nothing else happens, so the caller has to invoke
        // this method again once the user returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                activity.startActivity(intent);
            } else {
                // With all-files access granted, only the camera permission is still needed, so
                // storage permissions are not requested on this path.
                String[] permsCamera = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(activity, permsCamera)) {
                    LogUtils.e("有相机权限");
                    mPictureProcessingUtil.byCamera_custom1(filePath);
                } else {
                    LogUtils.e("无相机权限");
                    EasyPermissions.requestPermissions(activity, activity.getString(R.string.request_camera_pession1), 0, permsCamera);
                }
            }
        }else {
            // Below API 30, camera and both storage permissions must be held together before the
            // camera is started.
            if (EasyPermissions.hasPermissions(activity, perms)) {
                LogUtils.e("有相机权限");
                mPictureProcessingUtil.byCamera_custom1(filePath);
            } else {
                LogUtils.e("无相机权限");
                EasyPermissions.requestPermissions(activity, activity.getString(R.string.request_camera_pession1), 0, perms);
            }
        }
    }

    /**
     * 检查相机权限
     *
     * @param activity
     * @param mPictureProcessingUtil
     */
    public static void checkPermissionCamera(Activity activity,PictureProcessingUtil mPictureProcessingUtil){
        // 检查相机权限
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Unlike the overload with a file path, this one never checks all-files access and always
        // asks for all three permissions, whatever the API level.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            LogUtils.e("有相机权限");
            mPictureProcessingUtil.byCamera();
        } else {
            LogUtils.e("无相机权限");
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.request_camera_pession), 0, perms);
        }
    }

    /**
     * 检查相册权限
     *
     */
    public static void checkPermissionPhotoAlbum(Activity activity, PictureProcessingUtil mPictureProcessingUtil){
        // 检查相册权限
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            mPictureProcessingUtil.byGallery();
        } else {
            EasyPermissions.requestPermissions(activity, activity.getString(R.string.need_request), 1, perms);
        }
    }
}
