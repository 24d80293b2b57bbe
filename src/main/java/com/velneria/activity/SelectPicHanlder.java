/*
 * Handles the camera and gallery buttons of a host BaseActivity, checking storage and camera
 * access before launching either one. On API 30 (Android 11) and later it first requires all-files
 * access and sends the user to the system settings page when that is missing. Below API 30 it
 * checks runtime permissions with EasyPermissions and asks for them through the host's
 * isNeedPermission with request code 1000. The clicked view's tag is kept in a field so that
 * camera and localPic can read it when they run later from a permission callback. Results reach
 * the host's onActivityResult under the request codes declared here.
 */
package com.velneria.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.control.PermissionBaseActivity;
import com.renvenix.golo3.tools.CompatibilityUtils;
import com.renvenix.golo3.tools.FileTool;
import com.renvenix.golo3.view.selectimg.FileConstant;
import com.renvenix.golo3.view.selectimg.selectmore.SelectMoreImagesActivity;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 处理拍照和本地选图的点击
 */
public class SelectPicHanlder {

    /**
     * Request codes the host sees in onActivityResult for the camera, a single gallery pick and a
     * multi-image pick.
     */
    public static final int CAMERA_REQUESTCODE = 0x0B;
    public static final int LOCAL_ONE_REQUESTCODE = 0X0C;//单选
    public static final int LOCAL_MORE_REQUESTCODE = 0x0E;//多选

    private BaseActivity superActivity;
    /**
     * Set on each click and read by camera() and localPic(), so a later click overwrites the
     * earlier value.
     */
    private String selectPicTag, camerTag;
    public SelectPicHanlder(BaseActivity base) {
        superActivity = base;
    }

    /**
     * Ignores the view and closes the host through finishActivity.
     */
    public void cannelClick(View view) {
        superActivity.finishActivity();
    }

    void  camera(){
        // Without usable external storage the user gets a toast and the camera is not opened.
        if (!FileTool.sdCardIsUsed()) {
            superActivity.showToast(R.string.notSdCard);
            return;
        }
        // The image directory is created if absent before the camera starts, and camerTag and
        // CAMERA_REQUESTCODE go to openCamera together.
        File myFile = new File(FileConstant.SELECT_IMG_PATH);
        if (!myFile.exists()) {// 如果目录不存在
            myFile.mkdirs();// 创建目录
        }
        CompatibilityUtils.openCamera(superActivity, camerTag, CAMERA_REQUESTCODE);
    }

    /**
     * 拍照
     * @param view
     */
    public void cameraClick(View view) {
        // The clicked view must carry a tag; a null tag throws NullPointerException here.
        camerTag = view.getTag().toString();
        // API 30 and later: all-files access is checked before the camera permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                new AlertDialog.Builder(superActivity)
                        .setTitle("提示")
                        .setMessage("拍照功能需要储存权限，请开启储存权限")
                        .setCancelable(true)
                        .setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only opens the settings page; nothing here starts the camera
                                // afterwards, so the user has to tap again once access is granted.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                superActivity.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
            } else {
                // With all-files access granted on API 30 and later, only the camera permission is
                // left to check.
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(superActivity, perms)) {
                    camera();
                } else {
                    new AlertDialog.Builder(superActivity)
                            .setTitle("提示")
                            .setMessage("拍照功能需要相机权限，请开启相机权限")
                            .setCancelable(true)
                            .setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Asks the host for the permission with request code 1000. The
                                    // camera opens only from onAllSuccessful, and
                                    // allPermissionDialogsNotShow makes the host show its camera
                                    // rationale instead.
                                    superActivity.isNeedPermission(1000, new PermissionBaseActivity.PermissionCallBack() {
                                        @Override
                                        public void onAllSuccessful(int requestCode) {
                                            camera();
                                        }

                                        @Override
                                        public void otherPermissionNotGet(int requestCode) {

                                        }

                                        @Override
                                        public void allPermissionDialogsNotShow(int requestCode) {
                                            superActivity.requestPermissionRationales(superActivity.getString(R.string.request_camera_permission));
                                        }

                                        @Override
                                        public void cannelSetting() {

                                        }
                                    }, perms);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create()
                            .show();
                }
            }
        } else {
            // Below API 30, storage read, storage write and camera are checked and requested
            // together, so missing any one of them shows the dialog.
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(superActivity, perms)) {
                camera();
            } else {
                new AlertDialog.Builder(superActivity)
                        .setTitle("提示")
                        .setMessage("拍照功能需要相机储存权限，请开启相机和存储权限")
                        .setCancelable(true)
                        .setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                superActivity.isNeedPermission(1000, new PermissionBaseActivity.PermissionCallBack() {
                                    @Override
                                    public void onAllSuccessful(int requestCode) {
                                        camera();
                                    }

                                    @Override
                                    public void otherPermissionNotGet(int requestCode) {

                                    }

                                    @Override
                                    public void allPermissionDialogsNotShow(int requestCode) {
                                        superActivity.requestPermissionRationales(superActivity.getString(R.string.request_camera_permission));
                                    }

                                    @Override
                                    public void cannelSetting() {

                                    }
                                }, perms);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
            }
        }
    }

    /**
     * 本地图片
     * @param view
     */
    public void localPicClick(View view) {
        // Only the branch below API 30 uses these runtime permissions.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Read before any dialog so localPic can parse it later; a null tag throws here.
        selectPicTag = view.getTag().toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Same settings detour as in cameraClick: the picker is not opened when the user comes
            // back.
            if (!Environment.isExternalStorageManager()) {
                new AlertDialog.Builder(superActivity)
                        .setTitle("提示")
                        .setMessage("本地选择图片需要储存权限，请开启储存权限")
                        .setCancelable(true)
                        .setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                superActivity.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
            } else {
                // On API 30 and later, all-files access alone is enough to open the picker.
                localPic();
            }
        } else {
            if (EasyPermissions.hasPermissions(superActivity, perms)) {
                localPic();
            } else {
                new AlertDialog.Builder(superActivity)
                        .setTitle("提示")
                        .setMessage("本地选择图片需要储存权限，请开启储存权限")
                        .setCancelable(true)
                        .setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same request code 1000 as the camera flow. Success opens the
                                // picker, and the fallback rationale uses the read-storage string.
                                superActivity.isNeedPermission(1000, new PermissionBaseActivity.PermissionCallBack() {
                                    @Override
                                    public void onAllSuccessful(int requestCode) {
                                        localPic();
                                    }

                                    @Override
                                    public void otherPermissionNotGet(int requestCode) {

                                    }

                                    @Override
                                    public void allPermissionDialogsNotShow(int requestCode) {
                                        superActivity.requestPermissionRationales(superActivity.getString(R.string.request_read_external_storage_state_permission));
                                    }

                                    @Override
                                    public void cannelSetting() {

                                    }
                                }, perms);
                            }
                        })
                        .setNegativeButton("取消", null).create()
                        .show();
            }
        }
    }

    //本地图
    void localPic() {
        // Picker intent limited to images in external media storage; it is sent only in the
        // single-select branch.
        Intent i = new Intent(
                Intent.ACTION_PICK, null);
        i.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        // The tag must be an integer string, or parseInt throws NumberFormatException. For
        // example, tag "2" opens SelectMoreImagesActivity with LOCAL_MORE_REQUESTCODE, while "1"
        // or any other number opens the system picker with LOCAL_ONE_REQUESTCODE.
        if(Integer.parseInt(selectPicTag) == 2){
            // Reuses the host's own intent with its class replaced, so the extras the host was
            // started with reach SelectMoreImagesActivity. The host's intent object is changed in
            // place.
            Intent intent = superActivity.getIntent();
            intent.setClass(superActivity, SelectMoreImagesActivity.class);
            superActivity.startActivityForResult(intent, LOCAL_MORE_REQUESTCODE);
        }else{
            superActivity.startActivityForResult(i, LOCAL_ONE_REQUESTCODE);
        }
    }
}
