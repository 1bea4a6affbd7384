package com.dorrevex.share.common.constant;

/**
 * ResultMessageConstant
 *
 */
public class ResultMsgConstants {

    /**
     * 查询成功
     */
    public static final String QUERY_SUCCESS = "查询成功";
    /**
     * 查询错误
     */
    public static final String QUERY_ERROR = "查询错误";
    /**
     * 新增成功
     */
    public static final String ADD_SUCCESS = "新增成功";
    /**
     * 新增失败
     */
    public static final String ADD_FAILED = "新增失败";
    /**
     * 修改成功
     */
    public static final String UPDATE_SUCCESS = "修改成功";
    /**
     * 修改失败
     */
    public static final String UPDATE_FAILED = "修改失败";
    /**
     * 删除成功
     */
    public static final String DELETE_SUCCESS = "删除成功";
    /**
     * 删除失败
     */
    public static final String DELETE_FAILED = "删除失败";
}
