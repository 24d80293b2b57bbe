/*
 * Floating live-stream badge that the user can drag over a page. setLiveParam picks one of two
 * sources by goType and shows either a muted, looping video preview with a close button (live) or
 * a static booking image (not live). Touches on the drag handle move it inside the parent and
 * record its top and right edge in the fields t and r. The layout-change listeners use those
 * fields to re-anchor the handle when the expanded and collapsed panels swap. A short tap either
 * reopens the collapsed panel or leaves the app through a deep link or a mini program launch,
 * logging an analytics event whose first-time flag is kept in shared preferences.
 */
package com.velneria.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.api.ServerApi;
import com.velneria.GoloApplication;
import com.velneria.activity.main.home.AppLiveParamBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsorptionView extends RelativeLayout {
    private LinearLayout llLiveIng;
    private FrameLayout flVideo;
    private VideoView video;

    private LinearLayout llLive;
    private ImageView imgCloseLive; //关闭
    private ImageView imgLiveIng, imgLiveIng1;
    private ImageView imgLiveBooking; //没有直播的时候显示
    /**
     * lastX/lastY hold the raw pointer position of the previous touch event, so each move applies
     * only its own delta; downX/downY keep the ACTION_DOWN position for the tap test.
     */
    private int lastX, lastY;
    private int downX, downY;
    /**
     * Top and right edge of the drag handle after the latest move, in parent coordinates; both
     * stay zero until the first move, which makes the layout-change listeners skip re-anchoring.
     */
    private int t, r;
    /**
     * Pixels the handle may slide past the left or right parent edge; starting from 0 dp it
     * converts to 0 px, so the handle stays fully inside.
     */
    private int hideSize = 0;
    private boolean isClose;
    /**
     * Starts true so the constructor's setClose(false) takes effect; setLiveParam sets it false
     * for a source that is not live, which turns every later setClose call into a no-op.
     */
    private boolean isLive = true;
    private View dragView;
    /**
     * Collapsed state per page, indexed by selectPage: 1 means the user closed the panel on that
     * page, 0 means expanded; three slots, so page positions must be 0 to 2.
     */
    private int[] closeArray = {0, 0, 0};
    private int selectPage = 0;
    private AppLiveParamBean liveParam;
    private LiveClickListener liveClickListener;

    public AdsorptionView(Context context) {
        this(context, null);
    }

    public AdsorptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsorptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_live, this);
        dragView = findViewById(R.id.drag_view);
        hideSize = dip2px(context, hideSize);
        initView();
    }

    private void initView() {
        flVideo = findViewById(R.id.fl_video);
        video = findViewById(R.id.video);
        llLive = findViewById(R.id.ll_live);
        llLiveIng = findViewById(R.id.ll_live_ing);
        imgCloseLive = findViewById(R.id.img_close_live);
        imgLiveIng = findViewById(R.id.img_live_ing);
        imgLiveIng1 = findViewById(R.id.img_live_ing_1);
        imgLiveBooking = findViewById(R.id.img_live_booking);
        setClose(false);
        Glide.with(getContext()).load(R.drawable.live_video).into(imgLiveIng);
        Glide.with(getContext()).load(R.drawable.live_video).into(imgLiveIng1);
        imgCloseLive.setOnClickListener(v -> {
            // Reads a flag defaulting to true and clears it on first use, so the event reports
            // is_first_time as "true" once and "false" afterwards until the preferences are
            // cleared; the open, booking and click events use the same pattern.
            boolean liveClose = ServerApi.getSp(getContext().getApplicationContext()).getBoolean(ServerApi.LIVE_CLOSE, true);
            if (liveClose) {
                ServerApi.getSp(getContext().getApplicationContext()).edit().putBoolean(ServerApi.LIVE_CLOSE, !liveClose).apply();
            }
            umEvent("" + liveClose, "关闭视频悬浮窗", ServerApi.LIVE_CLOSE);
            // Remembers the closed state for the current page so selectPage restores it when the
            // user switches back.
            closeArray[selectPage] = 1;
            setClose(true);
        });
        // Returning true consumes the whole gesture, so the handle gets no separate click
        // callbacks; taps are detected on ACTION_UP instead.
        dragView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // These locals shadow the fields; inside the lambda this still means the
                    // AdsorptionView, so this.t and this.r below write the fields.
                    int t = dragView.getTop();
                    int l = dragView.getLeft();
                    int b = dragView.getBottom();
                    int r = dragView.getRight();
                    int dX = (int) (event.getRawX() - lastX);
                    int dY = (int) (event.getRawY() - lastY);
                    // The clamps act on the handle's position before this move's delta is added;
                    // the next move starts from the clamped edges.
                    if (t < 0) {
                        t = 0;
                        b = dragView.getHeight();
                    }
                    // 限制拖动范围不超出父布局
                    int screenHeight = AdsorptionView.this.getHeight();
                    int screenWidth = AdsorptionView.this.getWidth();
                    if (b > screenHeight) {
                        b = screenHeight;
                        t = b - dragView.getHeight();
                    }
                    // Example with a 100 px wide handle, hideSize 0 and a 1080 px wide parent:
                    // left -30 becomes 0 with right 100, and right 1110 becomes 1080 with left
                    // 980.
                    if (l < -hideSize) {
                        l = -hideSize;
                        r = dragView.getWidth();
                        r = r - hideSize;
                    }
                    if (r > screenWidth + hideSize) {
                        r = screenWidth + hideSize;
                        l = screenWidth - dragView.getWidth();
                        l = l + hideSize;
                    }
                    // layout() positions the handle directly without touching its layout params.
                    dragView.layout(l + dX, t + dY, r + dX, b + dY);
                    this.t = t + dY;
                    this.r = r + dX;
                    Log.d("------------", "move" + (l + dX) + " l " + this.t + " t " + this.r + " r " + (b + dY));
                    // Resets the reference point so the next move applies only its own delta.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Tap test on total movement from ACTION_DOWN to the last move: down at (100,
                    // 200) and last at (105, 208) gives 5 and 8, under 10 on both axes, so it
                    // counts as a tap; with no move events the distance is 0. Taps do nothing
                    // until setLiveParam has set liveParam.
                    int dxx = Math.abs(downX - lastX);
                    int dyy = Math.abs(downY - lastY);
                    if (dyy < 10 && dxx < 10 && liveParam != null) {
                        // A tap on the collapsed badge reopens the panel for this page; a tap on
                        // the expanded panel leaves the app.
                        if (isClose) {
                            boolean liveOpen = ServerApi.getSp(getContext().getApplicationContext()).getBoolean(ServerApi.LIVE_OPEN, true);
                            if (liveOpen) {
                                ServerApi.getSp(getContext().getApplicationContext()).edit().putBoolean(ServerApi.LIVE_OPEN, !liveOpen).apply();
                            }
                            umEvent("" + liveOpen, "打开视频悬浮窗", ServerApi.LIVE_OPEN);
                            setClose(false);
                            closeArray[selectPage] = 0;
                        } else {
                            toThirdParty();
                        }
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * goType 1 reads dyInfo and any other value reads wechatVideoNumber; liveStatus 1 counts as
     * live.
     */
    public void setLiveParam(AppLiveParamBean liveParam) {
        if (liveParam.goType == 1) {
            if (liveParam.dyInfo.liveStatus == 1) {
                imgLiveBooking.setVisibility(View.GONE);
                // isLive must be set before setClose, which returns early while it is false.
                isLive = true;
                setClose(false);
                setVideo(liveParam.dyInfo.videoLink); //视频链接
            } else {
                // Not live: only the booking image stays visible, and isLive false keeps
                // selectPage and setClose from showing the panels again.
                imgLiveBooking.setVisibility(View.VISIBLE);
                imgCloseLive.setVisibility(View.GONE);
                llLive.setVisibility(View.GONE);
                llLiveIng.setVisibility(View.GONE);
                isLive = false;
            }
        } else {
            if (liveParam.wechatVideoNumber.liveStatus == 1) {
                imgLiveBooking.setVisibility(View.GONE);
                isLive = true;
                setClose(false);
                setVideo(liveParam.wechatVideoNumber.videoLink);
            } else {
                imgLiveBooking.setVisibility(View.VISIBLE);
                imgCloseLive.setVisibility(View.GONE);
                llLive.setVisibility(View.GONE);
                llLiveIng.setVisibility(View.GONE);
                isLive = false;
            }
        }
        // Stored last; handle taps are ignored until this is non-null, and toThirdParty reads it
        // to pick the target.
        this.liveParam = liveParam;
    }

    private void setVideo(String videoUrl) {
        // Only links containing ".mp4" are played; any other link leaves the video frame hidden.
        if (!videoUrl.contains(".mp4")) {
            return;
        }
        // Playback uses the URL returned by the application's proxy rather than the link itself.
        String proxyUrl = GoloApplication.getProxy(getContext()).getProxyUrl(videoUrl);
        video.setVideoPath(proxyUrl);
        video.start();
        // Once prepared: drop the placeholder background, mute, loop, and only then show the video
        // frame, so it is not shown while the player is still loading.
        video.setOnPreparedListener(mp -> {
            video.setBackground(null);
            mp.setVolume(0, 0);
            mp.setLooping(true);
            mp.start();
            flVideo.setVisibility(View.VISIBLE);
        });
    }

    private void toThirdParty() {
        // Mirrors setLiveParam: goType 1 opens the external app by deep link, and other values
        // launch a mini program through the opensdk.
        if (liveParam.goType == 1) {
            // liveStatus 0 opens the host's profile page and logs a booking; any other value opens
            // the live room and logs a click.
            if (liveParam.dyInfo.liveStatus == 0) {
                boolean liveBooking = ServerApi.getSp(getContext().getApplicationContext()).getBoolean(ServerApi.LIVE_BOOKING, true);
                if (liveBooking) {
                    ServerApi.getSp(getContext().getApplicationContext()).edit().putBoolean(ServerApi.LIVE_BOOKING, !liveBooking).apply();
                }
                umEvent("" + liveBooking, "预约视频", ServerApi.LIVE_BOOKING);
                // Passing 1 keeps toDY from notifying the click listener for a profile visit.
                toDY("snssdk1128://user/profile/" + liveParam.dyInfo.userId, 1);
            } else {
                boolean liveClick = ServerApi.getSp(getContext().getApplicationContext()).getBoolean(ServerApi.LIVE_CLICK, true);
                if (liveClick) {
                    ServerApi.getSp(getContext().getApplicationContext()).edit().putBoolean(ServerApi.LIVE_CLICK, !liveClick).apply();
                }
                umEvent("" + liveClick, "点击视频悬浮窗", ServerApi.LIVE_CLICK);
                toDY("snssdk1128://live?room_id=" + liveParam.dyInfo.liveRoomId, 0);
            }
        } else {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(),
                    "YOUR_WECHAT_APP_ID");
            // The launch is tried first; the analytics and listener call below run whether or not
            // the app was installed.
            if (wxapi.isWXAppInstalled()) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = liveParam.wechatVideoNumber.goMiniAppPage;  //拉起小程序页面的路径
                // 0 selects the release build of the mini program.
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                wxapi.sendReq(req);
            } else {
                Toast.makeText(getContext(), "请先安装微信应用", Toast.LENGTH_SHORT).show();
            }
            if (liveParam.wechatVideoNumber.liveStatus == 0) {
                boolean liveBooking = ServerApi.getSp(getContext().getApplicationContext()).getBoolean(ServerApi.LIVE_BOOKING, true);
                if (liveBooking) {
                    ServerApi.getSp(getContext().getApplicationContext()).edit().putBoolean(ServerApi.LIVE_BOOKING, !liveBooking).apply();
                }
                umEvent("" + liveBooking, "预约视频", ServerApi.LIVE_BOOKING);
            } else {
                boolean liveClick = ServerApi.getSp(getContext().getApplicationContext()).getBoolean(ServerApi.LIVE_CLICK, true);
                if (liveClick) {
                    ServerApi.getSp(getContext().getApplicationContext()).edit().putBoolean(ServerApi.LIVE_CLICK, !liveClick).apply();
                }
                umEvent("" + liveClick, "点击视频悬浮窗", ServerApi.LIVE_CLICK);
                // For this source the listener fires on every live click, including when only the
                // install toast was shown.
                liveClickListener.onLiveClick();
            }
        }
    }

    /**
     * Starts an activity for the URI only when the package checked below is installed, otherwise
     * shows a toast; i == 0 also notifies liveClickListener, which must be set by then.
     */
    private void toDY(String url, int i) {
        if (checkAppInstalled(getContext(), "com.ss.android.ugc.aweme")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            getContext().startActivity(intent);
            if (i == 0) {
                liveClickListener.onLiveClick();
            }
        } else {
            Toast.makeText(getContext(), "请先安装抖音应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one analytics event with event_id as its id and the first-time flag, button label and
     * user id as attributes.
     */
    private void umEvent(String is_first_time, String buttonName, String event_id) {
        Map<String, String> map = new HashMap<>();
        map.put("is_first_time", is_first_time);
        map.put("ButtonName", buttonName);
        map.put("user_id ", ServerApi.USER_ID);
        MobclickAgent.onEvent(getContext().getApplicationContext(), event_id, map);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after this view is inflated from XML; the constructor has already inflated the
        // children, so the panels exist. When the collapsed panel is laid out again, the handle is
        // re-placed with its right edge at r and top at t, sized to the panel.
        llLiveIng.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // t == 0 means no drag has happened (or the last one ended at the very top), so the
            // default layout is kept.
            if (t == 0) {
                return;
            }
            int l = r - llLiveIng.getWidth();
            int b = t + llLiveIng.getHeight();
            dragView.layout(l, t, r, b);
        });
        llLive.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (t == 0) {
                return;
            }
            int l = r - llLive.getWidth();
            // Height of the expanded state is the panel plus the close button plus 10 dp, e.g. 300
            // + 60 + 30 px at density 3.
            int b = t + llLive.getHeight() + imgCloseLive.getHeight() + dip2px(getContext(), 10);
            dragView.layout(l, t, r, b);
        });
    }

    /**
     * 选择页面
     *
     * @param position 第一个位置，第二个位置，第三个位置
     */
    public void selectPage(int position) {
        // position indexes closeArray, so it must be 0, 1 or 2.
        this.selectPage = position;
        if (closeArray[position] == 0) {
            setClose(false);
        } else {
            setClose(true);
        }
    }

    private void setClose(boolean close) {
        if (!isLive) {//没有直播不执行事件
            return;
        }
        // Records the state the tap handler checks; true shows only the collapsed badge, false
        // shows the close button and the expanded panel.
        isClose = close;
        if (close) {
            imgCloseLive.setVisibility(View.GONE);
            llLive.setVisibility(View.GONE);
            llLiveIng.setVisibility(View.VISIBLE);
        } else {
            imgCloseLive.setVisibility(View.VISIBLE);
            llLive.setVisibility(View.VISIBLE);
            llLiveIng.setVisibility(View.GONE);
        }
    }

    private boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        // Linear scan of the installed package list by name; a null or empty name, or an empty
        // list, gives false.
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if (info == null || info.isEmpty())
            return false;
        for (int i = 0; i < info.size(); i++) {
            if (pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Animates the view's left edge from startL to absoluteDx, an end position rather than a
     * distance, keeping width, top and bottom; a negative duration becomes 0, which jumps straight
     * to the end.
     */
    private void animSlide(final View view, int startL, final int absoluteDx, int during) {
        ValueAnimator animator = ValueAnimator.ofInt(startL, absoluteDx);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newLeft = (int) animation.getAnimatedValue();
                view.layout(newLeft, view.getTop(), newLeft + view.getWidth(), view.getBottom());
            }
        });
        animator.setDuration(during < 0 ? 0 : during);
        animator.start();
    }


    public int dip2px(Context ctx, float dpValue) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, truncated to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 点击监听
     *
     * @param liveClickListener
     */
    public void setLiveClickListener(LiveClickListener liveClickListener) {
        this.liveClickListener = liveClickListener;
    }

    /**
     * Fired by toDY after opening the live room, and by toThirdParty for mini program clicks while
     * live.
     */
    public interface LiveClickListener {
        void onLiveClick();
    }
}
