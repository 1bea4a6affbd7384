package com.dorrevex.lib.response.constants;

import com.dorrevex.lib.response.entity.ApiCodeMessageItem;

/**
 * 常用错误码
 */
public class ApiCodeConstants {
    /**
     * 默认的成功的请求响应码
     */
    public static ApiCodeMessageItem DEFAULT_SUCCESS = new ApiCodeMessageItem(0, "请求成功");

    /**
     * 默认的失败的请求响应码
     */
    public static ApiCodeMessageItem DEFAULT_ERROR = new ApiCodeMessageItem(999999, "系统异常");

    /**
     * token 无效或已超时
     */
    public static ApiCodeMessageItem TOKEN_INVALID = new ApiCodeMessageItem(999998, "token无效或已超时");
}
