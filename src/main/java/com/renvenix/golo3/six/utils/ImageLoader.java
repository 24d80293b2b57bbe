/*
 * Wraps Glide image requests behind one shared instance, so callers can load URLs, drawable
 * resources and GIFs into ImageViews with a single call. Every load method first asks getManager
 * for a RequestManager tied to the given Context. If getManager returns null because the Activity
 * is finishing or destroyed, the method does nothing. The URL-based methods turn a null URL into
 * an empty string, then chain options before into starts the load. The options include a
 * cross-fade, center-crop or fit-center scaling, a fixed pixel size, placeholder and error
 * drawables, or a rounded-corner transform. The only state is the singleton itself.
 */
package com.renvenix.golo3.six.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader {

    /**
     * Holder class: the JVM creates the single ImageLoader only when getInstance first touches
     * Instance, so creation is lazy and needs no locking.
     */
    private static class Instance {
        static ImageLoader loder = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return Instance.loder;
    }

    private ImageLoader() {
    }

    /**
     * 清楚缓存
     */
    public void clearMemoryCache(Context context) {
        // Frees only Glide's in-memory cache; disk cache entries stay. Glide requires this call on
        // the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * 加载图片有默认图片
     */
    public void loadImg(String url, ImageView imageView, @DrawableRes int resPlaceholderId,
                        @DrawableRes int errorRes , Context context) {
        // A null URL is replaced with an empty string, so the chain below still receives a String.
        if (null == url) url = "";
        RequestManager requestManager = getManager(context);
        if(requestManager != null){
            // The fade lasts 200 ms; resPlaceholderId shows while the load is pending and errorRes
            // if it fails.
            requestManager.load(url)
                    .crossFade(200)
                    .centerCrop()
                    .error(errorRes)
                    .placeholder(resPlaceholderId)
                    .into(imageView);
        }

    }

    /**
     * 设置图片大小
     */
    public void loadImg(String url, ImageView imageView, @DrawableRes int resPlaceholderId,
                        @DrawableRes int errorRes ,  Context context,  int with, int height) {
        if (null == url) url = "";
        RequestManager requestManager = getManager(context);
        if(requestManager != null){
            // override makes Glide decode at with by height pixels before centerCrop fills the
            // view. For example, 200 and 200 give a 200x200 bitmap whatever the source size.
            requestManager.load(url)
                    .override(with, height)
                    .crossFade(200)
                    .centerCrop()
                    .error(errorRes)
                    .placeholder(resPlaceholderId)
                    .into(imageView);
        }

    }


    public void loadImgForCenterCrop(String url, ImageView imageView
            , @DrawableRes int resPlaceholderId, @DrawableRes int errorRes
            , Context context){
        if (null == url) url = "";
        RequestManager requestManager = getManager(context);
        if(requestManager != null){
            // Unlike the other URL loaders, this caches the source data on disk with
            // DiskCacheStrategy.SOURCE, and crossFade uses its default duration.
            requestManager.load(url)
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(resPlaceholderId)
                    .error(errorRes)
                    .into(imageView);
        }
    }

    public void loadImg(String url, ImageView imageView, Context context) {
        if (null == url) url = "";
        RequestManager requestManager = getManager(context);
        if(requestManager != null){
            // Bare request: no placeholder, error image, scaling or fade beyond Glide's defaults.
            requestManager.load(url)
                    .into(imageView);
        }
    }

    /**
     * 加载显示图片
     */
    public void loadImgFitCenter(String url, ImageView imageView, Context context) {
        if (null == url) url = "";
        RequestManager requestManager = getManager(context);
        if(requestManager != null){
            // fitCenter scales the whole image to fit inside the view, keeping its aspect ratio,
            // so nothing is cropped.
            requestManager.load(url)
                    .crossFade(200)
                    .fitCenter()
                    .into(imageView);
        }
    }

    /**
     * 加载显示图片
     */
    public void loadImg(String url,ImageView imageView , Context context, int with, int height) {
        if (null == url) url = "";
        RequestManager requestManager = getManager(context);
        if(requestManager != null){
            requestManager.load(url)
                    .override(with, height)
                    .crossFade(200)
                    .centerCrop()
                    .into(imageView);
        }
    }

    /**
     * 加载图片有默认图片
     */
    public void loadCropImg(String url, ImageView imageView, @DrawableRes int resPlaceholderId, @DrawableRes int errorRes, Context context, int with, int height) {
        if (null == url) url = "";
        RequestManager requestManager = getManager(context);
        if(requestManager != null){
            // Same options as the sized loadImg with placeholders; only the order of the chained
            // calls differs.
            requestManager.load(url)
                    .crossFade(200)
                    .centerCrop()
                    .error(errorRes)
                    .placeholder(resPlaceholderId)
                    .override(with, height)
                    .into(imageView);
        }
    }

    public void loadImgCicle(String url, @DrawableRes int resPlaceholderId, @DrawableRes int errorRes, ImageView imageView, Context context, int round) {
        if (null == url) url = "";
        // getManager runs twice here, and each call rechecks the Activity state.
        if(getManager(context) != null){
            getManager(context).load(url)
                    .crossFade(200)
                    .centerCrop()
                    .error(errorRes)
                    .placeholder(resPlaceholderId)
                    .bitmapTransform(new RoundedCornersTransformation(context, round, 0))
                    .into(imageView);
        }
    }

    public void loadSrcImage(int resId, ImageView view, Context mContext) {
        if (getManager(mContext) != null){
            // resId is a drawable resource id, loaded with Glide's defaults.
            getManager(mContext).load(resId).into(view);
        }
    }

    /**
     * 根据context的类型返回Glide的RequestManager
     */
    private RequestManager getManager(Context context){
        // For an Activity, a manager is returned only while it is neither finishing nor destroyed,
        // so no load is started for a screen that is going away.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            boolean isDestroy = activity.isDestroyed();
            if(!activity.isFinishing() && !isDestroy){
                return Glide.with(((Activity) context));
            }
        }else if(context instanceof FragmentActivity){
            FragmentActivity activity = (FragmentActivity) context;
            boolean isDestroy = activity.isDestroyed();
            if(!activity.isFinishing() && !isDestroy){
                return Glide.with(((FragmentActivity) context));
            }
        }else {
            // Any non-Activity Context, such as the application context, gets a manager without a
            // lifecycle check.
            return Glide.with(context);
        }

        // Reached only when the Activity is finishing or destroyed; every caller treats null as
        // "skip the load".
        return null;
    }
    public void loadGif(Context context, int resId, ImageView imageView){
        RequestManager requestManager = getManager(context);
        if(requestManager != null){
            // asGif makes Glide decode resId as an animated GIF.
            requestManager.load(resId).asGif().into(imageView);
        }
    }
}
