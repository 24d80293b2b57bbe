package com.velneria.webCommon;

/**
 * type is goLoginPage; vehId matters only when login starts from the car-owner detail.
 */
public class ToLoginInfo{
    public String bookingEntryType;//path：用户点击登录me腰部哪个位置  找车：首页找车  加购：车主详情--加购   收藏：车主详情--收藏   预约：车主详情--预约   客服详情--找人工客服
    public String type;//goLoginPage
    public String vehId;//车辆编号，当跳转到车主详情登录时需要传到wap端
}
