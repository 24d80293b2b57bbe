/*
 * Pairs a type string with a data string as a message.
 */
package com.velneria.webCommon;

public class WebMessageInfo{
    public String type;
    public String data;
}
