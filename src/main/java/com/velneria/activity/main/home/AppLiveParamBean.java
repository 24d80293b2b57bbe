package com.velneria.activity.main.home;

/**
 * Live widget parameters. goType 1 goes to Douyin (dyInfo), other values to the WeChat video
 * channel (wechatVideoNumber). liveStatus 1 means live now.
 */
public class AppLiveParamBean {

    public int goType;
    public DyInfo dyInfo;
    public WechatVideoInfo wechatVideoNumber;

    public static class DyInfo {
        public int liveStatus;
        public String videoLink;
        public String userId;
        public String liveRoomId;
    }
}
