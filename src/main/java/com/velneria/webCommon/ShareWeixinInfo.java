/*
 * Holds a share's title, content text and path strings.
 */
package com.velneria.webCommon;

public class ShareWeixinInfo{
    public String title;
    public String content;
    public String path;
}
