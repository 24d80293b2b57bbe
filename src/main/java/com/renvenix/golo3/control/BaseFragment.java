package com.renvenix.golo3.control;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.tools.PropertyListener;

/**
 * golo3 页面中的 Fragment 基类; 宿主为 six BaseActivity.
 */
public class BaseFragment extends Fragment implements PropertyListener {
    protected BaseActivity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    /**
     * 创建 Fragment 并设置参数
     */
    public static BaseFragment newInstance(Bundle args, Class<? extends BaseFragment> cls) throws Exception {
        BaseFragment fragment = cls.newInstance();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 标题栏右侧按钮点击, 由宿主 Activity 转发
     */
    public void rightClick(int rightRes, View v) {
    }

    /**
     * 微信开关(保险 banner), 由宿主 GoloMainActivity 下发
     */
    public void changeWechatSwitch(int wechatSwitch) {
    }

    @Override
    public void onMessageReceive(Object sender, int eventId, Object... args) {
    }
}
