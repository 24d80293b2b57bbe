/*
 * Decodes an image file at a reduced size: a bounds-only pass reads the dimensions, a power-of-two
 * sample rate is chosen from the long side and the file size, and a second pass decodes with that
 * rate.
 */
package com.renvenix.golo3.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片工具
 */
public class BitmapTool {

    /**
     * 按大小生成缩小的位图: 采样率每次翻倍, 直到长边不超过 maxLine(maxLine <= 0 时不限),
     * 且按面积估算的文件大小不超过 maxKB
     */
    public static Bitmap BitmapCreateAssignThumbBySize(String path, int maxKB, int maxLine) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        long kb = new File(path).length() / 1024;
        int sample = 1;
        // Sampling by n shrinks both axes, so the size estimate is divided by n squared. Example:
        // long side 4000 with maxLine 1000 steps 1, 2, 4 and stops because 4000/4 is not over
        // 1000. If both limits are 0 or less, the sample stays 1.
        while ((maxLine > 0 && longSide / sample > maxLine) || (maxKB > 0 && kb / ((long) sample * sample) > maxKB)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
