/*
 * Supplies a shared screen frame for activities: a 48dp title bar with a back area, title text, an
 * optional two-button middle switch and a right-hand menu, a body view placed under it, and an
 * optional 40dp bottom menu. onCreate must run first, because it captures the inflater, the
 * resources and the platform content FrameLayout that every initView and initAllView variant adds
 * views to. Taps on the generated controls become index-based callbacks (leftClick,
 * middleBtnClick, rightClick, bottomClick, single and double title clicks) that subclasses
 * override. bodyView is the shared state that the title, loading, empty-data and bottom-menu
 * helpers move or hide.
 */
package com.renvenix.golo3.control;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.message.MessageEventCodeManager;
import com.renvenix.golo3.tools.CameraManager;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.WindowUtils;

/**
 * Subclasses pick one layout entry point (initAllView, one of the titled initView overloads,
 * initView with a bare view, or initMergetView) and then override the click hooks they need.
 */
public class BaseActivity extends SuperActivity implements OnClickListener, PropertyListener {
    // title
    protected RelativeLayout title_layout;                        //title layout
    /**
     * Set only by the titled initView(String, View, ...) path; setLeftArrowDisable looks up the
     * back image inside it.
     */
    protected View title_left_layout;                            //title left laytout
    protected TextView titleName;                                //title name
    private LinearLayout bottom_layout;

    protected Resources resources;
    protected LayoutInflater inflater;
    protected Activity context;

    protected FrameLayout frameLayout;
    /**
     * Set by initAllView and the titled initView; the title-visibility, loading, empty-data and
     * bottom-menu helpers change its layout params or visibility, so those calls need one of these
     * setups to have run first.
     */
    protected View bodyView;                    //正文部分的视图

    //本地显示加载进度条
    protected View loadLayout;
    //数据为空的view
    protected View noDataLayout;

    /**
     * Both are filled only by initCenterBtnStyle; centerBtnStyleChanged hands one to each middle
     * button and swaps them between the buttons on every switch.
     */
    private ColorStateList cs1, cs2;    //文字颜色列表
    protected TextView carTitleName;

    protected LinearLayout title_right_layout;        //标题右边的菜单布局
    protected LinearLayout title_middle_layout;        //标题中间的按钮布局
    /**
     * Holds the last text item made by the mixed text-and-image branch of
     * resetTitleRightMenu(int...); the String[] and single-item overloads use a local variable, so
     * setRightTextviewClickable does not reach their items.
     */
    protected TextView textView;                    //右上角的文字

    /**
     * These four resource ids stay 0 until initCenterBtnStyle sets them, so that method has to run
     * before setCentertBtnVisible(true) or any style switch reads them.
     */
    private int resCenterLeftNor;                    //左边按钮未选中的背景色
    private int resCenterRightNor;                    //右边按钮未选中的背景色
    private int resCenterLeftPres;                    //左边按钮选中的背景色
    private int resCenterRightPres;                    //右边按钮选中的背景色
    private TextView centerleftbt;                    //中间左边按钮
    private TextView centerrightbt;                    //中间右边的按钮
    protected LinearLayout layout_car;              //车牌layout
    /**
     * Fixed view id given to the red-dot view that setRightMenuAlert adds, so later calls find the
     * same view instead of adding another.
     */
    public final int alert_id = 0x9999999;            //未读提示的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform content frame is fetched here, after super.onCreate, and every later
        // view-building call adds children to it.
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
        resources = getResources();
        context = this;
        frameLayout = (FrameLayout) this.findViewById(android.R.id.content);        //内容框架
    }

    /**
     * Inflates both resources with no parent, so the two views get their size only from the
     * FrameLayout params that the View overload assigns.
     */
    protected void initAllView(int titleLayoutRes, int layoutRes) {
        final View titleLayout = inflater.inflate(titleLayoutRes, null);
        final View layoutView = inflater.inflate(layoutRes, null);
        initAllView(titleLayout, layoutView);
    }

    /**
     * Places the custom title as a 48dp strip at the top and the body below it with a 48dp top
     * margin, so the two never overlap; unlike initView, no title widgets are looked up here, so
     * the title helpers cannot be used on this path.
     */
    protected void initAllView(View titleLayout, View layoutView) {

        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) resources.getDimension(R.dimen.dp_48));
        frameLayout.addView(titleLayout, titleParams);
        this.bodyView = layoutView;
        FrameLayout.LayoutParams bodyParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        bodyParams.setMargins(0, (int) resources.getDimension(R.dimen.dp_48), 0, 0);
        frameLayout.addView(layoutView, bodyParams);
    }

    /**
     * The first argument goes to getString and becomes the title text, and the second is inflated
     * and added as the body, whatever the parameter names say.
     */
    protected void initView(int layoutRes, int titleRes, int... menuTextResId) {
        initView(getString(layoutRes), inflater.inflate(titleRes, null), menuTextResId);
    }

    /**
     * Resolves the string resource for the title text and hands the given view on as the body.
     */
    protected void initView(int layoutRes, View content, int... menuTextResId) {
        initView(getString(layoutRes), content, menuTextResId);
    }

    /**
     * Inflates the resource as the body view and forwards it with the title text as given.
     */
    protected void initView(String layoutText, int titleRes, int... menuTextResId) {
        initView(layoutText, inflater.inflate(titleRes, null), menuTextResId);
    }

    /**
     * Inflates activity_base straight into the content frame, finds the title widgets by id, hides
     * the middle switch and builds the right menu from the varargs. A null content leaves bodyView
     * null, which the loading helper dereferences without a check.
     */
    protected void initView(String layoutText, View content, int... menuTextResId) {

        inflater.inflate(R.layout.activity_base, frameLayout, true);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        // Any tap on the title bar goes through the single/double click timer below, not straight
        // to a callback.
        registerDoubleClickListener(title_layout);
        this.bodyView = content;

        //title left layout
        title_left_layout = findViewById(R.id.title_left_layout);
        layout_car = (LinearLayout) findViewById(R.id.layout_car);
        title_left_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leftClick();
            }
        });

        //title text
        titleName = (TextView) findViewById(R.id.title_text);
        carTitleName = (TextView) findViewById(R.id.title_car);
        carTitleName.setOnClickListener(this);
        // A null or empty title becomes an empty string, so the text view is always cleared rather
        // than keeping layout text.
        titleName.setText(TextUtils.isEmpty(layoutText) ? "" : layoutText);
        title_right_layout = (LinearLayout) findViewById(R.id.title_right_layout);

        //title middle layout
        title_middle_layout = (LinearLayout) findViewById(R.id.title_middle_layout);
        centerleftbt = (TextView) findViewById(R.id.left_center_title_btn);
        centerrightbt = (TextView) findViewById(R.id.right_cnter_title_btn);
        // The middle switch starts hidden; subclasses call initCenterBtnStyle and then
        // setCentertBtnVisible(true) to show it.
        setCentertBtnVisible(false);
        resetTitleRightMenu(menuTextResId);

        // The 48dp top margin keeps the body below the title strip inflated from activity_base.
        if (content != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            params.setMargins(0, (int) resources.getDimension(R.dimen.dp_48), 0, 0);
            frameLayout.addView(content, params);
        }
    }

    /**
     * 设置标题的背景色
     */
    public void setTitleBackgroundColor(int colorResId) {
        // colorResId is a color resource id resolved through Resources, not a raw ARGB value.
        title_layout.setBackgroundColor(resources.getColor(colorResId));
    }

    /**
     * 显示内容
     */
    protected void initView(int layoutRes) {
        // Inflated with no parent, so the view fills the whole frame through the params set in the
        // View overload.
        initView(inflater.inflate(layoutRes, null));
    }

    /**
     * 显示内容
     */
    protected void initView(View content) {
        // No title is added and bodyView is not set here, so the title, loading and bottom-menu
        // helpers that touch bodyView are not ready after this call alone.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        frameLayout.addView(content, params);
        frameLayout.setBackgroundColor(resources.getColor(R.color.six_white));
    }

    /**
     * 合并
     */
    protected void initMergetView(int layoutRes) {
        // Attaches the layout's root directly under the content frame, as a merge layout needs,
        // and then paints the frame white.
        inflater.inflate(layoutRes, frameLayout, true);
        frameLayout.setBackgroundColor(resources.getColor(R.color.six_white));
    }

    /**
     * 隐藏标题左边的返回箭头
     */
    public void setLeftArrowDisable() {
        // Needs the titled initView to have run, since title_left_layout is assigned only there.
        ImageView img = (ImageView) title_left_layout.findViewById(R.id.title_back_image);
        img.setVisibility(View.GONE);
    }

    /**
     * 设置标题隐藏显示
     */
    public void setTitleVisiable(boolean show) {
        // Both branches replace the body's layout params outright, so a bottom margin set by
        // addBottomMenuWithStr is not kept after this call.
        if (show) {
            title_layout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            params.setMargins(0, (int) resources.getDimension(R.dimen.dp_48), 0, 0);
            bodyView.setLayoutParams(params);
        } else {
            // With the title gone, the top margin drops to 0 and the body fills the space the
            // title used.
            title_layout.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            params.setMargins(0, 0, 0, 0);
            bodyView.setLayoutParams(params);
        }
    }

    /**
     * 显示隐藏中间的按钮
     */
    public void setCentertBtnVisible(boolean show) {
        // Showing the switch resets it to the left-selected style and attaches fresh listeners
        // each time; hiding only changes visibility and leaves the listeners in place.
        if (show) {
            title_middle_layout.setVisibility(ViewGroup.VISIBLE);
            centerBtnStyleChanged(true);
            centerleftbt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subclass hook runs before the style switch, so index 0 means the left
                    // button and 1 the right.
                    middleBtnClick(0);
                    centerBtnStyleChanged(true);
                }
            });
            centerrightbt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    middleBtnClick(1);
                    centerBtnStyleChanged(false);
                }
            });
        } else {
            title_middle_layout.setVisibility(ViewGroup.GONE);
        }
    }

    /**
     * 中间按钮的点击事件
     */
    protected void middleBtnClick(int index) {

    }

    /**
     * 初始化中间按钮的样式
     */
    protected void initCenterBtnStyle(int left_check_src, int left_uncheck_src, int right_check_src, int right_uncheck_src,
                                      int left_string_src, int right_string_src, int left_string_check_color, int right_string_check_color) {

        // Stores the four background color ids for later use by centerBtnStyleChanged, sets both
        // button labels at a fixed size of 16 and loads one text color list for each side.
        title_middle_layout.setGravity(Gravity.CENTER);
        //中间按钮样式
        this.resCenterLeftNor = left_uncheck_src;
        this.resCenterLeftPres = left_check_src;
        this.resCenterRightNor = right_uncheck_src;
        this.resCenterRightPres = right_check_src;

        centerleftbt.setTextSize(16);
        centerleftbt.setText(left_string_src);
        centerrightbt.setTextSize(16);
        centerrightbt.setText(right_string_src);
        // Resolved once here, so later theme or resource changes do not reach the buttons until
        // this method runs again.
        cs1 = getResources().getColorStateList(left_string_check_color);
        cs2 = getResources().getColorStateList(right_string_check_color);
    }

    /**
     * 中间按钮的切换
     */
    protected void centerBtnStyleChanged(boolean isLeft) {
        // The selected side gets its pressed background and the other side its normal one; for
        // example isLeft true gives the left button resCenterLeftPres and the right button
        // resCenterRightNor.
        if (isLeft) {
            centerleftbt.setBackgroundColor(resources.getColor(resCenterLeftPres));
            centerrightbt.setBackgroundColor(resources.getColor(resCenterRightNor));
            centerleftbt.setTextColor(cs2);
            centerrightbt.setTextColor(cs1);
        } else {
            centerleftbt.setBackgroundColor(resources.getColor(resCenterLeftNor));
            centerrightbt.setBackgroundColor(resources.getColor(resCenterRightPres));
            centerleftbt.setTextColor(cs1);
            centerrightbt.setTextColor(cs2);
        }
    }

    /**
     * 重新设置标题栏右边按钮，可同时传入文字和图标资源
     *
     * @param menuTextResId 资源文件按顺序传入
     */
    public void resetTitleRightMenu(int... menuTextResId) {
        // Sorts the ids into three cases: all text, all images, or a mix. Ids that fall inside the
        // fixed numeric range below count as drawables and every other id as a string. Example:
        // two string ids leave isTextMenu true and go to the String[] overload; one drawable and
        // one string clear both flags and take the mixed branch. An empty or null array keeps both
        // flags true and takes the text path with nothing to show.
        final int dp5dpi = (int) resources.getDimension(R.dimen.dp_5);
        // A null varargs array counts as zero items, so the loop and the flags treat it like an
        // empty menu.
        final int count = (menuTextResId == null) ? 0 : menuTextResId.length;
        // 判断传入的都是什么菜单（drawable资源ID的范围）
        boolean isTextMenu = true;
        boolean isImageMenu = true;
        for (int i = 0; i < count; i++) {
            if (menuTextResId[i] >= 2130837504
                    && menuTextResId[i] <= 2130903039) {
                isTextMenu = false;
            } else {
                isImageMenu = false;
            }
        }

        // The text case is checked first, so an empty menu ends up in the String[] overload, which
        // clears the layout without touching its visibility.
        if (isTextMenu) {
            // Each string id is resolved here so that the String[] overload builds the views, and
            // both paths produce the same text items.
            String texts[] = new String[count];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = getString(menuTextResId[i]);
            }

            resetTitleRightMenu(texts);
        } else if (isImageMenu) {
            // Old items are removed before new ones are added, so repeated calls replace the menu
            // rather than add to it.
            if (this.title_right_layout != null) {
                this.title_right_layout.removeAllViews();
            }
            this.title_right_layout.setVisibility(View.VISIBLE);
            final int dp10dpi = (int) resources.getDimension(R.dimen.dp_10);

            for (int i = 0; i < count; i++) {
                // Each image item is a RelativeLayout holding the icon and a hidden 15dp badge
                // TextView aligned to the icon's right edge, with 2dp top and right margins.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                //新增一个布局，里面两个元素，图片和数字
                RelativeLayout rl = new RelativeLayout(BaseActivity.this);
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rl.setLayoutParams(params2);
                // The tag stores the item's position in the array, and the click listener reads it
                // back to call rightClick with that index.
                rl.setTag(i);
                params2.addRule(RelativeLayout.CENTER_VERTICAL);
                ImageView rightImage = new ImageView(BaseActivity.this);
                // Every icon reuses the same view id; this is safe because each icon is the only
                // view with that id inside its own RelativeLayout, which is the scope ALIGN_RIGHT
                // works in.
                rightImage.setId(R.id.bottom_menu_next_img);
                rightImage.setPadding(dp5dpi, dp10dpi, dp5dpi, dp10dpi);
                rightImage.setImageResource(menuTextResId[i]);
                rightImage.setBackgroundResource(R.drawable.title_color_select);
                rl.addView(rightImage);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                        WindowUtils.dip2px(15),
                        WindowUtils.dip2px(15));
                params3.addRule(RelativeLayout.ALIGN_RIGHT, rightImage.getId());
                params3.setMargins(0, WindowUtils.dip2px(2), WindowUtils.dip2px(2), 0);
                TextView maintenance_alert = new TextView(BaseActivity.this);
                maintenance_alert.setLayoutParams(params3);
                maintenance_alert.setGravity(Gravity.CENTER);
                maintenance_alert.setBackgroundResource(R.drawable.unreadnumbtn1);
                // The badge starts hidden; nothing in this class shows or fills it, so that is
                // left to other code.
                maintenance_alert.setVisibility(View.GONE);
                maintenance_alert.setTextColor(getResources().getColor(R.color.six_white));
                maintenance_alert.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                rl.addView(maintenance_alert);
                rl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int flag = (Integer) v.getTag();
                        rightClick(flag);
                    }
                });

                this.title_right_layout.addView(rl, params1);
            }
        } else {
            if (this.title_right_layout != null) {
                this.title_right_layout.removeAllViews();
            }
            this.title_right_layout.setVisibility(View.VISIBLE);
            final int dp10dpi = (int) resources.getDimension(R.dimen.dp_10);

            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // In the mixed branch each id is tested again one at a time, so icons and text
                // keep their order from the array. Icons here get 10dp right padding, where the
                // all-image branch uses 5dp.
                if (menuTextResId[i] >= 2130837504
                        && menuTextResId[i] <= 2130903039) {
                    //新增一个布局，里面两个元素，图片和数字
                    RelativeLayout rl = new RelativeLayout(BaseActivity.this);
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rl.setLayoutParams(params2);
                    rl.setTag(i);
                    params2.addRule(RelativeLayout.CENTER_VERTICAL);
                    ImageView rightImage = new ImageView(BaseActivity.this);
                    rightImage.setId(R.id.bottom_menu_next_img);
                    rightImage.setPadding(dp5dpi, dp10dpi, dp10dpi, dp10dpi);
                    rightImage.setImageResource(menuTextResId[i]);
                    rightImage.setBackgroundResource(R.drawable.title_color_select);
                    rl.addView(rightImage);
                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                            WindowUtils.dip2px(15),
                            WindowUtils.dip2px(15));
                    params3.addRule(RelativeLayout.ALIGN_RIGHT, rightImage.getId());
                    params3.setMargins(0, WindowUtils.dip2px(2), WindowUtils.dip2px(2), 0);
                    TextView maintenance_alert = new TextView(BaseActivity.this);
                    maintenance_alert.setLayoutParams(params3);
                    maintenance_alert.setGravity(Gravity.CENTER);
                    maintenance_alert.setBackgroundResource(R.drawable.unreadnumbtn1);
                    maintenance_alert.setVisibility(View.GONE);
                    maintenance_alert.setTextColor(getResources().getColor(R.color.six_white));
                    maintenance_alert.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                    rl.addView(maintenance_alert);
                    rl.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int flag = (Integer) v.getTag();
                            rightClick(flag);
                        }
                    });

                    this.title_right_layout.addView(rl, params1);
                } else {
                    // This overwrites the textView field, so after the loop it points at the last
                    // text item of the menu.
                    textView = new TextView(BaseActivity.this);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(dp10dpi, 0, dp10dpi, 0);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_14));
                    // The int goes through the TextView string-resource overload, so it must be a
                    // valid string id.
                    textView.setText(menuTextResId[i]);
                    textView.setTextColor(resources.getColor(R.color.six_green_normal));
                    textView.setBackgroundResource(R.drawable.title_color_select);
                    textView.setTag(i);
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int flag = (Integer) v.getTag();
                            rightClick(flag);
                        }
                    });

                    this.title_right_layout.addView(textView, params1);
                }

            }

        }

    }

    /**
     * 是否可以点击右侧的按钮
     */
    public void setRightTextviewClickable(boolean isClickable) {
        // Acts only on the item held in the textView field; when turning clickability back on, the
        // gray background is still applied, and the original selector is not restored.
        if (textView != null) {
            textView.setBackgroundResource(R.color.gray_bg_title);
            textView.setClickable(isClickable);
        }
    }

    /**
     * 设置右边菜单的小红点的提示
     */
    public void setRightMenuAlert(int index, boolean isShow) {
        // Does nothing until the right menu has children. The first call adds an 8dp dot at child
        // position index + 1, right after item index. Later calls find it by alert_id and only
        // toggle its visibility, so a new index is ignored once the dot exists.
        if (this.title_right_layout != null && this.title_right_layout.getChildCount() > 0) {
            final int hdp8 = (int) resources.getDimension(R.dimen.dp_8);
            View maintenance_alert = this.title_right_layout.findViewById(alert_id);
            if (maintenance_alert == null) {
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(hdp8, hdp8);
                params1.gravity = Gravity.TOP;
                params1.topMargin = (int) resources.getDimension(R.dimen.dp_10);
                // The left margin comes from R.dimen._dp_10 and sets where the dot sits against
                // the item before it.
                params1.leftMargin = (int) resources.getDimension(R.dimen._dp_10);
                maintenance_alert = new View(BaseActivity.this);
                maintenance_alert.setId(alert_id);
                maintenance_alert.setBackgroundResource(R.drawable.unreadnumbtn1);
                // addView with a position throws IndexOutOfBoundsException when index + 1 is
                // greater than the child count, so index must name an existing item or the one
                // just past the last.
                this.title_right_layout.addView(maintenance_alert, index + 1, params1);
            }
            maintenance_alert.setVisibility((isShow == true) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 重新设置标题栏右边按钮
     *
     * @param texts 文字List
     */
    public void resetTitleRightMenu(String[] texts) {

        // A null array counts as zero items; the layout is still cleared, but its visibility is
        // left unchanged.
        final int length = (texts == null) ? 0 : texts.length;
        if (this.title_right_layout != null) {
            this.title_right_layout.removeAllViews();
        }

        if (length > 0) {
            this.title_right_layout.setVisibility(View.VISIBLE);
            final int dp10dpi = (int) resources.getDimension(R.dimen.dp_10);

            TextView textView;
            for (int i = 0; i < length; i++) {
                textView = new TextView(BaseActivity.this);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.FILL_PARENT);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_14));
                textView.setText(texts[i]);
                textView.setTextColor(resources.getColor(R.color.six_green_normal));
                textView.setBackgroundResource(R.drawable.title_color_select);
                textView.setPadding(dp10dpi, 0, dp10dpi, 0);
                this.title_right_layout.addView(textView, params1);
                textView.setTag(i);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int flag = (Integer) v.getTag();
                        rightClick(flag);
                    }
                });
            }
        }
    }

    /**
     * Builds a single right-side item whose tag is always 0. A value of -1 for drawable keeps the
     * default selector background, -1 for color keeps the TextView's default text color, and a
     * null text leaves the label empty.
     */
    public void resetTitleRightMenu(int drawable, int color, String text) {
        if (this.title_right_layout != null) {
            this.title_right_layout.removeAllViews();
        }

        this.title_right_layout.setVisibility(View.VISIBLE);
        final int dp10dpi = (int) resources.getDimension(R.dimen.dp_10);
        TextView textView = new TextView(BaseActivity.this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_14));
        if (color != -1) {
            textView.setTextColor(resources.getColor(color));
        }

        if (drawable == -1) {
            textView.setBackgroundResource(R.drawable.title_color_select);
        } else {
            textView.setBackgroundResource(drawable);
        }

        textView.setPadding(dp10dpi, 0, dp10dpi, 0);
        if (text != null) {
            textView.setText(text);
        }

        // Centers the single item vertically, since its params only wrap its content height.
        this.title_right_layout.setGravity(Gravity.CENTER_VERTICAL);
        this.title_right_layout.addView(textView, params1);
        textView.setTag(0);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int flag = (Integer) v.getTag();
                rightClick(flag);
            }
        });
    }


    /**
     * Separates single and double taps with a 350 ms window. The first tap clears waitDouble and
     * starts a thread that sleeps for the window. A second tap inside the window sets it again and
     * fires the double-click hook at once, so when the thread wakes it sees the flag set and stays
     * silent. Otherwise the thread sets the flag and posts the view to the handler, and the
     * single-click hook then runs on the handler's thread, not the sleeping one.
     */
    private void registerDoubleClickListener(View v) {

        v.setOnClickListener(new OnClickListener() {
            private final static int DOUBLE_CLICK_TIME = 350;
            // volatile because both the UI thread and the timer thread read and write it.
            private volatile boolean waitDouble = true;

            // The Handler is made while the listener is built, which happens in initView on the UI
            // thread, so it binds to that thread's looper.
            private Handler handler = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    OnTitleBarSingleClick((View) msg.obj);
                }
            };

            public void onClick(final View v) {
                if (waitDouble) {
                    waitDouble = false;
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(DOUBLE_CLICK_TIME);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (!waitDouble) {
                                waitDouble = true;
                                Message msg = handler.obtainMessage();
                                msg.obj = v;
                                handler.sendMessage(msg);
                            }
                        }
                    };
                    thread.start();
                } else {
                    waitDouble = true;
                    OnTitleBarDoubleClick(v);
                }
            }
        });
    }

    /**
     * 右侧的按钮点击事件
     */
    protected void rightClick(int pos) {

    }

    /**
     * 标题栏单击事件
     */
    protected void OnTitleBarSingleClick(View v) {

    }

    /**
     * 标题栏双击事件
     */
    protected void OnTitleBarDoubleClick(View v) {

    }

    /**
     * 左侧的按钮点击事件
     */
    protected void leftClick() {
        //默认finish
        finishActivity();
    }

    /**
     * 加载提示
     */
    public void setLoadViewVisibleOrGone(boolean show, int... stringtishi) {
        // The view is looked up once and cached, so it must exist in the hierarchy by the first
        // call.
        if (loadLayout == null) {
            loadLayout = findViewById(R.id.progressbar_layout);
        }
        // Only the first vararg is used, and only when showing; hiding leaves the last text in
        // place.
        if (show && stringtishi.length > 0) {
            TextView tishiText = (TextView) loadLayout.findViewById(R.id.load_tishi_text);
            tishiText.setText(stringtishi[0]);
        }
        loadLayout.setVisibility(show == true ? View.VISIBLE : View.GONE);
        // The loader and the body are always opposite: showing one hides the other.
        bodyView.setVisibility(show == true ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示无数据的页面
     */
    public void showNodataView(OnClickListener listener, int stringresId, int... stringIds) {
        // ViewStub.inflate can run only once, so the first call inflates it and later calls just
        // make the inflated view visible again.
        if (noDataLayout == null) {
            noDataLayout = ((ViewStub) findViewById(R.id.viewstub_nodata)).inflate();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        TextView tishiText = (TextView) findViewById(R.id.no_data_tishi_text);
        // If the inflated layout has no hint text view, the method returns early and the body
        // stays visible.
        if (tishiText == null) return;

        tishiText.setText(getString(stringresId));

        // Only the first extra string id is used, as the button label, along with the listener;
        // with no ids the button text is blanked and its listener is left as it was.
        if (stringIds != null && stringIds.length > 0) {
            TextView buttonText = (TextView) findViewById(R.id.no_data_click);
            buttonText.setText(getString(stringIds[0]));
            buttonText.setOnClickListener(listener);
        } else {
            final TextView buttonText = (TextView) findViewById(R.id.no_data_click);
            buttonText.setText("");
        }

        //隐藏界面
        if (bodyView != null) {
            bodyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示内容界面
     */
    protected void goneNoDataView() {
        // Reverses showNodataView; it is safe to call before any empty view exists because of the
        // null checks.
        if (noDataLayout != null) {
            noDataLayout.setVisibility(View.GONE);
        }
        if (bodyView != null) {
            bodyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 底部菜单栏
     */
    protected void addBottomMenuWithStr(int menuRes) {
        // Reads a string-array resource and builds one bottom item per entry.
        final String[] menus = resources.getStringArray(menuRes);
        addBottomMenuWithStr(menus);
    }

    /**
     * 底部菜单栏
     */
    protected void addBottomMenuWithStr(String[] menus) {
        // An empty or null array returns before any bar is created, so getIndexBottomMenu keeps
        // returning null.
        if ((menus == null || menus.length == 0)) {
            return;
        }

        // The bar is created and the body margins changed only on the first call; later calls
        // append items to the existing bar, and their tags start again from 0.
        if (bottom_layout == null) {
            bottom_layout = new LinearLayout(BaseActivity.this);
            bottom_layout.setOrientation(LinearLayout.HORIZONTAL);
            bottom_layout.setBackgroundColor(resources.getColor(R.color.six_white));
            FrameLayout.LayoutParams framParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) resources.getDimension(R.dimen.dp_40));
            framParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
            frameLayout.addView(bottom_layout, framParams);

            FrameLayout.LayoutParams bodyParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            bodyParams.gravity = Gravity.LEFT;
            // Body margins become 48dp top for the title and 40dp bottom for the bar, so the body
            // sits between them without overlap.
            bodyParams.setMargins(0, (int) resources.getDimension(R.dimen.dp_48), 0,
                    (int) resources.getDimension(R.dimen.dp_40));
            bodyView.setLayoutParams(bodyParams);
        }

        final int length = menus.length;
        TextView texTextView;
        LinearLayout.LayoutParams params;
        for (int i = 0; i < length; i++) {
            texTextView = new TextView(BaseActivity.this);
            params = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            // With zero width from fill_parent and weight 1, the items share the bar width
            // equally; three items each get a third.
            params.weight = 1;
            texTextView.setText(menus[i]);
            texTextView.setBackgroundResource(R.drawable.title_color_select);
            texTextView.setGravity(Gravity.CENTER);
            texTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_14));
            texTextView.setTextColor(resources.getColor(R.color.six_green_normal));
            texTextView.setTag(i);
            texTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int flag = (Integer) v.getTag();
                    bottomClick(flag);
                }
            });
            bottom_layout.addView(texTextView, params);
        }
    }

    /**
     * 底部的点击
     */
    protected void bottomClick(int index) {

    }

    /**
     * 显示或隐藏底部的菜单
     */
    protected void showBottonMenuClick(boolean isShow) {
        if (bottom_layout != null) {
            bottom_layout.setVisibility(isShow == true ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取指定位置的底部的菜单
     */
    protected TextView getIndexBottomMenu(int index) {
        // Returns null for an index outside 0 to count - 1 or before any bar exists; the cast
        // assumes every child is one of the TextViews added above.
        if (bottom_layout != null) {
            final int count = bottom_layout.getChildCount();
            if (index >= 0 && index < count) {
                return (TextView) bottom_layout.getChildAt(index);
            }
        }
        return null;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 清除某个视图的background、drawable资源
     */
    public final void clearDrawables(View rootView) {
        // Detaching the background callback drops the drawable's reference back to the view.
        if (rootView.getBackground() != null) {
            rootView.getBackground().setCallback(null);
        }

        // An ImageView has its bitmap cleared. A ViewGroup recurses into every child first and
        // then removes them, except for AdapterView, whose removeAllViews throws
        // UnsupportedOperationException.
        if (rootView instanceof ImageView) {
            ((ImageView) rootView).setImageBitmap(null);
        } else if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;

            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                clearDrawables(viewGroup.getChildAt(index));
            }
            if (!(rootView instanceof AdapterView<?>)) {
                viewGroup.removeAllViews();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The camera manager is released only when the static accessor returns an instance, so
        // screens that never opened the camera skip the release.
        super.onDestroy();
        if (CameraManager.getCameraManager() != null) {
            CameraManager.getCameraManager().release();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each restart broadcasts APP_REOPEN through the shared event manager.
        Singlton.getInstance(MessageEventCodeManager.class).fireEvent(MessageEventCodeManager.APP_REOPEN);
    }

    @Override
    protected void onUserLeaveHint() {
        // Passes straight through to the superclass and adds nothing of its own.
        super.onUserLeaveHint();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onMessageReceive(Object sender, int evntType, Object... args) {

    }

    /**
     * Needs the titled initView to have run first, since titleName is assigned only there.
     */
    public void setTitle(String name) {
        titleName.setText(name);
    }

}
