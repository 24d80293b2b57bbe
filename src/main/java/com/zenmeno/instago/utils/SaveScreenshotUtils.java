/*
 * Draws a view into a bitmap, saves it to the gallery through BitmapUtils, and shows a toast
 * telling whether the save worked.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把控件内容保存为图片, 存入相册
 */
public class SaveScreenshotUtils {

    public static Bitmap getViewBp(View view) {
        // A view not yet laid out has size 0; clamping to 1 avoids createBitmap rejecting it and
        // yields a 1x1 image.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing onto the canvas copies the view's current content into the bitmap.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void GetandSaveCurrentImage(Activity activity, View view) {
        if (BitmapUtils.saveImageToGallery(activity, getViewBp(view))) {
            ToastUtils.showToast(activity, "已保存到相册");
        } else {
            ToastUtils.showToast(activity, "保存失败");
        }
    }
}
