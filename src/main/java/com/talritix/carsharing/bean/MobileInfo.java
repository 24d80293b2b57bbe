/*
 * Carries one public mobile string, which is null until set.
 */
package com.talritix.carsharing.bean;

public class MobileInfo {
    public String mobile;
}
