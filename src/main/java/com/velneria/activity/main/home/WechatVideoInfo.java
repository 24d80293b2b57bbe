/*
 * Public-field holder for a video entry: ids, links, GIF link, integer live status.
 */
package com.velneria.activity.main.home;

public class WechatVideoInfo {

    public String goMiniAppPage;
    public String videoId;
    public int liveStatus;
    public String videoLink;
    public String videoLinkGif;
    public String videoNumberId;
}
