/*
 * Builds a white, vertical ad card from a JSON object: a title text, an image fetched by URL, and
 * a bottom bar with an ad label, a text slot and a close cross. The first constructor stores the
 * size, JSON and listener before initView lays everything out, because layout reads those fields.
 * Clicking the card passes the stored view id and click URL to a ClickManager. Calling render()
 * reports a display event for that view id, and the close cross empties the card and tells the
 * listener. An image load failure is reported to the listener as no ad.
 */
package com.zenmeno.adlibrary.nativ;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeno.adlibrary.manager.ClickManager;
import com.zenmeno.adlibrary.manager.ImageManager;
import com.zenmeno.adlibrary.net.HttpUtils;
import com.zenmeno.adlibrary.port.IHttpFinishedListener;
import com.zenmeno.adlibrary.port.ImageLoaderListener;
import com.zenmeno.adlibrary.utils.AdError;
import com.zenmeno.adlibrary.utils.DisplayUtils;
import com.zenmeno.adlibrary.utils.GDTLogger;
import com.zenmeno.adlibrary.utils.UrlUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 模板
 */

public class NativeExpressADView extends LinearLayout implements View.OnClickListener{

    private ADSize mAdSize;
    private int mAdSizeWidth;// 单位dip
    private Context mContext;
    private NativeExpressADListener mNativeExpressADListener;
    private JSONObject mJsonObject;
    /**
     * Both are read from the JSON in initView and stay null if the JSON is absent or lacks them;
     * onClick and render send them as they are.
     */
    private String mClick_url,mView_id;
    private ImageView mImageView;

    public NativeExpressADView(Activity context, ADSize adSize, String posId, final String appId, JSONObject jsonObject,
                               NativeExpressADListener nativeExpressADListener) {
        super(context);
        mContext=context;
        mAdSize=adSize;
        mJsonObject=jsonObject;
        mNativeExpressADListener=nativeExpressADListener;
        mAdSizeWidth=adSize.getWidth();
        // initView must run after the assignments above, since it reads mJsonObject and
        // mAdSizeWidth while building the layout.
        initView();
    }

    // 仅保存context，其余参数未使用
    public NativeExpressADView(final Context context, final ADSize adSize, final String posId, final String appId,final JSONObject jsonObject,
                               final HashMap<String, JSONObject> extras) {
        super(context);
        mContext=context;
        // With mJsonObject null and mAdSizeWidth left at 0, initView keeps ratio at -1 and skips
        // loading the image and reading the click URL and view id.
        initView();
    }

    private void initView() {
        // The value stays -1 when the JSON is missing or either dimension is absent or not an
        // integer. Only the numerator is cast, so the division is floating point: posWidth 640 and
        // posHeight 320 give 2.0, and a posHeight of 0 gives infinity rather than an exception.
        double ratio=-1;
        if (mJsonObject!=null){
            try {
                //获取图片宽高比
                ratio = (double) Integer.parseInt(mJsonObject.getString("posWidth")) / Integer.parseInt(mJsonObject.getString("posHeight"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        int padding= DisplayUtils.dip2px(mContext,10);
        setBackgroundColor(Color.parseColor("#ffffff"));
        setPadding(padding,padding,padding,padding);
        setOrientation(VERTICAL);
        // The card width is the ad width converted to pixels, capped at the screen width.
        setLayoutParams(DisplayUtils.dip2px(mContext,mAdSizeWidth)>DisplayUtils.getWidth(mContext)?
                new ViewGroup.LayoutParams(DisplayUtils.getWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT)
                :new ViewGroup.LayoutParams(DisplayUtils.dip2px(mContext,mAdSizeWidth), ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);

        //标题
        TextView titleView=new TextView(mContext);
        titleView.setText("");
        titleView.setTextSize(14);
        titleView.setMaxLines(2);
        titleView.setTextColor(Color.parseColor("#000000"));

        //展示图
        mImageView = new ImageView(mContext);
        LayoutParams imgLp = new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        imgLp.setMargins(0,padding,0,padding);
        if (DisplayUtils.dip2px(mContext,mAdSizeWidth)>DisplayUtils.getWidth(mContext)){
            // When the card is capped to the screen, the image height comes from the full screen
            // width, e.g. 1080px at ratio 2.0 gives 540.
            imgLp.height= (int) Math.ceil((DisplayUtils.getWidth(mContext)/ratio));
        }else {
            // Subtracts both side paddings before dividing; 900px at ratio 2.0 and density 1 gives 440.
            imgLp.height= (int) Math.ceil(((DisplayUtils.dip2px(mContext,mAdSizeWidth)-2*padding)/ratio));
        }
        mImageView.setLayoutParams(imgLp);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mJsonObject!=null) {
            try {
                // imageUrl is read first, so if it is missing the exception skips the image load
                // and also leaves mClick_url and mView_id null.
                String imageUrl = mJsonObject.getString("imageUrl");
                // 添加展示图
                loadImg(imageUrl,mImageView);
                mClick_url = mJsonObject.getString("clickUrl");
                mView_id = mJsonObject.getString("viewId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //标题栏
        LinearLayout llt = new LinearLayout(mContext);
        LayoutParams titlelp=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext,20));
        llt.setOrientation(HORIZONTAL);
        titlelp.gravity = Gravity.CENTER_VERTICAL;
        llt.setLayoutParams(titlelp);

        //广告标识
        TextView adLabel=new TextView(mContext);
        adLabel.setBackgroundColor(Color.parseColor("#dddddd"));
        adLabel.setHeight(DisplayUtils.dip2px(mContext,20));
        adLabel.setText("广告");
        adLabel.setGravity(Gravity.CENTER);
        adLabel.setTextColor(Color.parseColor("#ffffff"));
        adLabel.setTextSize(12);
        adLabel.setPadding(10,5,10,5);
        LayoutParams adLabelLp=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLabel.setLayoutParams(adLabelLp);
        // Margins set after setLayoutParams still take effect because the label keeps a reference
        // to this same params object.
        adLabelLp.setMargins(0,0,padding,0);

        //展示曝光
        TextView displayView=new TextView(mContext);
        displayView.setText("");
        adLabel.setMaxLines(1);
        displayView.setTextColor(Color.parseColor("#000000"));
        displayView.setTextSize(13);
        //通过layoutparams设置layout_weight
        LayoutParams lp=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 makes the text slot take the leftover row width, which pushes the close cross
        // to the right end of the bar.
        lp.weight=1;
        displayView.setLayoutParams(lp);

        //关闭按钮
        NavCloseView closeView=new NavCloseView(mContext);
        LayoutParams closelp=new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closelp.height= DisplayUtils.dip2px(mContext,13);
        closelp.width= DisplayUtils.dip2px(mContext,13);
        closelp.gravity = Gravity.CENTER_VERTICAL;
        closeView.setLayoutParams(closelp);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the children leaves an empty card still attached to its parent;
                // detaching it is left to whoever handles onADClosed.
                NativeExpressADView.this.removeAllViews();
                if (mNativeExpressADListener != null) {
                    mNativeExpressADListener.onADClosed(NativeExpressADView.this);
                }
            }
        });

        //添加标题栏内容
        llt.addView(adLabel);
        llt.addView(displayView);
        llt.addView(closeView);

        //将内容添加到根布局
        addView(titleView);
        addView(mImageView);
        addView(llt);
    }

    private void loadImg(String url,final ImageView img){
        // A new ImageManager is created for each call; its callbacks set the bitmap on success or
        // report no ad to the listener on error.
        synchronized (img) {
            ImageManager imgMgr = new ImageManager(mContext);
            imgMgr.setImageLoaderListener(new ImageLoaderListener() {
                @Override
                public void onSuccess(View view, Bitmap bitmap, String url) {
                    img.setImageBitmap(bitmap);
                }
                @Override
                public void onError(View view, String url, String msg) {
                    if (mNativeExpressADListener!=null) {
                        noAD(mNativeExpressADListener, 300);
                    }
                    GDTLogger.e(msg + ":" + url);
                }
                @Override
                public void Loading(View view, String url) {
                    Log.e("Response Loading:", url);
                }
            });
            imgMgr.request(url,img);
        }
    }

    private void noAD(NativeExpressADListener mNativeExpressADListener,int errorCode) {
        if (mNativeExpressADListener!=null){
            mNativeExpressADListener.onNoAD(new AdError());
        }
    }

    public void destroy() {
        NativeExpressADView.this.removeAllViews();
    }


    @Override
    public void onClick(View v) {
        // A new ClickManager is built on every click, using the view id and click URL captured in
        // initView.
        new ClickManager(mContext,this, mView_id,mClick_url).setNativeExpressADListener(mNativeExpressADListener);
    }

    public void setAdSize(ADSize myADSize) {
        // Only the stored width changes; the layout computed in initView is not redone, so an
        // already built card keeps its size.
        mAdSizeWidth=myADSize.getWidth();
        myADSize.getHeight();
    }

    public void render() {
        HttpUtils httpUtils = new HttpUtils(mContext);
        // Sends a GET to the display event URL for mView_id; only a successful reply fires
        // onADExposure, while a failure is just logged.
        httpUtils.setUrl(UrlUtils.setDisplayevent(mView_id));
        httpUtils.setMothed("GET");
        httpUtils.setListener(new IHttpFinishedListener() {
            @Override
            public void onSuccess(Object result) {
                GDTLogger.e("模板displayevent" + result);
                if (mNativeExpressADListener != null) {
                    mNativeExpressADListener.onADExposure(NativeExpressADView.this);
                }
            }
            @Override
            public void onError(String response, int statusCode) {
                GDTLogger.e("模板displayevent" + response+statusCode);
            }
        });
        httpUtils.start();

    }

}
