/*
 * Serializable title and URL pair, so it can be put into an Intent extra to open a web page.
 */
package com.renvenix.golo3.activity;

import java.io.Serializable;

/**
 * 网页标题和地址
 */
public class WebViewEntity implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
