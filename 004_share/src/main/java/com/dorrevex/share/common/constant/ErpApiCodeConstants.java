/*
 * Adds application error items to the library's API code set. Each item pairs a numeric code from
 * 900001 to 900006 with a Chinese message. The items cover wrong credentials, illegal parameters,
 * missing data, stale data, missing permission and illegal operations.
 */
package com.dorrevex.share.common.constant;

import com.dorrevex.lib.response.constants.ApiCodeConstants;
import com.dorrevex.lib.response.entity.ApiCodeMessageItem;

/**
 * ErpApiCodeConstants
 *
 */
public class ErpApiCodeConstants extends ApiCodeConstants {
    /**
     * 用户名密码错误
     */
    public static final ApiCodeMessageItem USER_NAME_PASSWORD_MISTAKE = new ApiCodeMessageItem(900001, "用户名密码错误");

    public static final ApiCodeMessageItem PARAM_ILLEGAL = new ApiCodeMessageItem(900002, "参数非法");

    public static final ApiCodeMessageItem NOT_FIND = new ApiCodeMessageItem(900003, "未找到该数据");

    /**
     * The message asks the caller to refresh, because the data has changed since it was read.
     */
    public static final ApiCodeMessageItem DATA_STATUS_ERROR = new ApiCodeMessageItem(900004, "该数据已变化请刷新");

    public static final ApiCodeMessageItem ACCOUNT_NO_PERMISSION = new ApiCodeMessageItem(900005, "账号无权限");

    public static final ApiCodeMessageItem OPERA_ERROR = new ApiCodeMessageItem(900006, "操作非法");

}
