/*
 * Shows interstitial ads as a dialog holding a ViewPager with one image page per entry of a JSON
 * array, each page with a close control. Callers take the shared instance from getInstance, chain
 * the set methods, then call show. onCreateView builds the pages, starts the image loads and
 * starts a Handler that moves to the next page every four seconds. Touching a loaded image pauses
 * that timer, and lifting the finger restarts it. Display events go out over HTTP for the first
 * page at load and for later pages on first selection. On dismissal the listener is told once, and
 * the shared instance is cleared.
 */
package com.zenmeno.adlibrary.interstitial;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeno.adlibrary.manager.ClickManager;
import com.zenmeno.adlibrary.manager.ImageManager;
import com.zenmeno.adlibrary.nativ.NavCloseView;
import com.zenmeno.adlibrary.net.HttpUtils;
import com.zenmeno.adlibrary.port.IHttpFinishedListener;
import com.zenmeno.adlibrary.port.ImageLoaderListener;
import com.zenmeno.adlibrary.utils.AdError;
import com.zenmeno.adlibrary.utils.DisplayUtils;
import com.zenmeno.adlibrary.utils.GDTLogger;
import com.zenmeno.adlibrary.utils.UrlUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registered as the touch listener on each image once its bitmap has loaded, so a press pauses
 * auto-advance.
 */
public class StepDialog extends DialogFragment implements View.OnTouchListener {
    /**
     * Shared by getInstance and show(FragmentManager), and set back to null by destroy so the next
     * getInstance call creates a fresh dialog.
     */
    public static StepDialog instance;
    private ViewPager mViewPager;
    private JSONArray mJsonArray;
    private AbstractInterstitialADListener mAbstractInterstitialADListener;
    private OnCancelListener listener;
    private boolean mIsCancel;
    private boolean mIsTransparent;
    private ArrayList<View> pageViews;
    private int mPosition;
    /**
     * Delay in milliseconds between automatic page advances, also used after a finger lifts.
     */
    private int delayMillis = 4 * 1000;
    /**
     * Set to 1 in landscape and 0 in portrait. In landscape it lets an entry's horImageUrl replace
     * imageUrl.
     */
    private int flag = 0;
    private ViewPager.PageTransformer mPageTransformer;
    /**
     * Set when a drag starts and cleared when the pager starts settling. It is still true at idle
     * only if no settling phase came between dragging and idle.
     */
    private boolean isDragging;
    /**
     * Pages below this index have already sent their display event.
     */
    private int mExposed = 1;

    /**
     * Removing the pending tick before posting a new one keeps at most one advance queued.
     */
    public void startAuto() {
        GDTLogger.e("手指抬起");
        if (null != mHandler) {
            mHandler.removeMessages(0); // 每次进行操作都把之前的handler移除
            mHandler.sendEmptyMessageDelayed(0, delayMillis); // 延时发送下一次轮播
        }
    }

    public void stopAuto() {
        GDTLogger.e("手指点击");
        if (null != mHandler) {
            mHandler.removeMessages(0);
        }
    }


    private int isFirst = 0;
    /**
     * Base size in pixels, rescaled in onCreateView. For example, a 1080-pixel-wide portrait
     * screen gives 1080 / 375 × 40 = 115.2 px for the text close mark.
     */
    private float fontSize = 40.0f;
    private float scale = 1.0f;

    public static StepDialog getInstance() {
        if (instance == null) instance = new StepDialog();
        return instance;
    }

    public StepDialog setJSONArray(JSONArray mJsonArray) {
        this.mJsonArray = mJsonArray;
        return this;
    }

    public StepDialog setPageTransformer(ViewPager.PageTransformer mPageTransformer) {
        this.mPageTransformer = mPageTransformer;
        return this;
    }

    /**
     * Shows the static instance rather than this object. After destroy has nulled it, nothing is
     * shown.
     */
    public StepDialog show(FragmentManager fm) {
        if (instance != null) instance.show(fm, "ZqgDialogFragment");
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The isAdded check stops the same fragment being added twice. Committing with state loss
        // allows showing after the activity has saved its state.
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    public StepDialog setCanceledOnTouchOutside(boolean isCancel) {
        this.mIsCancel = isCancel;
        return this;
    }

    public StepDialog setOutsideIsTransparent(boolean mIsTransparent) {
        this.mIsTransparent = mIsTransparent;
        return this;
    }

    /**
     * The non-null handler check makes onADClosed fire only once. A close tap reports the close
     * and nulls the handler, then dismiss() triggers onDismiss, which calls this again without
     * reporting.
     */
    public void dissmiss() {
        if (mAbstractInterstitialADListener != null && mHandler != null) mAbstractInterstitialADListener.onADClosed();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        if (getDialog() != null) dismiss();
    }

    public void destroy() {
        instance = null;
        mJsonArray = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageViews = new ArrayList<>();
        // The window gets no title and a fully transparent background, so only the pager's pages
        // are visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(mIsCancel);
        LinearLayout rootView = new LinearLayout(getActivity());
        LinearLayout.LayoutParams rootViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootViewParams);
        mViewPager = new ViewPager(getActivity());
        LinearLayout.LayoutParams vpParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        String mImage_url;
        String view_id;
        String click_url;
        String type;
        Configuration mConfiguration = getResources().getConfiguration();
        // Looks up a drawable named "lau" in the host app. A result of 0 means it is absent, and a
        // text "×" is used as the close control instead.
        int resId = getActivity().getResources().getIdentifier("lau", "drawable", getActivity().getPackageName());
        // Landscape uses 40% of the screen width with height 0.77 × width. For example, 1920 px
        // gives 768 × 591. Portrait uses 67% with height 1.3 × width, so 1080 px gives 723 × 939.
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            flag = 1;
            vpParams.width = (int) Math.floor(DisplayUtils.getWidth(getActivity()) * 0.4f);
            vpParams.height = (int) Math.floor(vpParams.width * 0.77f);
            fontSize = (DisplayUtils.getHeight(getActivity()) / 375.0f) * fontSize;
            scale = DisplayUtils.getHeight(getActivity());
        } else {
            flag = 0;
            vpParams.width = (int) Math.floor(DisplayUtils.getWidth(getActivity()) * 0.67f);
            vpParams.height = (int) Math.floor(vpParams.width * 1.3f);
            fontSize = (DisplayUtils.getWidth(getActivity()) / 375.0f) * fontSize;
            scale = DisplayUtils.getHeight(getActivity());
        }
        rootView.addView(mViewPager, vpParams);
        // With no array set, no pages are built and the pager stays empty.
        if (mJsonArray != null)
            for (int i = 0; i < mJsonArray.length(); i++) {
                try {
                    click_url = mJsonArray.getJSONObject(i).getString("clickUrl");
                    type = mJsonArray.getJSONObject(i).getString("urlType");
                    if (flag == 0) {
                        mImage_url = mJsonArray.getJSONObject(i).getString("imageUrl");
                    } else {
                        // getString throws JSONException when a key is missing, which sends the
                        // entry to the catch block below.
                        if (!mJsonArray.getJSONObject(i).getString("horImageUrl").isEmpty())
                            mImage_url = mJsonArray.getJSONObject(i).getString("horImageUrl");
                        else mImage_url = mJsonArray.getJSONObject(i).getString("imageUrl");
                    }
                    view_id = mJsonArray.getJSONObject(i).getString("viewId");
                    RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    imageView.setLayoutParams(imageViewParams);
                    NavCloseView navCloseView = new NavCloseView(getActivity());
                    if (resId == 0) {
                        RelativeLayout.LayoutParams navCloseViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        navCloseViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        TextView textView = new TextView(getActivity());
                        textView.setText("×");
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                        navCloseView.setLayoutParams(navCloseViewParams);
                        textView.setLayoutParams(navCloseViewParams);
                        relativeLayout.addView(imageView);
                        relativeLayout.addView(textView);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dissmiss();
                            }
                        });
                    } else {
                        RelativeLayout.LayoutParams navCloseViewParams;
                        navCloseViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        navCloseViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        navCloseViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        // The image close button is a fixed 50 dp square pinned to the page's
                        // top-right corner.
                        navCloseViewParams.width = DisplayUtils.dip2px(getActivity(), 50);
                        navCloseViewParams.height = DisplayUtils.dip2px(getActivity(), 50);
                        ImageView img = new ImageView(getActivity());
                        img.setImageResource(resId);
                        img.setLayoutParams(navCloseViewParams);
                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                        relativeLayout.addView(imageView);
                        relativeLayout.addView(img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dissmiss();
                            }
                        });
                    }
                    // Loading sends the display event for the first page only; later pages send
                    // it when they are first selected.
                    loadImg(mImage_url, view_id, click_url, type, imageView);
                    // Pages are added in array order, so a pager position equals its JSON index,
                    // which onPageSelected relies on.
                    pageViews.add(relativeLayout);
                } catch (JSONException e) {
                    // A bad entry reports no-ad and closes the dialog, and the remaining entries
                    // are not built.
                    if (mAbstractInterstitialADListener != null)
                        noAD(mAbstractInterstitialADListener, 0);
                    dissmiss();
                    e.printStackTrace();
                    break;
                }
            }
        mViewPager.setPageTransformer(true, mPageTransformer);
        mViewPager.setAdapter(new ZqgPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                try {
                    // For example, selecting page 1 first sends entry 1's viewId and sets mExposed
                    // to 2. Going back to page 0, or to page 1 again, sends nothing.
                    if (mJsonArray != null && mPosition >= mExposed) {
                        mExposed = mPosition + 1;
                        displayevent(mJsonArray.getJSONObject(mPosition).getString("viewId"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Each time scrolling comes to rest, the cancel listener receives the
                        // current position, even if the page did not change.
                        if (listener != null) listener.onCancel(mPosition);
                        // A drag on the last page that ends without settling, such as pulling past
                        // the end, closes the dialog.
                        if (mPosition == pageViews.size() - 1 && isDragging) {
                            getDialog().dismiss();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isDragging = false;
                        break;
                    default:
                        break;
                }

            }
        });
        mViewPager.setCurrentItem(0);
        // Auto-advance starts only with two or more entries. It does not start if dissmiss has
        // already nulled the handler, for example after a bad entry.
        if (null != mHandler && mJsonArray != null && mJsonArray.length() > 1)
            mHandler.sendEmptyMessageDelayed(0, delayMillis);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        GDTLogger.e("关闭");
        dissmiss();
        destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mIsTransparent) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0f;
            window.setAttributes(wlp);
        }
    }

    /**
     * Each tick moves to the next page and queues another tick. On the last page ViewPager clamps
     * the index, so the page stays put while ticks continue until the handler is cleared.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // sendEmptyMessageDelayed leaves arg1 at 0, so every message lands in case 0.
            switch (msg.arg1) {
                case 0:
                    GDTLogger.e("mHandler=========");
                    if (null != mHandler) {
                        mHandler.removeMessages(0);
                        int nextItem = mViewPager.getCurrentItem() + 1;
                        mViewPager.setCurrentItem(nextItem);
                        mHandler.sendEmptyMessageDelayed(0, delayMillis);
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * Each page view serves as its own key object, so isViewFromObject is an identity check.
     * destroyItem only detaches the view, and pageViews keeps it for the next instantiateItem.
     */
    class ZqgPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    public interface OnCancelListener {
        void onCancel(int position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // 按下时停止自动轮播
            case MotionEvent.ACTION_DOWN:
                stopAuto();
                break;
            // 抬起时恢复自动轮播
            case MotionEvent.ACTION_UP:
                startAuto();
                break;
        }

        // Returning false lets the image's own touch handling still run after the timer is paused
        // or resumed.
        return false;
    }

    public StepDialog setAbstractInterstitialADListener(AbstractInterstitialADListener mAbstractInterstitialADListener) {
        this.mAbstractInterstitialADListener = mAbstractInterstitialADListener;

        return this;
    }

    public StepDialog setOnCancelListener(OnCancelListener mListener) {
        this.listener = mListener;
        return this;
    }

    private void loadImg(String mImage_url, String view_id, String click_url, String type, ImageView img) {
        synchronized (img) {
            // loadImg runs before the page is added to pageViews, so the list is empty only while
            // the first page is built.
            if (pageViews.isEmpty()) displayevent(view_id);
            ImageManager mImageManager = new ImageManager(getActivity());
            mImageManager.setImageLoaderListener(new ImageLoaderListener() {
                @Override
                public void onSuccess(View Widget, Bitmap bitmap, String url) {
                    // onADReceive fires for every image that loads, so a three-entry array can
                    // report it up to three times.
                    if (null != mAbstractInterstitialADListener)
                        mAbstractInterstitialADListener.onADReceive();
                    if (instance != null && isFirst == 0) {
                        isFirst = 1;
                    }
                    // Click handling and the pause-on-touch listener are attached only after the
                    // bitmap arrives. A page whose image fails to load never gets them.
                    img.setImageBitmap(bitmap);
                    ClickManager mClickManager = new ClickManager(getActivity(), img, view_id, click_url);
                    mClickManager.setAbstractInterstitialADListener(mAbstractInterstitialADListener);
                    mClickManager.setTypeParam(type);
                    img.setOnTouchListener(StepDialog.this);
                }

                @Override
                public void onError(View Widget, String url, String e) {
                    if (null != mAbstractInterstitialADListener)
                        noAD(mAbstractInterstitialADListener, 300);
                    Log.e("Response onError:", e + ":" + url);
                }

                @Override
                public void Loading(View Widget, String url) {
                    Log.e("Response Loading:", url);
                }
            });
            mImageManager.request(mImage_url, img);
        }
    }


    /**
     * Sends a GET to the display-event URL built from the view id. onADExposure is reported only
     * when that request succeeds.
     */
    private void displayevent(String vv) {
        HttpUtils mHttpUtils = new HttpUtils(getActivity());
        mHttpUtils.setUrl(UrlUtils.setDisplayevent(vv));
        mHttpUtils.setMothed("GET");
        mHttpUtils.setListener(new IHttpFinishedListener() {
            @Override
            public void onSuccess(Object result) {
                GDTLogger.e("插屏displayevent" + result);
                if (mAbstractInterstitialADListener != null) {
                    mAbstractInterstitialADListener.onADExposure();
                }
            }

            @Override
            public void onError(String errorMessage, int responseCode) {
                GDTLogger.e("插屏displayevent" + errorMessage + responseCode);
            }
        });
        mHttpUtils.start();
    }

    /**
     * The load code is not passed on, and the listener always receives a new AdError.
     */
    private void noAD(AbstractInterstitialADListener mListener, int loadAdCode) {
        if (mListener != null) {
            mListener.onNoAD(new AdError());
        }
    }

}
