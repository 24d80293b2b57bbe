/*
 * Draws a black cross used as the close button in the ad card's bottom bar. The one-argument
 * constructor delegates to the two-argument one, which creates the paint.
 */
package com.zenmeno.adlibrary.nativ;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenmeno.adlibrary.utils.DisplayUtils;

public class NavCloseView extends View {

    private Paint mPaint;
    private Context mContext;

    public NavCloseView(Context context) {
        this(context, null);
        mPaint.setColor(Color.parseColor("#000000"));
    }

    public NavCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint=new Paint();
        mContext =context;
        mPaint.setColor(Color.parseColor("#000000"));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cross spans 13dip, matching the 13dip square the card assigns to this view.
        float i = DisplayUtils.dip2px(mContext, 13);

        canvas.drawLine(0,0,i,i,mPaint);
        // The two lines join opposite corners of that square, forming an X.
        canvas.drawLine(i,0,0,i,mPaint);
    }

}
