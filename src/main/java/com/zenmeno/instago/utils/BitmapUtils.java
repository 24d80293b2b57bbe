/*
 * Reads, rotates, downscales and stores images through Android's Bitmap and MediaStore APIs, with
 * no state shared between methods. rotateBitmapFile rewrites a file in place as JPEG.
 * getBaIsFormUri returns an in-memory JPEG stream whose longer side is at most MAX_SIDE.
 * getFileFromMediaUri maps a file or content uri to a File.
 */
package com.zenmeno.instago.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取、旋转和保存
 */
public class BitmapUtils {
    /** 压缩后的最大边长 */
    private static final int MAX_SIDE = 1280;

    /**
     * 保存到相册, 成功返回 true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // insertImage returns the new entry's uri string, or null when the insert fails, which is
        // what the boolean result reflects; the current time makes each title distinct.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "img_" + System.currentTimeMillis(), "");
        return url != null;
    }

    /**
     * 把图片文件按角度旋转后写回
     */
    public static void rotateBitmapFile(File file, int degree) {
        if (degree == 0) {
            return;
        }
        // A missing or non-image file decodes to null and is left untouched.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The filter flag smooths the rotated pixels; for 90 or 270 degrees the result's width and
        // height are swapped.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Opening the stream truncates the file, so the old bytes are gone from here on; the image
        // is always written back as JPEG at quality 90.
        try (FileOutputStream out = new FileOutputStream(file)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 uri 指向的图片, 缩放到不超过 MAX_SIDE, 以 JPEG 返回; isCrop 为 true 时裁成正方形
     */
    public static ByteArrayInputStream getBaIsFormUri(Context context, Uri uri, Boolean isCrop) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream yields null for data that is not an image; raising IOException lets callers
        // handle it together with stream errors.
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        if (Boolean.TRUE.equals(isCrop)) {
            // Centre crop, e.g. 4000x3000 gives side 3000, x offset (4000-3000)/2 = 500, y offset
            // 0, and a 3000x3000 square.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > MAX_SIDE) {
            // Scaling keeps the aspect ratio, e.g. 3000x2000 gives scale 1280/3000, about 0.427,
            // and roughly 1280x853 after the int casts drop fractions; images already within
            // MAX_SIDE skip this step.
            float scale = MAX_SIDE / (float) max;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * 相册 uri 对应的文件
     */
    public static File getFileFromMediaUri(Context context, Uri uri) {
        // A file uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) {
                    return new File(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the uri is not a file uri and the DATA query returns no row, a null path or
        // throws; the uri's own path is used then.
        return new File(uri.getPath());
    }
}
