package com.renvenix.golo3.view;

/**
 * 底部菜单
 */
public class BottomMenu {

    /**
     * 菜单项点击, position 为菜单项序号
     */
    public interface CallBackListener {
        void onClick(int position);
    }
}
