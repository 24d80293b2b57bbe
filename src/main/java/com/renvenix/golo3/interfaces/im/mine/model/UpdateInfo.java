package com.renvenix.golo3.interfaces.im.mine.model;

/**
 * 新版本信息; is_force 为 1 时强制更新
 */
public class UpdateInfo {
    public String url;
    public String vision_no;
    public String remark;
    public int is_force;
}
