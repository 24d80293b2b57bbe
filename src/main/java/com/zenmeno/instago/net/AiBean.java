/*
 * Holds one public message string that callers read and write directly.
 */
package com.zenmeno.instago.net;

public class AiBean {
    public String message;

}
