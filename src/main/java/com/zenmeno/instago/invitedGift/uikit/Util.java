package com.zenmeno.instago.invitedGift.uikit;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Turns a share thumbnail into the bytes a WeChat message carries.
 */
public class Util {

    /**
     * The bitmap as PNG bytes; needRecycle frees the bitmap afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * The bitmap as JPEG bytes of at most maxKb kilobytes, lowering the quality step by step
     * (WeChat refuses thumbnails over 32 KB).
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxKb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > maxKb * 1024 && quality > 10) {
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        Bitmap scaled = bmp;
        while (output.size() > maxKb * 1024 && scaled.getWidth() > 1 && scaled.getHeight() > 1) {
            Bitmap smaller = Bitmap.createScaledBitmap(scaled, scaled.getWidth() / 2, scaled.getHeight() / 2, true);
            if (scaled != bmp) {
                scaled.recycle();
            }
            scaled = smaller;
            output.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        if (scaled != bmp) {
            scaled.recycle();
        }
        return output.toByteArray();
    }
}
