package com.zenmeno.instago.common.base;

/**
 * 持有页面 View 的 Presenter 基类
 */
public class BasePresenter<V> {
    protected V mvpView;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }
}
