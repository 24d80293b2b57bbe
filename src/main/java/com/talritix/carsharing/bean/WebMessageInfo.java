/*
 * Pairs a public type string with a data string; both start as null.
 */
package com.talritix.carsharing.bean;

public class WebMessageInfo {
    public String type;
    public String data;
}
