/*
 * Saves images and raw bytes into a "jclorigin" folder, and writes text to files under a path
 * relative to the external storage root. The save methods use external storage when it is mounted
 * and the app's internal files directory otherwise, and they return the written path or null. The
 * text writers first call createFile, which checks the folder with isFileExist and creates it if
 * it is absent. getPhotoFileName supplies timestamped ".jpg" names, and no state is kept between
 * calls.
 */
package com.zenmeno.instago.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FilesUtils
{
    /**
     * Returns null for a null context, a null bitmap, an empty name or any exception. If the file
     * exists and overwrite is false, it returns the existing path and writes nothing. Otherwise it
     * compresses at quality 100 and then recycles the bitmap, so the caller must not draw it again
     * after a successful save.
     */
    public static String saveBitMapToFile(Context context, String fileName, Bitmap bitmap, boolean overwrite)
    {
        if (context == null || bitmap == null) {
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            String filePath;
            // "mounted" is the storage state for readable and writable external media; any other
            // state falls back to internal storage.
            if (Environment.getExternalStorageState().equals("mounted")) {
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "jclorigin" + File.separator + fileName;
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "jclorigin" + File.separator);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } else {
                filePath = context.getFilesDir().getAbsolutePath() + File.separator + "jclorigin"
                        + File.separator + fileName;
                File dir = new File(context.getFilesDir().getAbsolutePath() + File.separator
                        + "jclorigin" + File.separator);
                if (!dir.exists()) {
                    dir.mkdir();
                }
            }
            File file = new File(filePath);
            // keep an existing file unless overwriting is requested
            if (file.exists() && !overwrite) {
                return filePath;
            }
            // The result of delete is ignored, and the new stream starts an empty file either way.
            file.delete();
            fos = new FileOutputStream(file);
            // The suffix check is case-sensitive, so "a.jpg" is saved as JPEG while "a.JPG" gets
            // PNG bytes.
            if (fileName.endsWith(".jpg")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            fos.flush();
            // Recycling happens only on the write path, so a kept existing file or a failed write
            // leaves the bitmap usable.
            bitmap.recycle();
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Uses the same folder choice and keep-or-replace rule as saveBitMapToFile but copies bytes
     * from the stream. The finally block closes bais once the null checks pass, including when an
     * existing file is kept.
     */
    public static String saveBaIsToFile(Context context, String fileName, ByteArrayInputStream bais, boolean override)
    {
        if (context == null || bais == null) {
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            String filePath;
            if (Environment.getExternalStorageState().equals("mounted")) {
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "jclorigin" + File.separator + fileName;
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "jclorigin" + File.separator);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            } else {
                filePath = context.getFilesDir().getAbsolutePath() + File.separator + "jclorigin"
                        + File.separator + fileName;
                File dir = new File(context.getFilesDir().getAbsolutePath() + File.separator
                        + "jclorigin" + File.separator);
                if (!dir.exists()) {
                    dir.mkdir();
                }
            }
            File file = new File(filePath);
            // keep an existing file unless overwriting is requested
            if (file.exists() && !override) {
                return filePath;
            }
            file.delete();
            fos = new FileOutputStream(file);
            // For a ByteArrayInputStream, available() is the count of bytes left from its current
            // position, so one read copies everything remaining.
            byte[] buffer = new byte[bais.available()];
            bais.read(buffer);
            fos.write(buffer);
            fos.flush();
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                bais.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * The quoted 'IMG' is literal text, giving IMG_ plus year, month and day, an underscore, then
     * hours, minutes, seconds and milliseconds, and ".jpg". It uses the default time zone.
     */
    public static String getPhotoFileName()
    {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmssSSS");
        return dateFormat.format(date) + ".jpg";
    }
    
    /**
     * 将内容写入 SDCard 指定路径指定文件
     * @param path      文件路径
     * @param fileName  文件名称
     * @param content   写入文件的内容
     * @param flag      是否追加到原文件末尾
     * @return 写入的文件，目录创建失败时为 null
     */
    public static File writeToSDCardFile(String path, String fileName, String content,boolean flag){
        // An empty encoding makes the full overload use the platform default charset.
        return writeToSDCardFile(path, fileName, content, "", flag);
    }
    
    /**
     * 将内容写入 SDCard 指定路径指定文件
     * @param path      文件路径
     * @param fileName  文件名称
     * @param content   写入文件的内容
     * @param encoding  编码格式
     * @param flag      是否追加到原文件末尾
     * @return 写入的文件，目录创建失败时为 null
     */
    public static File writeToSDCardFile(String path, String fileName, String content,String encoding,boolean flag){
        OutputStream os = null;
        File file = null;
        try {
            // The folder must already exist or be created, otherwise null is returned before any
            // file is touched.
            if(!FilesUtils.createFile(path)) return null;
            // file is assigned before the stream opens, so after an IOException (including an
            // unknown encoding) the File is still returned; the error is only logged.
            file = new File(Environment.getExternalStorageDirectory()+ File.separator + path + File.separator + fileName);
            // flag true appends to the end of the file, and false truncates it.
            os = new FileOutputStream(file,flag);
            if(encoding.equals("")){
                os.write(content.getBytes());
            }else{
                os.write(content.getBytes(encoding));
            }

            os.flush();

        } catch (IOException e) {
            Log.e("FileUtil", "writeToSDCardFile:" + e.getMessage());
        }finally{
            try {
                if(os!=null){
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    /**
     * 创建目录
     * @return 目录已存在或创建成功时为 true
     */
    public static boolean createFile(String path){
        // Returns true for any existing entry at path; otherwise the result is whether mkdirs
        // created it.
        if(isFileExist(path)){
            return true;
        }else{
            //  创建目录
            File file = new File(Environment.getExternalStorageDirectory()+ File.separator + path);
            if(file.mkdirs()){
                return true;
            }else{
                return  false;
            }
        }
    }

    /**检测文件是否存在
     * @param path
     * @return
     */
    public static boolean isFileExist(String path){
        // path is resolved against the external storage root, not the working directory.
        File file = new File(Environment.getExternalStorageDirectory()+ File.separator + path);
        return file.exists();
    }
}
