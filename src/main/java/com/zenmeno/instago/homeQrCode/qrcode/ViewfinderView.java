/*
 * Draws an overlay above the camera preview: a mask outside the scan frame, corner marks and a
 * border, then either a moving laser line or a frozen result bitmap. Each onDraw asks the
 * CameraManager for the framing rectangles, so nothing is drawn until setCameraManager has been
 * called and both rectangles are non-null. In laser mode each draw advances the line and asks for
 * another redraw of the frame area, which keeps the animation running. drawResultBitmap switches
 * to result mode, and drawViewfinder clears the bitmap to return to laser mode.
 */
package com.zenmeno.instago.homeQrCode.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zenmeno.instago.homeQrCode.qrcode.camera.CameraManager;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation.
 */
public final class ViewfinderView extends View  {
    /**
     * Alpha values for the laser line; the index in scannerAlpha selects one, and the
     * constructor's value of 4 picks 255, fully opaque.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final long ANIMATION_DELAY = 80L;
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    private static final int MAX_RESULT_POINTS = 20;
    private static final int POINT_SIZE = 6;

    private CameraManager cameraManager;
    private final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint laserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int laserColor;
    private int scannerAlpha;

    /**
     * The laser's current y position, plus its lowest (hOffset) and highest (maxHOffset) allowed
     * y, in canvas pixels.
     */
    private int scanLineY;
    private int hOffset;
    private int maxHOffset;
    // 是否第一次触发（判断坐标）
    private boolean flag;

    private Rect frame;
    private Rect previewFrame;


    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //初始化白色画笔
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setStrokeWidth(1);


        // Initialize these once for performance rather than calling them every time in onDraw().
        maskColor = Color.parseColor("#00000000");
        resultColor = Color.parseColor("#b0000000");
        laserColor = Color.parseColor("#86f6ff");
        scannerAlpha = 4;

        flag = true;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // cameraManager stays null until setCameraManager is called, so early layout passes draw
        // nothing.
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        frame = cameraManager.getFramingRect();
        previewFrame = cameraManager.getFramingRectInPreview();
        // Either rectangle can be null, for example before the camera is open; drawing is skipped
        // rather than risking a NullPointerException.
        if (frame == null || previewFrame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        // 画阴影部分，四个区域
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        //绘制聚焦框以外的颜色
        //上下左右

        //上
        canvas.drawRect(0, 0, width, frame.top, paint);
        //左
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        //右
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        //下
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // The corner marks and border are drawn in both modes, after the mask and before the
        // bitmap or laser.
        drawDecoration(canvas, frame);
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(CURRENT_POINT_OPACITY);
            // Passing a null source rect scales the whole bitmap into the frame, drawn at alpha
            // 0xA0 so it appears partly see-through.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            //画扫描线
            paint.setColor(laserColor);
            // 画扫线
            laserPaint.setColor(laserColor);
            laserPaint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
            laserPaint.setShadowLayer(10, 0, -10, laserColor);
            laserPaint.setStyle(Paint.Style.FILL);
            // 只触发一次，记录扫描线上下边界
            if (flag) {
                // The bounds are taken from the first frame only. For example, with top 100 and
                // height 500 the line runs from 150 (100 + 50) to 550 (100 + 450); if the frame
                // changes later, these bounds do not change with it.
                hOffset = frame.height() / 10 + frame.top;
                maxHOffset = (int) (frame.height() * 0.9) + frame.top;
                scanLineY = hOffset;
                flag = false;
            }
            // The line is 3 px tall and inset 10% on each side; with left 100 and right 600 it
            // spans x 150 to 550.
            canvas.drawRect(frame.left + (frame.right - frame.left) * 0.1f, scanLineY, frame.right - (frame.right - frame.left) * 0.1f, scanLineY + 3, laserPaint);
            // 扫描线移动
            scanLineY += 7;
            // The line moves 7 px per draw and wraps back to the top bound once it passes the
            // bottom bound. The postInvalidate call below asks for another redraw of only the
            // frame, widened by POINT_SIZE on each side, so the animation continues.
            if (scanLineY > maxHOffset) {
                scanLineY = hOffset;
            }
            // 只刷新扫描框的内容，其他地方不刷新
            postInvalidate(frame.left - POINT_SIZE, frame.top - POINT_SIZE,
                    frame.right + POINT_SIZE, frame.bottom + POINT_SIZE);
        }
    }


    /**
     * 绘制边框
     */
    private void drawDecoration(Canvas canvas, Rect frame) {
        // Each corner is two filled bars 44 px long and 8 px thick (LINE_WIDTH * 2), drawn inward
        // from the frame edges.
        final int LINE_LENGTH = 44;//边长
        final int LINE_WIDTH = 4;//边宽
        dpaint.setColor(laserColor);
        //左上角
        canvas.drawRect(frame.left, frame.top, frame.left + LINE_LENGTH, frame.top + LINE_WIDTH * 2, dpaint);
        canvas.drawRect(frame.left, frame.top, frame.left + LINE_WIDTH * 2, frame.top + LINE_LENGTH, dpaint);
        //左下角
        canvas.drawRect(frame.left, frame.bottom - LINE_LENGTH, frame.left + LINE_WIDTH * 2, frame.bottom, dpaint);
        canvas.drawRect(frame.left, frame.bottom - LINE_WIDTH * 2, frame.left + LINE_LENGTH, frame.bottom, dpaint);
        //右上角
        canvas.drawRect(frame.right - LINE_LENGTH, frame.top, frame.right, frame.top + LINE_WIDTH * 2, dpaint);
        canvas.drawRect(frame.right - LINE_WIDTH * 2, frame.top, frame.right, frame.top + LINE_LENGTH, dpaint);
        //右下角
        canvas.drawRect(frame.right - LINE_LENGTH, frame.bottom - LINE_WIDTH * 2, frame.right, frame.bottom, dpaint);
        canvas.drawRect(frame.right - LINE_WIDTH * 2, frame.bottom - LINE_LENGTH, frame.right, frame.bottom, dpaint);

        //画边框
        float[] intervals=new float[] {frame.left, frame.top, frame.right, frame.top,frame.left, frame.top, frame.left, frame.bottom,frame.right, frame.top, frame.right, frame.bottom,frame.left, frame.bottom, frame.right, frame.bottom};
        // drawLines reads the array four floats at a time as (x1, y1, x2, y2), giving the top,
        // left, right and bottom edges of the frame.
        canvas.drawLines(intervals, whitePaint);
    }

    /**
     * 清除结果图并重绘取景框
     */
    public void drawViewfinder() {
        // The field is cleared before the bitmap is recycled, so a draw that follows never uses a
        // recycled bitmap.
        Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        invalidate();
    }

    /**
     * Draw a bitmap instead of the live scanning display.
     *
     * @param barcode An image of the decoded barcode.
     */
    public void drawResultBitmap(Bitmap barcode) {
        // The bitmap is not copied; onDraw draws this same instance until drawViewfinder recycles
        // it, so the caller must not recycle it first.
        resultBitmap = barcode;
        invalidate();
    }

}
