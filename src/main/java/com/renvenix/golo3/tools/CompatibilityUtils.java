/*
 * Starts the system camera so the photo is written to a file under the image directory, with a
 * content URI from Android N on and a file URI on older versions.
 */
package com.renvenix.golo3.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.renvenix.golo3.view.selectimg.FileConstant;

import java.io.File;

/**
 * 各系统版本的兼容处理
 */
public class CompatibilityUtils {

    /**
     * 打开相机, 照片存到 FileConstant.SELECT_IMG_PATH 下的 fileName
     */
    public static void openCamera(Activity activity, String fileName, int requestCode) {
        // The caller passes the same fileName again to find the saved photo when the result
        // returns with requestCode.
        File file = new File(FileConstant.SELECT_IMG_PATH, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared in the manifest, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            // The camera app needs write access to store the photo at this URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // With EXTRA_OUTPUT set, the full-size photo goes to this URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }
}
