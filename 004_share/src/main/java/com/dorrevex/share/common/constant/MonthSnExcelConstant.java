package com.dorrevex.share.common.constant;

/**
 * @description: 场地月度SN信息 常量
 */
public class MonthSnExcelConstant {
    /**
     * excel 主题
     */
    public static final String TITLE = "场地SN信息";
    /**
     * sheet页名称
     */
    public static final String SHEET_1 = "Sheet1";
    /**
     * 邮件内容
     */
    public static final String CONTENT = "您好:\n\t\t附件中是本月所有场地记录的SN信息, 请查收. \n祝: 工作顺利!";
    /**
     * 文件名前缀
     */
    public static final String FILE_NAME_PREFIX = "场地SN信息_";
    /**
     * 后缀
     */
    public static final String FILE_NAME_SUFFIX = ".xlsx";
}
