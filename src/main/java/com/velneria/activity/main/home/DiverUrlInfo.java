package com.velneria.activity.main.home;

/**
 * Reply of the test-drive free login: the user token and the page to open.
 */
public class DiverUrlInfo {

    public String token;
    public String redirect_url;
}
