package com.zenmeno.instago.net.request;

/**
 * 无参数的请求
 */
public class NullRequest {
}
