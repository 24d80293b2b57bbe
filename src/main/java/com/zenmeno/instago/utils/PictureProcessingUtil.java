/*
 * Captures or picks an image, optionally crops it, and turns the result into a saved File or a
 * Base64 string for a PictureListener. getInstance builds a new instance bound to an Activity.
 * byCamera, byCamera_custom1 or byGallery start capture, the camera ones storing the target Uri in
 * photoURI, and the host passes the activity result to a dealWithResult method. Those launch UCrop
 * or call disposeImg, which reads the image on an IO thread, saves it with FilesUtils and delivers
 * the File on the main thread. disposeImgForAlbum3 handles a list on a plain thread, so its
 * callbacks arrive off the main thread.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.gamerole.orcameralib.CameraActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PictureProcessingUtil {

    /**
     * Codes that dealWithResult3 passes to onResults to tell which camera mode produced the file;
     * PICTURE_CAMERAACTIVITY is the request code for the custom camera screen.
     */
    public static final int GALLERY = 111;
    public static final int CAMERA = 222;
    public static final int CAMERA_LANDSCAPE = 333;
    public static final int CAMERA_LANDSCAPE_RIGHT = 322;
    public static final int PICTURE_CAMERAACTIVITY = 344;


    public static final String appDirectoryPath = File.separator
            + "mnt" + File.separator + "sdcard"
            + File.separator + "LIDAYE";
    /**
     * Holds the last instance built; getInstance replaces it on every call, so earlier instances
     * keep their own photoURI and listener.
     */
    private static PictureProcessingUtil pictureProcessingUtil = null;
    private Activity context;
    private File tempFile;
    /**
     * Set by byCamera and byCamera_custom1 and read when their result comes back, so the instance
     * that started the capture must handle its result.
     */
    private Uri photoURI;

    private Bitmap bitmap;

    /**
     * When false, dealWithResultNotCrop only returns the gallery Uri and processes nothing for
     * gallery or camera results.
     */
    private boolean isPhotoZoom;
    //从图库选图
    public static final int PICTURE_GALLERY = 1;
    //系统相机拍照
    public static final int PICTURE_CAMERA = 2;
    //裁剪结果
    public static final int CROP_BIG_PICTURE = 3;
    private PictureListener onPictureListener;

    private PictureProcessingUtil(Activity context, PictureListener onPictureListener) {
        bitmap = null;
        this.onPictureListener = onPictureListener;
        this.context = context;
    }

    private PictureProcessingUtil(Activity context, boolean isPhotoZoom, PictureListener onPictureListener) {
        bitmap = null;
        this.onPictureListener = onPictureListener;
        this.context = context;
        this.isPhotoZoom = isPhotoZoom;
    }

    private PictureProcessingUtil() {
    }

    /**
     * Creates a fresh instance on every call; isPhotoZoom stays false with this overload.
     */
    public static PictureProcessingUtil getInstance(Activity context, PictureListener onPictureListener) {
        pictureProcessingUtil = new PictureProcessingUtil(context, onPictureListener);
        return pictureProcessingUtil;
    }

    public static PictureProcessingUtil getInstance(Activity context, boolean isPhotoZoom, PictureListener onPictureListener) {
        pictureProcessingUtil = new PictureProcessingUtil(context, isPhotoZoom, onPictureListener);
        return pictureProcessingUtil;
    }

    // 调用照相机返回图片文件
    public File byCamera() {
        // An existing LIDAYE directory is passed to delete, which removes it only when empty, and
        // mkdirs then recreates it; if it is still not a directory afterwards, the photo goes
        // straight into the storage root.
        File AppDirectory = new File(Environment.getExternalStorageDirectory(), "LIDAYE");
        if (AppDirectory.exists() == true && AppDirectory.isDirectory() == true) {
            AppDirectory.delete();
        }
        AppDirectory.mkdirs();
        //将图片放入内存卡App文件夹
        tempFile = new File(AppDirectory.getPath(), getPhotoFileName());
        if (AppDirectory.isDirectory() == false) {
            tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
        }

        // From Android 7.0 EXTRA_OUTPUT needs a content Uri from the FileProvider registered under
        // ApplicationConfig.packageName; earlier versions use a file Uri. This Uri is what the
        // result handlers later crop or decode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoURI = FileProvider.getUriForFile(context, ApplicationConfig.packageName + ".fileprovider", tempFile);
        } else {
            photoURI = Uri.fromFile(tempFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        //跳转到调用系统相机
        context.startActivityForResult(intent, PICTURE_CAMERA);
        // The returned file stays empty until the camera writes to it.
        return tempFile;
    }

    //从相册中取
    public void byGallery() {
        // The result comes back under PICTURE_GALLERY with the picked image as the result Intent's
        // data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        //跳转到调用系统图库
        context.startActivityForResult(intent, PICTURE_GALLERY);
    }

    /**
     * Reads uri through BitmapUtils on an IO thread, saves the bytes to a new timestamped file and
     * delivers it to onResults on the main thread. When uri is null or reading throws, the null
     * stream is still passed to saveBaIsToFile.
     */
    public void disposeImg(final int requestCode, final Uri uri, final Boolean ISCROP) {
        Observable.create(new Observable.OnSubscribe<File>() {
            ByteArrayInputStream ba_Is = null;

            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    if (uri != null) {
                        ba_Is = BitmapUtils.getBaIsFormUri(context, uri, ISCROP);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String filePath = FilesUtils.saveBaIsToFile(context, FilesUtils.getPhotoFileName(), ba_Is, false);
                subscriber.onNext(new File(filePath));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(File file) {
                onPictureListener.onResults(requestCode, file);

            }
        });
    }

//    多图片逐个返回文件
    public void disposeImgForAlbum3(final int requestCode, final List<Uri> uriList, final Boolean ISCROP) {

        // A single new thread handles the Uris in order, calling onResults once per Uri on that
        // background thread, so listeners that touch views must post to the main thread.
        new Thread(new Runnable() {
            ByteArrayInputStream ba_Is = null;

            @Override
            public void run() {

                for (Uri uri : uriList) {
                    // Reset for each Uri so that a failed read cannot reuse the previous image's
                    // bytes.
                    ba_Is = null;
                    try {
                        if (uri != null) {
                            ba_Is = BitmapUtils.getBaIsFormUri(context, uri, ISCROP);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An image that can't be read is reported with a null file, so callers still
                    // count it as finished.
                    String filePath = FilesUtils.saveBaIsToFile(context, FilesUtils.getPhotoFileName(), ba_Is, false);
                    File file = filePath == null ? null : new File(filePath);
                    onPictureListener.onResults(requestCode, file);


                }

            }
        }).start();
    }


    //返回剪切好的图片
    public Uri dealWithResult(int requestCode, Intent data) {
        // Returns the picked Uri only for PICTURE_GALLERY with data; the camera case returns null.
        // Both cases start UCrop, whose result arrives under UCrop's own request code rather than
        // any code defined here.
        Uri resultUri=null;
        switch (requestCode) {
//            图库
            case PICTURE_GALLERY:
                if (data != null) {
                    //得到图片的全路径
                     resultUri = data.getData();
                    initUCrop(resultUri);
                }
                break;
//            手机拍照,相机
            case PICTURE_CAMERA:
                // Camera results are recognised only by requestCode, and the image comes from the
                // photoURI that byCamera saved, not from data.
                initUCrop(photoURI);
                break;
//            照相后剪切
            case CROP_BIG_PICTURE:
                if (data != null) {
                    setPicToView(data);
                }
                break;

            default:
                break;
        }
        return resultUri;
    }


    /**
     * Turns a gallery pick straight into a File with BitmapUtils.getFileFromMediaUri and reports
     * it without copying or cropping; every other request code is ignored.
     */
    public void dealWithResultNotDispose(int requestCode, Intent data  ) {
        File file=null;
        switch (requestCode) {
            case PICTURE_GALLERY:
                if (data != null) {
                    Uri resultUri = data.getData();
                    if (resultUri!=null) {
                        file = BitmapUtils.getFileFromMediaUri(context, resultUri);
                        onPictureListener.onResults(requestCode, file);

                    } else  {
                        LogUtils.e("uri = null!");
                    }
                }
                break;
        }

    }



    /**
     * With isPhotoZoom true, gallery and camera results go through disposeImg with the crop flag
     * on; crop results are handed to setPicToView.
     */
    public Uri dealWithResultNotCrop(int requestCode, Intent data  ) {
        Uri resultUri=null;
        switch (requestCode) {
//            图库
            case PICTURE_GALLERY:
                if (data != null) {
//                    得到图片的全路径
                     resultUri = data.getData();
//                    是否需要不剪切图片
                    if (isPhotoZoom){
                        disposeImg(PICTURE_GALLERY,resultUri,true);
                    }
                }
                break;
//            手机拍照,相机
            case PICTURE_CAMERA:
                if (isPhotoZoom){
                    disposeImg(PICTURE_CAMERA,photoURI,true);
                }
                break;
//            照相后剪切
            case CROP_BIG_PICTURE:
                if (data != null) {
                    setPicToView(data);
                }
                break;

            default:
                break;
        }
        return resultUri;
    }



    /**
     * Same as the two-argument form, but isCrop becomes the disposeImg flag. Because isCrop is
     * unboxed, a null value throws NullPointerException when a gallery or camera result is handled
     * with isPhotoZoom true.
     */
    public Uri dealWithResultNotCrop(int requestCode, Intent data ,Boolean isCrop ) {
        Uri resultUri=null;
        switch (requestCode) {
//            图库
            case PICTURE_GALLERY:
                if (data != null) {
//                    得到图片的全路径
                     resultUri = data.getData();
//                    是否需要不剪切图片
                    if (isPhotoZoom){
                        if (isCrop) {
                            disposeImg(PICTURE_GALLERY,resultUri,true);
                        } else  {
                            disposeImg(PICTURE_GALLERY,resultUri,false);
                        }

                    }
                }
                break;
//            手机拍照,相机
            case PICTURE_CAMERA:
                if (isPhotoZoom){
                    if (isCrop) {
                        disposeImg(PICTURE_CAMERA,photoURI,true);
                    }else {
                        disposeImg(PICTURE_CAMERA,photoURI,false);
                    }

                }
                break;
//            照相后剪切
            case CROP_BIG_PICTURE:
                if (data != null) {
                    setPicToView(data);
                }
                break;

            default:
                break;
        }
        return resultUri;
    }


    /**
     * The output goes to the cache dir, named by the pattern yyyyMMdd_HHmmss.jpeg, so two crops
     * within the same second write to the same file.
     */
    private void initUCrop(Uri sourceUri) {
        //时间格式
        SimpleDateFormat FILE_NAME_FORMATE = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long nowTime = System.currentTimeMillis();
        String nowTimeStr = FILE_NAME_FORMATE.format(new Date(nowTime));
        //文件名
        String imgName = nowTimeStr + ".jpeg";
        //剪切后的输出位置
        Uri destinationUri = Uri.fromFile(new File(context.getCacheDir(), imgName));
        //配置剪切属性
        UCrop.Options options = new UCrop.Options();
        //设置手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        //将全部小Bar隐藏
        options.setHideBottomControls(true);
        //设置工具栏和状态栏颜色
        options.setToolbarColor(ActivityCompat.getColor(context, R.color.text_hint_color));
        options.setStatusBarColor(ActivityCompat.getColor(context, R.color.colorPrimaryDark));
        //设置最大缩放比例
        options.setMaxScaleMultiplier(5);
        //设置裁剪图片时候的缩放动画时间
        options.setImageToCropBoundsAnimDuration(666);
        //显示裁剪框
        options.setShowCropFrame(true);
        options.setMaxBitmapSize(300);
        options.setCompressionQuality(70);

        // The result is fixed at 4:3 and capped at 1600x1200, and start launches UCropActivity
        // from context, so the host must handle UCrop's request code in onActivityResult.
        UCrop.of(sourceUri, destinationUri)//设置源和目标
                .withAspectRatio(4,3)
                .withMaxResultSize(1600, 1200)//设置最大输出尺寸
                .withOptions(options)//各种配置
                .start(context);
    }

    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // 'IMG' is quoted literal text and the time pattern uses the default locale, giving names
        // of the form IMG_yyyyMMdd_HHmmss.jpg at one-second resolution.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    public static String convertIconToString(Bitmap bitmap)// 将bitmap转换成base64字符串
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value; the DEFAULT Base64 flag wraps the output
        // with line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
        return base64Str;
    }

    public static Bitmap convertStringToIcon(String st)
    // base64字符串转换成bitmap
    {
        // Returns null when decode throws on malformed Base64, and also when BitmapFactory cannot
        // decode the bytes.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    // 裁剪头像 自己定义适配规则
    private void startPhotoZoom(Uri uri, int size) {

        // Falls back to photoURI when uri is null. It requests a square size-by-size JPEG with
        // return-data false and grants read and write access to the crop app; the result arrives
        // under CROP_BIG_PICTURE.
        Intent intent = new Intent("com.android.camera.action.CROP");

        if (uri == null) {
            intent.setDataAndType(photoURI, "image/*");

        } else {

            intent.setDataAndType(uri, "image/*");
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        context.startActivityForResult(intent, CROP_BIG_PICTURE);


    }

    private void setPicToView(Intent picdata) {
        // Reads the Parcelable under the "data" extra and, when a listener is set, hands it over
        // both as Base64 PNG and as the Bitmap; with no extras nothing is reported.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            bitmap = extras.getParcelable("data");

            String picString = convertIconToString(bitmap);
            if (onPictureListener != null) {
                onPictureListener.getPicture(picString, bitmap);
            }
        }
    }

    /**
     * Prepares the same target file as byCamera but opens CameraActivity with the file path and
     * contentType as extras under PICTURE_CAMERAACTIVITY; photoURI is still set for
     * dealWithResult3.
     */
    public File  byCamera_custom1(String contentType) {
        File AppDirectory = new File(Environment.getExternalStorageDirectory(), "LIDAYE");
        if (AppDirectory.exists()&&AppDirectory.isDirectory()){AppDirectory.delete();}
        AppDirectory.mkdirs();
        //将图片放入内存卡App文件夹
        tempFile = new File(AppDirectory.getPath(), getPhotoFileName());
        if (!AppDirectory.isDirectory()){tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            photoURI = FileProvider.getUriForFile(context, ApplicationConfig.packageName + ".fileprovider", tempFile);
        }else {
            photoURI = Uri.fromFile( tempFile);
        }

        Intent it = new Intent(context, CameraActivity.class);//启动拍照页面
        it.putExtra("outputFilePath",tempFile.getPath() );
        it.putExtra("contentType",contentType);

        context.startActivityForResult(it, PICTURE_CAMERAACTIVITY);
        return tempFile;
    }


    /**
     * Maps the contentType given to byCamera_custom1 to the code reported in onResults:
     * "landscapeRect" to CAMERA_LANDSCAPE, "general" to GALLERY, anything else to CAMERA; null
     * does nothing. Every case processes photoURI with the crop flag on.
     */
    public void dealWithResult3(String contentType) {
        if (contentType==null){return;}
        switch (contentType){

            case "landscapeRect":
                    disposeImg(CAMERA_LANDSCAPE, photoURI, true);
                break;

            case "general":
                    disposeImg(GALLERY, photoURI,true);
                break;

            default:
                disposeImg(CAMERA, photoURI, true);
        }
    }

    /**
     * getPicture receives crop results as Base64 plus Bitmap; onResults receives saved files and
     * may be given null by disposeImgForAlbum3.
     */
    public interface PictureListener {
        void getPicture(String picStr, Bitmap bitmap);

        void onResults(int requestCode, File images);

    }

}
