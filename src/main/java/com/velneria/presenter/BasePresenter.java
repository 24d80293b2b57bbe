package com.velneria.presenter;

/**
 * Presenter 接口: 页面销毁时调用 onDestory 释放资源
 */
public interface BasePresenter {
    void onDestory();
}
