package com.velneria.view;

/**
 * 刷新方向: 顶部下拉刷新, 底部上拉加载
 */
public enum SwipeRefreshLayoutDirection {
    TOP, BOTTOM
}
