/*
 * Turns a picked image path into an ImgThumbBean that holds a possibly downscaled copy and a small
 * thumbnail, both written as JPEG files under FileConstant.SELECT_IMG_PATH. getImgThumbBean uses
 * the file size to decide whether to call getScale, and calls getthumb for every non-empty path.
 * Both helpers decode a bitmap, rotate it in loadBitmap according to EXIF, write it with saveThumb
 * and recycle it, falling back to the source path when saving fails. A separate static map of int
 * keys to strings serves as a cache shared by every caller until clear empties it.
 */
package com.renvenix.golo3.view.selectimg.selectmore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.renvenix.golo3.tools.BitmapTool;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.view.selectimg.FileConstant;
import com.renvenix.golo3.view.selectimg.ImgThumbBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

public class ThumbnailsUtil {
    /**
     * Target width and height in pixels used to pick the thumbnail's sample size.
     */
    private final static int PXSIZE = 150;
    /**
     * 超过这个大小就压缩
     */
    private final static int SCALESIZE = 400;
    /**
     * Static, so entries live for the whole process and are shared by all callers.
     */
    private static HashMap<Integer, String> hash = new HashMap<Integer, String>();

    /**
     * containsKey decides the branch, so a key stored with a null value returns null rather than
     * def.
     */
    public static String MapgetHashValue(int key, String def) {
        String _data;
        if (hash != null && hash.containsKey(key)) {
            _data = hash.get(key);
            return _data;
        } else
            return def;
    }

    public static boolean hasCached(int key) {
        if (hash != null && hash.containsKey(key))
            return true;
        return false;
    }

    public static void put(Integer d, String name) {
        hash.put(d, name);
    }

    /**
     * 清空这个缓存
     */
    public static void clear() {
        hash.clear();
    }

    /**
     * Size is in whole KB, and a missing file counts as 0, so it is never scaled. maxKB[0] sets
     * the threshold only when at least two values are passed; otherwise 400 applies. Example: a
     * 500 KB file with no arguments gives 500 > 400, so getScale runs.
     */
    public static ImgThumbBean getImgThumbBean(String path, int... maxKB) {
        if (StringUtils.isEmpty(path))
            return null;
        ImgThumbBean imgThumbBean = new ImgThumbBean();
        File file = new File(path);
        long mb = file.exists() ? file.length() / 1024 : 0;
        imgThumbBean.setImg(mb > ((maxKB != null && maxKB.length > 1) ? maxKB[0] : SCALESIZE) ? getScale(path, maxKB)
                : path);
        imgThumbBean.setImgthumb(getthumb(path));
        return imgThumbBean;
    }


    /**
     * 缩放
     *
     * @param path
     * @param maxArgs
     * @return
     */
    private static String getScale(String path, int... maxArgs) {
        int maxKB = SCALESIZE;
        int maxLine = 0;
        // Uses the same at-least-two-values rule as getImgThumbBean, so with fewer arguments
        // maxLine stays 0.
        if (maxArgs != null && maxArgs.length > 1) {
            maxKB = maxArgs[0];
            maxLine = maxArgs[1];
        }
        Bitmap thum = BitmapTool.BitmapCreateAssignThumbBySize(path, maxKB, maxLine);
        String name = new Date().getTime() + "";
        // The "scale" and "thumb" prefixes keep the two files written for one image apart, even
        // though both names come from the current millisecond.
        String newPath = FileConstant.SELECT_IMG_PATH + "scale" + name + ".jpg";
        Bitmap bm = loadBitmap(thum, path);
        boolean is = saveThumb(bm, newPath);
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        // Returns the original path when the bitmap was null or writing failed.
        return is ? newPath : path;
    }

    /**
     * 纠正角度
     *
     * @param result
     * @param filePth
     * @return
     */
    public static Bitmap loadBitmap(Bitmap result, String filePth) {
        //纠正角度
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePth);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Any other orientation value, including the mirrored ones, leaves degree at 0 and
            // returns the bitmap untouched, as does an unreadable EXIF.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        if (degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            // Produces a new rotated bitmap and does not recycle the input, so the caller recycles
            // only the returned one.
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result
                    .getHeight(), m, true);
        }
        return result;
    }

    /**
     * 缩略图
     *
     * @param filepath
     * @return
     */
    private static String getthumb(String filepath) {
        Bitmap thumb = getImageThumbnail(filepath, PXSIZE, PXSIZE);
        String filename = filepath.substring(filepath.lastIndexOf("/") + 1, filepath
                .length());
        String name = new Date().getTime() + "";
        String newPath = FileConstant.SELECT_IMG_PATH + "thumb" + name + ".jpg";
        Bitmap bm = loadBitmap(thumb, filepath);
        boolean is = saveThumb(bm, newPath);
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        return is ? newPath : filepath;
    }

    /**
     * 保存文件
     *
     * @param bp
     * @param filePath
     */
    private static boolean saveThumb(Bitmap bp, String filePath) {
        // A failed decode yields null here, which makes callers keep the source path.
        if (bp == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Writes JPEG at quality 100, and the finally block closes the stream on success,
                // on failure and on exception.
                if (bp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                    return true;
                }
                return false;
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 获取压缩位图
     *
     * @param url
     * @param width
     * @param height
     * @return
     */
    public static Bitmap getImageThumbnail(String url, int width, int height) {
        return BitmapFactory.decodeFile(url, getImageThumbnailOption(url, width, height));
    }

    public static BitmapFactory.Options getImageThumbnailOption(String url, int width, int height) {
        // 得到图片的宽，高
        int be = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A bounds-only decode fills outWidth and outHeight without loading pixels. The flag is
        // then reset so getImageThumbnail can reuse these options for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        options.inJustDecodeBounds = false;
        // The +1 rounds the ratio up and keeps it at least 1. Example: 1200x900 against 150x150
        // gives wsize 9 and hsize 7, and the smaller value, 7, is used as the sample size.
        int wsize = options.outWidth / width + 1;
        int hsize = options.outHeight / height + 1;
        be = wsize < hsize ? wsize : hsize;
        options.inSampleSize = be > 0 ? be : 1;
        return options;

    }
}
