/*
 * Base screen that builds a title bar with left, middle and right menu items and a body area, on
 * top of the loading helpers of its parent. The full initView inflates six_activity_base through
 * data binding once per activity. It turns menu values into views through MenuCreate, wraps each
 * in a clickable, padded container and routes taps to leftClick and rightClick, which subclasses
 * override. The reset methods later swap single parts of the bar or the body, removing the views
 * recorded by the previous call. initView(View) and initMergetView instead put content straight
 * into the window's content frame without the bar. onCreate must run first, since it sets
 * resources, inflater and menuCreate.
 */
package com.renvenix.golo3.six.control;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixActivityBaseBinding;
import com.renvenix.golo3.message.MessageEventCodeManager;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.SharedPreference;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.Utils;

public class BaseActivity extends BaseWithLoadingActivity implements View.OnClickListener, PropertyListener {
    public Resources resources;
    public LayoutInflater inflater;

    private MenuCreate menuCreate;
    /**
     * Views currently in the title bar and body, kept so the reset methods can remove exactly
     * these before adding replacements; this class only removes singleTitleView and never assigns
     * it.
     */
    protected View leftView, singleTitleView, bodyView, middleView;

    protected SixActivityBaseBinding baseBinding;
    public LinearLayout title_right_layout;
    /**
     * intervalColor holds the resource id R.color.six_bg, not a colour value; intervalHeight is
     * dp_16 converted to pixels and truncated to an int.
     */
    public int intervalColor,intervalHeight;
    protected Context context;
    /** 日志标签: 子类的类名 */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        context = this;
        inflater = LayoutInflater.from(this);
        menuCreate=new MenuCreate(this);
        intervalColor=R.color.six_bg;
        intervalHeight=(int) resources.getDimension(R.dimen.dp_16);

    }

    /**
     * Set by the first full initView; see the guard there.
     */
    private boolean init;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fires APP_REOPEN to MessageEventCodeManager listeners whenever the activity is restarted
        // from the stopped state.
        Singlton.getInstance(MessageEventCodeManager.class).fireEvent(MessageEventCodeManager.APP_REOPEN);
    }
    /**
     * 重置
     *
     * @param viewGroup 需清空的布局
     * @param views     需从标题栏移除的控件
     */
    private void checkReset(ViewGroup viewGroup, View... views) {
        // The group argument is emptied entirely, while each listed view is detached from
        // titleLayout only; null entries, such as a menu slot that was never filled, are skipped.
        if (viewGroup != null)
            viewGroup.removeAllViews();
        if (views != null && views.length > 0) {
            for (int i = views.length - 1; i >= 0; i--) {
                View entry = views[i];
                if (entry != null)
                    titleLayout.removeView(entry);
            }
        }
    }



    /**
     * Set only by the full initView; methods that touch it before that, or after initView(View) or
     * initMergetView, meet a null.
     */
    private ViewGroup titleLayout;
    /**
     * These overloads all end in the protected initView below; a layout id is inflated without a
     * parent, so its root layout parameters are replaced by the ones resetBody assigns.
     */
    public void initView(int leftMenuValue, int middleMenuValue, int contentViewId, int... titleMenuValues) {
        initView(leftMenuValue, menuCreate.getView(middleMenuValue),
                inflater.inflate(contentViewId, null), titleMenuValues);
    }

    public void initView(int leftMenuValue, View middleView, int contentViewId, int... titleMenuValues) {
        initView(leftMenuValue, middleView, inflater.inflate(contentViewId, null), titleMenuValues);
    }

    public void initView(int leftMenuValue, String middleMenuValue, int contentViewId, int... titleMenuValues) {
        initView(leftMenuValue, menuCreate.getView(middleMenuValue),
                inflater.inflate(contentViewId, null), titleMenuValues);
    }

    public void initView(int leftMenuValue, int middleMenuValue, View bodyView, int... titleMenuValues) {
        initView(leftMenuValue, menuCreate.getView(middleMenuValue), bodyView, titleMenuValues);
    }

    public void initView(int leftMenuValue, String middleMenuValue, View bodyView, int... titleMenuValues) {
        initView(leftMenuValue, menuCreate.getView(middleMenuValue), bodyView, titleMenuValues);
    }

    /**
     * 初始化
     *
     * @param leftMenuValue 左边菜单
     * @param middleView    中间菜单
     * @param bodyView      布局内容
     * @param titleMenuValues    右边菜单
     */
    protected void initView(int leftMenuValue, View middleView, View bodyView, int... titleMenuValues) {
        // Only the first call builds the bar; a later call, even with different menus, returns
        // early, so later changes go through the reset methods.
        if (this.init)
            return;
        init = !init;
        // Replaces the whole content view with six_activity_base and takes bodyLayout, the
        // right-menu row and the title bar from its binding; the reset calls below depend on these
        // being set first.
        baseBinding = (SixActivityBaseBinding) DataBindingUtil.setContentView(this,
                R.layout.six_activity_base);
        bodyLayout = baseBinding.bodyLayout;
        title_right_layout = baseBinding.titleRightLayout;
        titleLayout = baseBinding.titleLayout;
        resetTitleLeftMenu(leftMenuValue);
        resetTitleMiddleMenu(middleView);
        resetTitleRightMenu(titleMenuValues);
        resetBody(bodyView);
    }

    public void initView(int layoutId) {
        initView(inflater.inflate(layoutId, null));
    }

    public void initView(View view) {
        if (view != null) {
            // Skips the title bar: the view is added at full size to the window's content frame,
            // and bodyLayout is pointed at that frame so loading and failure views go there too; a
            // null view leaves bodyLayout unchanged.
            bodyLayout = (FrameLayout) findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bodyLayout.addView(view, layoutParams);
        }
    }

    public void initMergetView(int layoutId) {
        // Inflates with attachToRoot true, so the layout's children go straight into the content
        // frame, which also allows layouts whose root is a merge tag.
        bodyLayout = (FrameLayout) findViewById(android.R.id.content);
        inflater.inflate(layoutId, bodyLayout, true);

    }

    /**
     * 隐藏头布局
     *
     * @param hide 是否隐藏
     */
    public void hideTitleView(boolean hide) {
        Log.d("Assur-----", "hideTitleView:  " + hide);
        // Needs the full initView to have run, since titleLayout is null otherwise.
        titleLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }


    /**
     * 重设标题
     */
    public void resetTitle(int leftManuValue, int middleMenuValue, int... rightMenuValues) {
        resetTitle(leftManuValue, menuCreate.getView(middleMenuValue), rightMenuValues);
    }

    public void resetTitle(int leftManuValue, View middleView, int... rightMenuValues) {
        // Empties the right-menu row and removes the current left and middle views before
        // rebuilding all three parts; the per-part resets repeat some of this removal, and
        // removing a view that is no longer a child does nothing.
        checkReset(title_right_layout, leftView, this.middleView, singleTitleView);
        resetTitleLeftMenu(leftManuValue);
        resetTitleMiddleMenu(middleView);
        resetTitleRightMenu(rightMenuValues);
    }

    /**
     * 重设左标题
     *
     * @param menuValue 菜单值
     */
    public void resetTitleLeftMenu(int menuValue) {
        // If MenuCreate maps the value to no view, the left slot stays empty after the old view is
        // removed.
        checkReset(null, leftView, singleTitleView);
        View menu = menuCreate.getView(menuValue);
        if (menu == null)
            return;
        View temp = createClickViewGroup(menu);
        // Added with no alignment rule, so in the RelativeLayout bar the item sits at the top-left
        // start, at full bar height.
        android.widget.RelativeLayout.LayoutParams layoutParameter = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLayout.addView(temp, layoutParameter);
        temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftClick(v);
            }
        });
        // leftView records the wrapper, which may be a new LinearLayout, so the next reset removes
        // the wrapper and not just the inner menu view.
        leftView = temp;
    }


    /**
     * 重设中间标题菜单
     *
     * @param menuValue 菜单值
     */
    public void resetTitleMiddleMenu(int menuValue) {
        resetTitleMiddleMenu(menuCreate.getView(menuValue));
    }

    /**
     * 重设中间标题
     *
     * @param menuName 菜单名称
     */
    public void resetTitleMiddleMenu(String menuName) {
        resetTitleMiddleMenu(menuCreate.getView(menuName));
    }

    /**
     * 重设中间标题菜单
     *
     * @param middleView 中间控件
     */
    public void resetTitleMiddleMenu(View middleView) {
        // A null view just clears the slot; this view is added unwrapped and gets no click
        // listener, and only an exact TextView, not a subclass, gets the sp_20 pixel size and
        // white text before being centred.
        checkReset(null, this.middleView, singleTitleView);
        if (middleView == null)
            return;
        if(middleView.getClass().equals(TextView.class)) {
            TextView middle_tv = (TextView) middleView;
            middle_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_20));
            middle_tv.setTextColor(ContextCompat.getColor(this,R.color.six_white));//默认白色
        }
            android.widget.RelativeLayout.LayoutParams layoutParameter = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParameter.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleLayout.addView(middleView, layoutParameter);
            this.middleView = middleView;
    }

    /**
     * 重设右标题
     *
     * @param menuValues 菜单值
     */
    public void resetTitleRightMenu(int... menuValues) {
        // The row is emptied first, so passing no values leaves it empty and hidden.
        checkReset(title_right_layout, singleTitleView);
        int length = 0;
        if (menuValues == null)
            length = 0;
        else
            length = menuValues.length;
        // Before initView the row is null and the method returns without adding anything.
        if (title_right_layout == null)
            return;
        // Visibility follows the number of requested values, so the row stays visible even when
        // every value maps to no view.
        title_right_layout.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < length; i++) {

            if (menuCreate.getView(menuValues[i]) == null)
                continue;

            View right_tv = createClickViewGroup(menuCreate.getView(menuValues[i]));

            // The tag is the index in menuValues, not the child position: if value 1 maps to no
            // view, the item for value 2 becomes child 1 but still reports position 2 to
            // rightClick, whereas resetRightTitleMenuVisible and getRightMenuView use child
            // positions.
            right_tv.setTag(Integer.valueOf(i));
            right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick((Integer) v.getTag(), v);
                }
            });
            LinearLayout.LayoutParams layoutParameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            title_right_layout.addView(right_tv, layoutParameter);
        }


    }

    /**
     * 设置显示隐藏
     *
     * @param visibale  是否显示
     * @param positions 从左到右0开始；null或者0时，整体显示隐藏
     */
    public void resetRightTitleMenuVisible(boolean visibale, int... positions) {
        // positions are child indexes in the row; with none given the whole row is shown or
        // hidden, and out-of-range indexes are ignored; title_right_layout must already exist.
        if (positions == null || positions.length == 0)
            title_right_layout.setVisibility(visibale ? View.VISIBLE : View.GONE);
        else {
            int childrenCount = title_right_layout.getChildCount();
            if (childrenCount <= 0)
                return;
            for (int itemPosition : positions) {
                if (itemPosition >= 0 && itemPosition < childrenCount)
                    title_right_layout.getChildAt(itemPosition).setVisibility(visibale ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * 右边菜单点击事件
     *
     * @param position 位置
     */
    protected void rightClick(int position, View v) {

    }

    /**
     * 左边菜单点击事件
     */
    protected void leftClick(View v) {
        // The default left action calls finishActivity.
        finishActivity();
    }


    /**
     * 生产view
     *
     * @param view 菜单控件
     * @return 可点击的控件
     */
    View createClickViewGroup(View view) {
        // Exact class matches are used, so subclasses of TextView or ImageView fall into the last
        // branch and get wrapped. Plain text and image views get the selector background and dp_12
        // side padding directly (images also dp_14 top and bottom) and are returned themselves.
        // Anything else is centred inside a new LinearLayout that carries the background and
        // receives the click listener.
        Class<?> type = view.getClass();
        int padding = (int) resources.getDimension(R.dimen.dp_12);
        int paddingV = (int) resources.getDimension(R.dimen.dp_14);
        if (type.equals(TextView.class)) {
            view.setBackgroundResource(R.drawable.six_title_selector);
            view.setPadding(padding, 0, padding, 0);
            return view;
        } else if (type.equals(ImageView.class)) {
            view.setBackgroundResource(R.drawable.six_title_selector);
            view.setPadding(padding, paddingV, padding, paddingV);
            return view;
        } else {
            LinearLayout.LayoutParams layoutParameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout liner_lay = new LinearLayout(this);
            liner_lay.setBackgroundResource(R.drawable.six_title_selector);
            liner_lay.setGravity(Gravity.CENTER);
            liner_lay.setPadding(padding, 0, padding, 0);
            liner_lay.addView(view, layoutParameter);
            return liner_lay;
        }
    }


    /**
     * 重设内容布局
     *
     * @param bodyView 内容控件
     */
    public void resetBody(View bodyView) {
        // The previous body is removed only if one was recorded; a null argument removes the old
        // body but leaves it recorded in this.bodyView.
        if (this.bodyView != null && bodyLayout != null)
            bodyLayout.removeView(this.bodyView);
        if (bodyView != null) {
            this.bodyView = bodyView;
            CoordinatorLayout.LayoutParams layoutParameter = new CoordinatorLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // ScrollingViewBehavior only takes effect when bodyLayout is a CoordinatorLayout with
            // an AppBarLayout, where it places the body below the bar and links their scrolling.
            layoutParameter.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            bodyLayout.addView(this.bodyView, layoutParameter);
        }

    }

    /**
     * 获取右边布局的控件
     */
    public View getRightMenuView(int position) {
        // Throws ExceptionInInitializerError, an Error and not an Exception, when called before
        // initView; positions are child indexes, and an out-of-range one gives null.
        int itemsCount = 0;
        if (title_right_layout == null) {
            throw new ExceptionInInitializerError("please init view");
        } else {
            itemsCount = title_right_layout.getChildCount();
        }
        if (position >= 0 && position < itemsCount)
            return title_right_layout.getChildAt(position);
        return null;

    }

    /**
     * 禁止标题栏滑动
     */
    public void setTitleBarScrollGone() {
        ((AppBarLayout.LayoutParams) titleLayout.getLayoutParams())
                .setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    /**
     * 点击事件，过滤过快的重复点击
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
       // Only calls Utils.isTooWorryClick and ignores its result; this default handles no
       // particular view.
       Utils.isTooWorryClick();

    }


    /**
     * The default ignores every PropertyListener message.
     */
    @Override
    public void onMessageReceive(Object sender, int type, Object... values) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean show = SharedPreference.getInstance().getBoolean(this, "BN_YES", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        boolean show = SharedPreference.getInstance().getBoolean(this, "BN_YES", false);
    }


}
