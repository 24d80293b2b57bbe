/*
 * A floating customer-service button: it inflates layout_service and lets its img_service child be
 * dragged around inside this view, opening the service page when released close to where it was
 * pressed. The touch listener keeps raw screen coordinates between events. DOWN records the start
 * point. Each MOVE first pulls the child back within the parent's bounds, then shifts it by the
 * step since the previous event. UP decides between a tap and a drag. Every constructor chains
 * into the three-argument one, so img_service must exist in the layout before initView runs.
 */
package com.velneria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvenix.golo3.R;
import com.velneria.webCommon.WebEntry;

import org.greenrobot.eventbus.EventBus;

/**
 * ServiceView.java : 客服
 */
public class ServiceView extends RelativeLayout {
    /**
     * How far the child may slide past the left or right edge; at 0 it stays fully inside.
     */
    private int hideSize = 0;
    /**
     * The raw press point, left unchanged through the gesture for the tap test on release.
     */
    private int downX;
    private int downY;
    /**
     * The raw point of the previous DOWN or MOVE event; each MOVE uses the difference from it as
     * its step.
     */
    private int lastX;
    private int lastY;
    /**
     * The top and right edges the child was last laid out at.
     */
    private int lastTop;
    private int lastRight;
    private View dragView;

    public ServiceView(Context context) {
        this(context, null);
    }

    public ServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_service, this);
        dragView = findViewById(R.id.img_service);
        initView();

    }

    private void initView() {
        // Returning true consumes every event, which keeps MOVE and UP coming to this listener
        // after DOWN.
        dragView.setOnTouchListener((v, event) -> {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The current edges are clamped before the step is added, so an overshoot is
                    // pulled back on the next MOVE. For example, with left at -3 and hideSize 0,
                    // left becomes 0 and right becomes the child width, and then dx is applied.
                    int t = dragView.getTop();
                    int l = dragView.getLeft();
                    int b = dragView.getBottom();
                    int r = dragView.getRight();
                    int dx = (int) (event.getRawX() - lastX);
                    int dy = (int) (event.getRawY() - lastY);
                    //屏幕最上面
                    if (t < 0) {
                        t = 0;
                        b = dragView.getHeight();
                    }

                    int h = getHeight();
                    int w = getWidth();
                    //屏幕最下面
                    if (b > h) {
                        b = h;
                        t = h - dragView.getHeight();
                    }
                    //隐藏屏幕左侧
                    if (l < -hideSize) {
                        l = -hideSize;
                        r = dragView.getWidth() - hideSize;
                    }
                    //隐藏屏幕右侧
                    if (r > w + hideSize) {
                        r = w + hideSize;
                        l = w - dragView.getWidth() + hideSize;
                    }
                    dragView.layout(l + dx, t + dy, r + dx, b + dy);
                    //暂存数据
                    lastTop = t + dy;
                    lastRight = r + dx;
                    Log.d("------------", "move" + (l + dx) + " l " + lastTop + " t " + lastRight + " r " + (b + dy));
                    // Updating the previous point makes the next dx a per-event step, not the
                    // total distance dragged.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    int movePix = 10;//移动像素在10个像素内视为点击
                    // lastX and lastY hold the last MOVE point, or the press point if there was no
                    // move, so a press without movement counts as a tap.
                    int x = Math.abs(downX - lastX);
                    int y = Math.abs(downY - lastY);
                    //在10px内，打开客服页面
                    if (x < movePix && y < movePix) {
                        // Posts a plain string event to the default EventBus before opening the
                        // service page.
                        EventBus.getDefault().post("service_click");
                        WebEntry.toService(getContext());

                    }
                    break;
            }
            return true;
        });
    }
}
