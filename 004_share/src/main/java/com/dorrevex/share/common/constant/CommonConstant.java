/*
 * Names the request header key that carries a per-request ID.
 */
package com.dorrevex.share.common.constant;

/**
 * <p>请求头 常量
 */
public class CommonConstant {
    public static final String REQUEST_ID = "REQUEST_ID";
}
