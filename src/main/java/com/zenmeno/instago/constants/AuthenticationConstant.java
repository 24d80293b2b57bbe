package com.zenmeno.instago.constants;

/**
 * 实名认证信息
 */
public class AuthenticationConstant {
    /** 已认证的身份证号 */
    public static String idcardNumber = "";
}
