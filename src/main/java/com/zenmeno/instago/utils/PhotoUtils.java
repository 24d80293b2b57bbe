/*
 * Runs a take-or-pick-then-crop flow for one image file and reports the outcome through
 * OnPhotoResultListener. takePicture or selectPicture starts the system camera or picker with
 * INTENT_TAKE or INTENT_SELECT. The host Activity must forward its onActivityResult here, which
 * launches the system crop intent (INTENT_CROP) and, on the crop result, hands back a file Uri.
 * File locations come from buildUri: the external storage root when mounted, else the app cache
 * dir, named cropFileNameByUser when non-empty or one of the two default names. The isCamera flag,
 * set when the crop starts, decides which file is returned.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PhotoUtils {
    private final String tag = "PhotoUtils";
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; the host must
     * forward them unchanged from its own result callback.
     */
    public static final int INTENT_CROP = 2;
    public static final int INTENT_TAKE = 3;
    public static final int INTENT_SELECT = 4;
    /**
     * CROP_FILE_NAME is the capture and gallery-crop target and CROP_FILE_NAME_NEW is the
     * camera-crop output; both are replaced by cropFileNameByUser when it is non-empty.
     */
    public static final String CROP_FILE_NAME = "userLogo.jpg";
    public static final String CROP_FILE_NAME_NEW = "userLogo_crop.jpg";
    private Context mContext;
    private OnPhotoResultListener onPhotoResultListener;
    private boolean isCircular;

    /**
     * 是否点击的是照相
     */
    private boolean isCamera;


    /**
     * Only the two-argument takePicture and selectPicture assign this, and the value stays for
     * later calls on the instance, including one-argument ones; empty means use the default names.
     */
    private String cropFileNameByUser = "";

    public PhotoUtils(OnPhotoResultListener listener) {
        onPhotoResultListener = listener;
        this.isCircular = true;
    }

    public void setIsCircular(boolean circular) {
        this.isCircular = circular;
    }

    /**
     * Empties both the capture file and the camera-crop output first, so a leftover image cannot
     * pass the non-empty-file check in onActivityResult. If no camera app matches it returns with
     * no listener callback; exceptions are printed and swallowed.
     */
    public void takePicture(final Activity activity) {
        try {

            clearCropFile(buildUri(activity));
            clearCropFile(buildUri(activity, (cropFileNameByUser.length() > 0 ? cropFileNameByUser : CROP_FILE_NAME_NEW)));
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                Uri contentUri = FileProvider.getUriForFile(activity, "com.zenmeno.instago.fileprovider", new File(buildUri(activity).getPath()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, buildUri(activity));
            }
            LogUtils.d("-------uri:---------" + buildUri(activity) + ",path:" + buildUri(activity).getPath());
            if (!isIntentAvailable(activity, intent))
                return;
            activity.startActivityForResult(intent,
                    INTENT_TAKE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records cropFileName first, which also moves the capture path because buildUri(activity)
     * reads the same field: with "car.jpg" the capture file and the crop output are both
     * <root>/car.jpg.
     */
    public void takePicture(final Activity activity, String cropFileName) {
        this.cropFileNameByUser = cropFileName;

        try {

            clearCropFile(buildUri(activity));
            clearCropFile(buildUri(activity, (cropFileNameByUser.length() > 0 ? cropFileNameByUser : CROP_FILE_NAME_NEW)));

            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                Uri contentUri = FileProvider.getUriForFile(activity, "com.zenmeno.instago.fileprovider", new File(buildUri(activity).getPath()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, buildUri(activity));
            }
            LogUtils.d("-------uri:---------" + buildUri(activity) + ",path:" + buildUri(activity).getPath());

            if (!isIntentAvailable(activity, intent))
                return;
            activity.startActivityForResult(intent,
                    INTENT_TAKE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only the default capture file, then opens the system image picker for INTENT_SELECT;
     * returns with no callback when no picker app exists.
     */
    public void selectPicture(final Activity activity) {
        try {
            clearCropFile(buildUri(activity));
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (!isIntentAvailable(activity, intent))
                return;
            activity.startActivityForResult(intent, INTENT_SELECT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the file the gallery crop will write to; the emptiness test reads the argument, which
     * at this point equals the field.
     */
    public void selectPicture(final Activity activity, String cropFileName) {
        this.cropFileNameByUser = cropFileName;

        try {
            clearCropFile(buildUri(activity, (cropFileName.length() > 0 ? this.cropFileNameByUser : CROP_FILE_NAME_NEW)));
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (!isIntentAvailable(activity, intent))
                return;
            activity.startActivityForResult(intent, INTENT_SELECT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the capture file Uri. The storage state is re-read on every call, and the name is
     * cropFileNameByUser or CROP_FILE_NAME appended as one path segment.
     */
    private Uri buildUri(Activity activity) {
        LogUtils.e("构建uri : activity");
        if (TextUtils.equals(Environment.MEDIA_MOUNTED,
                Environment.getExternalStorageState())) {
            return Uri
                    .fromFile(Environment.getExternalStorageDirectory())
                    .buildUpon()
                    .appendPath((cropFileNameByUser.length() > 0 ? this.cropFileNameByUser : CROP_FILE_NAME))
                    .build();
        } else {
            return Uri.fromFile(activity.getCacheDir()).buildUpon()
                    .appendPath((cropFileNameByUser.length() > 0 ? this.cropFileNameByUser : CROP_FILE_NAME))
                    .build();
        }
    }

    /**
     * Same root choice as buildUri(activity), but with the given name appended as the last path
     * segment.
     */
    private Uri buildUri(Activity activity, String fileName) {
        LogUtils.e("构建uri : activity"+" ; fileName :"+fileName);
        if (TextUtils.equals(Environment.MEDIA_MOUNTED,
                Environment.getExternalStorageState())) {
            return Uri
                    .fromFile(Environment.getExternalStorageDirectory())
                    .buildUpon()
                    .appendPath((fileName))
                    .build();
        } else {
            return Uri.fromFile(activity.getCacheDir()).buildUpon()
                    .appendPath( (fileName))
                    .build();
        }
    }

    /**
     * True when at least one activity matches with MATCH_DEFAULT_ONLY, meaning it can be started
     * by this implicit intent; callers check this to avoid ActivityNotFoundException.
     */
    protected boolean isIntentAvailable(Activity activity, Intent intent) {
        final PackageManager packageManager = activity.getPackageManager();
        List list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Starts the system crop action with INTENT_CROP and returns whether it launched. A gallery
     * pick is cropped into cropFileNameByUser or CROP_FILE_NAME. A camera shot is cropped into
     * cropFileNameByUser or CROP_FILE_NAME_NEW, so with no custom name userLogo.jpg is cropped
     * into userLogo_crop.jpg.
     */
    private boolean corp(Activity activity, Uri uri, boolean isSelectPic) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (isSelectPic) {
//                选择照片，来源为uri
            intent.setDataAndType(uri, "image/*");

            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    buildUri(activity, (cropFileNameByUser.length() > 0 ? this.cropFileNameByUser : CROP_FILE_NAME)));
        } else {
//                拍照保存在buildUri( activity )中
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    buildUri(activity, (cropFileNameByUser.length() > 0 ? this.cropFileNameByUser : CROP_FILE_NAME_NEW)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android 7.0+ the crop input is the capture file exposed through FileProvider
                // with read permission rather than the passed uri; noFaceDetection is an extra
                // that crop apps may read.
                Uri contentUri = FileProvider.getUriForFile(activity, "com.zenmeno.instago.fileprovider", new File(buildUri(activity).getPath()));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                intent.putExtra("noFaceDetection", true);
                intent.setDataAndType(contentUri, "image/*");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(uri, "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
        }


        // A false return makes onActivityResult report onPhotoCancel.
        if (!isIntentAvailable(activity, intent)) {
            return false;
        }
        try {
            activity.startActivityForResult(intent,
                    INTENT_CROP);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 页面自定义
     *
     * @param requestCode
     * @param resultCode
     * @param data        调用时Activity要复写OnActivityResult方法（程序UI容器）
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                 Intent data) {
        // Without a listener every result is dropped and no crop is started.
        if (onPhotoResultListener == null) {
            Log.e(tag, "onPhotoResultListener is not null");
            return;
        }
        // For the camera, resultCode is not checked; only a non-empty capture file decides
        // whether to crop. If the file is absent or empty, a cancel is reported.
        switch (requestCode) {
            case INTENT_TAKE:
                if ((new File(buildUri(activity).getPath())).length() > 0) {
                    if (corp(activity, buildUri(activity), false)) {
                        // Set only once the crop has actually started; the INTENT_CROP branch
                        // reads it to choose which file to return.
                        isCamera = true;
                        return;
                    }

                }
                onPhotoResultListener.onPhotoCancel();
                break;
            case INTENT_SELECT:
                // The picker returns the chosen image as the result Intent's data; a missing
                // Intent or Uri, as when the user backs out, is reported as a cancel.
                if (data != null && (data.getData()) != null) {
                    Uri temp = data.getData();
                    LogUtils.e("PhotoUtils : " + temp.getPath());
                    if (corp(activity, temp, true)) {
                        isCamera = false;
                        return;
                    }
                    onPhotoResultListener.onPhotoCancel();

                    break;
                }
                onPhotoResultListener.onPhotoCancel();

                break;
            case INTENT_CROP:
                // Only RESULT_OK with the buildUri(activity) file present reports a result;
                // otherwise nothing is reported, not even onPhotoCancel. The gallery case returns
                // buildUri(activity), the same file corp wrote the gallery crop to.
                if (resultCode == Activity.RESULT_OK
                        && (new File(buildUri(activity).getPath())).exists()) {
                    if (isCamera) {//如果是照相裁剪，要返回照相后的文件
                        onPhotoResultListener.onPhotoResult(buildUri(activity, (cropFileNameByUser.length() > 0 ? this.cropFileNameByUser : CROP_FILE_NAME_NEW)));

                    } else {//如果是裁剪图库中的文件，要返回裁剪后的原文件名字
                        onPhotoResultListener.onPhotoResult(buildUri(activity));
                    }


                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置图片分辨率
     *
     * @param bm
     * @param scale
     * @return
     */
    private Bitmap setScaleBitmap(Bitmap bm, int scale) {
        // Integer division on both sides: 1000x750 at scale 3 gives 333x250. The input is
        // recycled, so callers must not use bm afterwards, and a scale of 0 throws
        // ArithmeticException.
        if (null != bm) {
            Bitmap bitmap = zoomBitmap(bm, bm.getWidth() / scale, bm.getHeight() / scale);
            bm.recycle();
            return bitmap;
        }
        return null;
    }

    /**
     * 把原图缩放到指定宽高
     *
     * @param bitmap 原图
     * @return 缩放后的图片
     */
    private Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is kept only when w and h are
        // proportional; passing true to createBitmap applies the matrix with filtering.
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);// 产生缩放后的Bitmap对象
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }
    /**
     * Deletes the file and recreates it empty, so afterwards it exists with length 0. Returns
     * whether the delete succeeded; returns false and creates nothing when uri is null or the file
     * is absent.
     */
    public boolean clearCropFile(Uri uri) {
        if(uri == null)
            return false;

        File file = new File(uri.getPath());
        if (file.exists()) {
            boolean delete = file.delete();
            try {
                file.createNewFile();
                if (delete)
                    Log.e("PhotoUtils delete : ", "Cached crop file cleared.");
                else
                    Log.e("PhotoUtils delete : ", "Failed to clear cached crop file.");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return delete;
        } else {
            Log.e("PhotoUtils delete : ", "Trying to clear cached crop file but it does not exist.");
        }
        return false;
    }
    /**
     * onPhotoCancel covers an empty capture file, an empty pick result and a crop that could not
     * be launched.
     */
    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }

    public OnPhotoResultListener getOnPhotoResultListener() {
        return onPhotoResultListener;
    }

    public void setOnPhotoResultListener(OnPhotoResultListener onPhotoResultListener) {
        this.onPhotoResultListener = onPhotoResultListener;
    }
}
