/*
 * Base for fragments: onCreateView builds a NetManager from the host activity and inflates the
 * layout id returned by getLayoutView, then onViewCreated calls initView, initData and, if the
 * fragment is already visible, lazyLoad. Visibility comes from setUserVisibleHint, which may
 * arrive before or after the view exists. Either way lazyLoad runs once the view exists and the
 * hint is true, and again on each later true hint.
 */
package com.zenmeno.instago.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.net.NetManager;

/**
 * 租车 Fragment 基类: 布局来自 getLayoutView, 创建视图后调用 initView 和 initData,
 * 对用户可见且视图已创建时调用 lazyLoad.
 */
public abstract class BaseFragment extends Fragment {
    public Handler handler = new Handler(Looper.getMainLooper());
    protected NetManager mNetManager;
    /** 当前是否对用户可见 */
    protected boolean isVisible;

    /**
     * Must be non-null, because onCreateView unboxes it to pass to inflate.
     */
    public abstract Integer getLayoutView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mNetManager = new NetManager(getActivity());
        // Inflated without attaching, since the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(getLayoutView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        if (isVisible) {
            lazyLoad();
        }
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // 视图未创建时推迟到 onViewCreated
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    /**
     * 对用户可见时加载数据
     */
    public void lazyLoad() {
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        android.content.Intent intent = new android.content.Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void loadingShow(android.content.Context context) {
        LoadingUtils.getInstance().showLoading(context);
    }

    public void loadingShow(String text) {
        LoadingUtils.getInstance().showLoading(getActivity(), text);
    }

    public void loadingShow(android.content.Context context, String text) {
        LoadingUtils.getInstance().showLoading(context, text);
    }

    public void loadingHide() {
        LoadingUtils.getInstance().stopLoading();
    }

    @Override
    public void onDestroyView() {
        // Drops anything still queued on the main-thread handler so it cannot reach views that are
        // being torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
