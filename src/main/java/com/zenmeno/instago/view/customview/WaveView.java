/*
 * Draws two translucent filled waves that drift across the view in opposite directions. An
 * endlessly repeating one-second animator calls preDraw on every update; preDraw redraws both wave
 * paths into an offscreen bitmap and advances their offsets. onDraw only copies that bitmap to the
 * screen. onMeasure supplies the sizes that onSizeChanged uses for the bitmap and preDraw uses for
 * the curves. The animator is restarted on attach and cancelled on detach.
 */
package com.zenmeno.instago.view.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    private static final String TAG = "WaveView" ;

    /**
     * Number of wave periods across the width; dxFrom and dxTo are a quarter and a half of
     * width/number.
     */
    private int number;
    private Paint mPaint;
    private int width;
    private int hight;
    private Path  mPath;
    ValueAnimator waveAnimator;
    Bitmap bufferBm ;
    Canvas bufferCanvas ;
    int dxFrom;
    int dxTo ;
    int dyFrom ;
    int dyTo ;
    int h2 ;
    private int dxl;
    private int dxr;


    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mPaint.setColor(0x58FFFFFF);
        // Sets the alpha after the colour, so 80 replaces the colour's own alpha.
        mPaint.setAlpha(80);
        number = 1;
        waveAnimator = new ValueAnimator();
        waveAnimator = ValueAnimator.ofInt(0, 100);
        waveAnimator.setDuration(1000);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                preDraw();
                // Requests a redraw so onDraw shows the bitmap that preDraw just filled.
                postInvalidate();
            }
        });
        waveAnimator.start();
    }

    public void switchAnimator(boolean status) {
        if (waveAnimator == null) {
            return;
        }
        if(status){
            waveAnimator.start();
        }else{
            // end() jumps the animator to its final value and stops it, unlike the cancel used on
            // detach.
            waveAnimator.end();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the waves after the view is reattached, since detaching cancels the animator.
        if (waveAnimator != null && !waveAnimator.isStarted()) {
            waveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        hight = getMeasuredHeight();
        width = getMeasuredWidth();
        setMeasuredDimension(width, hight);
        System.out.println("w="+width);
        System.out.println("h="+hight);
        // With width 1080 and number 1, dxFrom is 270 and dxTo is 540; the loops draw four
        // half-waves of 540, covering 2160 pixels, twice the width.
        dxFrom = width/number/4;
        dxTo = width/number/2;
        h2 = hight/2;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //设置缓冲Bitmap
        bufferBm = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
        // preDraw does nothing until this canvas exists, and onDraw does nothing until the bitmap
        // exists.
        bufferCanvas = new Canvas(bufferBm);

    }

    private void preDraw() {
        if(bufferCanvas == null) {
            return ;
        }
        // Clears the buffer to transparent so earlier wave positions do not pile up frame after
        // frame.
        bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) ;
        mPath.reset();
        //dxl,dxr逐次增加次数大于画布宽度最大值，重置其为0
        mPath.moveTo(-width+dxr, h2);
        // The first wave starts one width to the left, shifted by dxr, and runs right with ±60
        // control points; it is then closed along the bottom edge.
        for(int i=0;i<number*2;i++) {
            mPath.rQuadTo(dxFrom, 60, dxTo, 0);
            mPath.rQuadTo(dxFrom, -60, dxTo, 0);

        }
        mPath.lineTo(width, hight);
        mPath.lineTo(0, hight);
        mPath.close();
        bufferCanvas.drawPath(mPath, mPaint);
        mPath.reset();
        // The second wave starts one width to the right, shifted by dxl, and runs leftward with
        // shallower ±35 control points.
        mPath.moveTo(2*width-dxl, h2);
        for(int i=0;i<number*2;i++) {
            mPath.rQuadTo(-dxFrom, 35, -dxTo, 0);
            mPath.rQuadTo(-dxFrom,-35,-dxTo,0);
        }
        mPath.lineTo(0, hight);
        mPath.lineTo(width, hight);
        mPath.close();
        bufferCanvas.drawPath(mPath, mPaint);

        // Moves the waves 3 and 2 pixels per update. Wrapping at the width keeps the wave
        // continuous, because with number 1 one period equals the width.
        dxr+=3;
        dxl+=2;
        if(dxr>=width) {
            dxr = 0;
        }
        if(dxl>=width) {
            dxl = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(bufferBm == null) {
            return ;
        }
        canvas.drawBitmap(bufferBm, 0, 0, null);
    }
}
