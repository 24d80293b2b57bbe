/*
 * Carries a single mobile number string as a public field.
 */
package com.velneria.webCommon;

public class MobileInfo{
    public String mobile;
}
