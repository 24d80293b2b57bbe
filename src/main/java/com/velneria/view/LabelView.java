/*
 * A ViewGroup that places its children left to right and wraps them onto new rows, with
 * tagInterval pixels between children and between rows. Measuring and layout walk the children in
 * the same order. When isRetract is true, both stop at the first child that does not fit, so only
 * the first row is sized and placed. The first overflow found while measuring calls the
 * ShowMoreListener until it returns true. setAdapter replaces all children with the views an
 * adapter supplies.
 */
package com.velneria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo3.R;

public class LabelView extends ViewGroup {
  /**
   * Spacing in pixels after init; the literal 8 is a dp default that init converts.
   */
  private int tagInterval = 8;
  private ShowMoreListener listener;
  private boolean isShow;
  private int maxTag = 1000;

  private boolean isRetract = false;

  public LabelView(Context context) {
    this(context, null);
  }

  public LabelView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs,defStyleAttr);
    init(context,attrs);
  }

  public void setRetract(boolean retract) {
    isRetract = retract;
  }

  public boolean isRetract() {
    return isRetract;
  }

  private void init(Context context,AttributeSet attrs) {
    // Attributes are read by index: 0 is isRetract, 1 is maxTag, 2 is tagInterval.
    TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.myTagLayout);
    // Example: at density 2 the default is 8 * 2 + 0.5 = 16.5, which the cast turns into 16 px.
    tagInterval = (int) typedArray.getDimension(2,dp2px(tagInterval));
    maxTag = typedArray.getInteger(1,maxTag);
    isRetract = typedArray.getBoolean(0,isRetract);
    typedArray.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
    final int count = getChildCount();
    int rowWidth = 0;
    int rowHeight = 0;
    int viewMaxHeight = 0;
    // 最后一个子控件是否触发了换行
    boolean wrapped = false;

    for (int index = 0; index < count; index++) {
      final View child = getChildAt(index);
      measureChild(child,widthMeasureSpec,heightMeasureSpec);
      // The row width counts each child plus one interval. Example: width 300, children 100 wide,
      // interval 8: the width runs 108, 216, then 324 overflows, so the third child starts a new
      // row at 108.
      rowWidth += child.getMeasuredWidth() + tagInterval;
      if (rowWidth > maxWidth) {
        // isShow latches once show() returns true, and nothing here resets it, so the listener is
        // not asked again.
        if (!isShow && listener != null) {
          isShow = listener.show();
        }
        if (isRetract) {
          break;
        }
        viewMaxHeight += (rowHeight + tagInterval);
        rowHeight = 0;
        wrapped = true;
        rowWidth = child.getMeasuredWidth() + tagInterval;
      } else {
        wrapped = false;
      }
      if (child.getMeasuredHeight() > rowHeight) {
        rowHeight = child.getMeasuredHeight();
      }
    }
    int heightResult =0;
    // If the last child caused a wrap, it opens a row of its own; in both cases the open row plus
    // one spacing is added. Example: one row of 40px children, spacing 8, no
    // padding gives 48.
    if (wrapped) {
      heightResult = rowHeight + getPaddingTop() + getPaddingBottom() + tagInterval + viewMaxHeight;
    } else {
      heightResult = rowHeight + getPaddingTop() + getPaddingBottom() + tagInterval + viewMaxHeight;
    }
    //测量完成以后
    if (count> 0) {
      setMeasuredDimension(maxWidth,heightResult);
    } else {
      setMeasuredDimension(maxWidth,0);
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // The r and b arguments are reused as the x and y cursors, and their passed values are
    // ignored. Each row starts one interval plus padding in from the left, and the first row one
    // interval plus padding down from the top.
    r = tagInterval + getPaddingLeft();
    b = tagInterval + getPaddingTop();
    int rowHeight = 0;
    final int count = getChildCount();
    for (int index = 0; index < count; index++) {
      final View child = getChildAt(index);
      if (child.getMeasuredWidth() + r > getWidth()) {
        // When retracting, the first child that does not fit and every child after it are left
        // without a layout.
        if (isRetract) {
          return;
        }
        r = tagInterval + getPaddingLeft();
        // The next row drops by the tallest child of the finished row plus the spacing.
        b += rowHeight + tagInterval;
        rowHeight = 0;
      }
      child.layout(r,b,r + child.getMeasuredWidth(),
          b + child.getMeasuredHeight());
      r += child.getMeasuredWidth() + tagInterval;
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
    }
  }

  public void setAdapter(LabelViewAdapter adapter) {
    removeAllViews();
    for (int i = 0; i < adapter.getContent(); i++) {
      addView(adapter.getView(i,this));
    }
  }

  private float dp2px(int dp) {
    return dp * getResources().getDisplayMetrics().density + 0.5f;
  }

  public void setShowMoreListener(ShowMoreListener listener) {
    this.listener = listener;
  }

  public interface ShowMoreListener {
    boolean show();
  }

}
