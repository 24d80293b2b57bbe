/*
 * Base for these screens: onCreate sets both context fields, builds a NetManager and then calls
 * the initView and initData hooks, which are empty here. initToolBar looks up the shared toolbar
 * views, and the right-hand text, image and background setters only take effect after it has run,
 * because until then their fields are null. Every toolbar click comes to onClick, which finishes
 * the screen for the back row only. Permission results are forwarded to EasyPermissions, and
 * pending work on the main-thread handler is dropped in onDestroy.
 */
package com.zenmeno.instago.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.zenmeno.instago.net.NetManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 租车页面基类: onCreate 中依次调用 initView 和 initData; initToolBar 设置公共标题栏.
 */
public class BaseActivity extends SuperActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    protected Context mContext;
    protected Context context;
    /**
     * Bound to the main looper, so posted work runs on the UI thread; everything queued on it is
     * removed in onDestroy.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public NetManager mNetManager;

    private View rlToolbar;
    protected LinearLayout ll_image_back;
    protected TextView tv_title;
    private TextView tvRight;
    private ImageView ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        // Created before the hooks, so initView and initData can both use it; initView always runs
        // before initData.
        mNetManager = new NetManager(this);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * 初始化标题栏, 返回按钮关闭页面
     */
    protected void initToolBar(String title) {
        rlToolbar = findViewById(R.id.rl_toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ll_image_back = (LinearLayout) findViewById(R.id.ll_image_back);
        // Each lookup returns null when the layout lacks that id, hence the guards here and in the
        // toolbar setters.
        if (ll_image_back != null) {
            ll_image_back.setOnClickListener(this);
        }
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setToolbarBackground(int color) {
        if (rlToolbar != null) {
            rlToolbar.setBackgroundColor(color);
        }
    }

    public void setToolbarRightImg(int resId) {
        if (ivRight != null) {
            ivRight.setImageResource(resId);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(this);
        }
    }

    public void setToolbarRightTv(String text) {
        if (tvRight != null) {
            tvRight.setText(text);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(this);
        }
    }

    /**
     * 状态栏颜色, alpha (0-255) 为叠加的黑色半透明层
     */
    public void setStatusBarColor(int color, int alpha) {
        // Darkens each channel by the overlay: alpha 51 gives a = 0.8, so 0xFF8040 becomes red
        // 204, green 102, blue 51, i.e. 0xFFCC6633. The +0.5 rounds, and the input's own alpha
        // byte is dropped, so the result is always opaque.
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        getWindow().setStatusBarColor(0xff << 24 | red << 16 | green << 8 | blue);
    }

    @Override
    public void onClick(View v) {
        // The right text and image wired above also send their clicks here, but this base method
        // reacts only to the back row.
        if (v.getId() == R.id.ll_image_back) {
            finish();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle) {
        // Uses request code 0, so results of screens started through this overload all arrive
        // under that code.
        startActivityForResult(cls, bundle, 0);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions call back onPermissionsGranted or onPermissionsDenied on this
        // activity; both are empty here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    public void loadingShow() {
        LoadingUtils.getInstance().showLoading(this);
    }

    public void loadingShow(Context context) {
        LoadingUtils.getInstance().showLoading(context);
    }

    public void loadingShow(String text) {
        LoadingUtils.getInstance().showLoading(this, text);
    }

    public void loadingShow(Context context, String text) {
        LoadingUtils.getInstance().showLoading(context, text);
    }

    public void loadingHide() {
        LoadingUtils.getInstance().stopLoading();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
