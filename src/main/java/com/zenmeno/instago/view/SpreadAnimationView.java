/*
 * Draws a ripple made of three image rings taken from an inflated layout; each ring fades from
 * opaque to clear while growing to 1.8 times its size about its centre. startAnimations starts the
 * first ring at once and posts the other two one and two intervals later, so the rings expand in a
 * staggered sequence. stopAnimations raises the stop flag; each ring's listener checks that flag
 * on start, repeat and end, and then clears and hides its ring. When the first ring's animation
 * ends without a stop, its listener calls startAnimations again to begin a new cycle.
 */
package com.zenmeno.instago.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvenix.golo3.R;

/**
 * 波纹效果View
 */
public class SpreadAnimationView extends LinearLayout {

    /**
     * The three rings' shape drawables, kept so setBackgroundColor can recolour the rings; the
     * constructor's casts require each image's drawable to be a GradientDrawable.
     */
    private GradientDrawable drawable;
    private GradientDrawable drawable1;
    private GradientDrawable drawable2;
    private AnimationSet animationSet;
    private AnimationSet animationSet1;
    private AnimationSet animationSet2;
    /**
     * Stagger between rings in milliseconds. Each ring lasts three intervals, so the default of
     * 333 gives rings starting at 0, 333 and 666 ms, each running 999 ms.
     */
    private int          timeInterval = 333;
    /**
     * Set by stopAnimations and cleared by startAnimations; read by all three listeners and by the
     * posted delayed starts.
     */
    private boolean      isStop;
    /**
     * Stays true until the first ring finishes on its own; while it is true, startAnimations first
     * clears every ring's animation.
     */
    private boolean      isFirst      = true;
    /**
     * Incremented on each start. A delayed start runs only if its captured value still matches, so
     * if start is called twice within 333 ms, the first call's runnables (count 1) see 2 and do
     * nothing.
     */
    private int          startCount;
    private ImageView    iv;
    private ImageView    iv1;
    private ImageView    iv2;
    private View         spreadView;

    public SpreadAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root and then added as this layout's only child at the end of the
        // constructor.
        spreadView = inflater.inflate(R.layout.spread_animation_view, null);
        iv = (ImageView) spreadView.findViewById(R.id.iv);
        iv1 = (ImageView) spreadView.findViewById(R.id.iv1);
        iv2 = (ImageView) spreadView.findViewById(R.id.iv2);

        // Rings stay hidden until startAnimations shows each one as it begins.
        iv.setVisibility(GONE);
        iv1.setVisibility(GONE);
        iv2.setVisibility(GONE);

        drawable = (GradientDrawable) iv.getDrawable();
        drawable1 = (GradientDrawable) iv1.getDrawable();
        drawable2 = (GradientDrawable) iv2.getDrawable();

        // Durations are fixed here from timeInterval, which is already 333 because field
        // initialisers run before the constructor body.
        initView();

        addView(spreadView);
    }

    public SpreadAnimationView(Context context) {
        this(context, null);
    }


    private void initView() {

        // AnimationSet(true) makes alpha and scale share one interpolator, so the fade and the
        // growth stay in step.
        AlphaAnimation aa = new AlphaAnimation(1, 0);
        ScaleAnimation sa = new ScaleAnimation(1, 1.8f, 1, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(aa);
        animationSet.addAnimation(sa);
        animationSet.setDuration(3 * timeInterval);
        animationSet.setRepeatCount(Integer.MAX_VALUE);
        // Only this first ring's listener restarts the cycle when its animation ends; the other
        // two listeners only react to a stop.
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (isStop) {
                    iv.clearAnimation();
                    iv.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (isStop) {
                    iv.clearAnimation();
                    iv.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isStop) {
                    iv.clearAnimation();
                    iv.setVisibility(GONE);
                } else {
                    // Marks the restarted cycle as a repeat, so startAnimations will not clear
                    // rings that are still animating.
                    isFirst = false;
                    startAnimations();
                }
            }
        });

        AlphaAnimation aa1 = new AlphaAnimation(1, 0);
        ScaleAnimation sa1 = new ScaleAnimation(1, 1.8f, 1, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet1 = new AnimationSet(true);
        animationSet1.addAnimation(aa1);
        animationSet1.addAnimation(sa1);
        animationSet1.setDuration(3 * timeInterval);
        animationSet1.setRepeatCount(Integer.MAX_VALUE);
        animationSet1.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (isStop) {
                    iv1.clearAnimation();
                    iv1.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (isStop) {
                    iv1.clearAnimation();
                    iv1.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isStop) {
                    iv1.clearAnimation();
                    iv1.setVisibility(GONE);
                }
            }
        });

        AlphaAnimation aa2 = new AlphaAnimation(1, 0);
        ScaleAnimation sa2 = new ScaleAnimation(1, 1.8f, 1, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(aa2);
        animationSet2.addAnimation(sa2);
        animationSet2.setDuration(3 * timeInterval);
        animationSet2.setRepeatCount(Integer.MAX_VALUE);
        animationSet2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (isStop) {
                    iv2.clearAnimation();
                    iv2.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (isStop) {
                    iv2.clearAnimation();
                    iv2.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isStop) {
                    iv2.clearAnimation();
                    iv2.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Recolours the three ring shapes instead of this layout's own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        drawable.setColor(color);
        drawable1.setColor(color);
        drawable2.setColor(color);
    }

    public void startAnimations() {
        isStop = false;
        int duration = 0;
        // Captured so the delayed starts below can tell whether a newer call has replaced them.
        final int count = ++startCount;

        if (isFirst) {
            iv.clearAnimation();
            iv1.clearAnimation();
            iv2.clearAnimation();
        }

        iv.setVisibility(VISIBLE);
        iv.startAnimation(animationSet);
        // The delay accumulates: the second ring waits one interval and the third waits two.
        duration += timeInterval;

        iv1.postDelayed(new Runnable() {
            public void run() {
                // Skips the start if the view was stopped or restarted during the delay.
                if (!isStop && count == startCount) {
                    iv1.setVisibility(VISIBLE);
                    iv1.startAnimation(animationSet1);
                }
            }
        }, duration);

        duration += timeInterval;

        iv2.postDelayed(new Runnable() {
            public void run() {
                if (!isStop && count == startCount) {
                    iv2.setVisibility(VISIBLE);
                    iv2.startAnimation(animationSet2);
                }
            }
        }, duration);

    }

    public void stopAnimations() {
        isStop = true;
        // Resets isFirst so the next startAnimations clears any leftover animation before it runs.
        isFirst = true;
        animationSet.cancel();
        animationSet1.cancel();
        animationSet2.cancel();
        animationSet.reset();
        animationSet1.reset();
        animationSet2.reset();

        // INVISIBLE keeps each ring's space in the layout, whereas the constructor and the
        // listeners use GONE.
        iv.setVisibility(INVISIBLE);
        iv1.setVisibility(INVISIBLE);
        iv2.setVisibility(INVISIBLE);
    }

    /**
     * Changes only the stagger of later starts; ring durations were fixed from the old value when
     * the view was built.
     */
    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public boolean isAnimationStop() {
        return isStop;
    }
}
