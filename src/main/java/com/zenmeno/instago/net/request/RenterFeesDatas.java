package com.zenmeno.instago.net.request;

/**
 * 平台服务费列表中的一项
 */
public class RenterFeesDatas {
}
