/*
 * Holds one message exchanged with a web page: method name plus data.
 */
package com.velneria.activity.main.home;

/**
 * APP网页交互
 */
public class WebMessageInfo {

    public String type;// h5方法名
    public String data;

}
