/*
 * Holds one public message string; no methods or checks.
 */
package com.talritix.carsharing.bean;

public class AiBean {
    public String message;
}
