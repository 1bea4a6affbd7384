/*
 * Holds shared string identifiers for the two system sources and for the resource-request business
 * content type.
 */
package com.dorrevex.share.common.constant;

/**
 * <p>审核业务参数 常量
 */
public class AuditParamConstant {
    public static final String SYS_ID = "SYS";
    public static final String CMMS_SYS_ID = "CMMS";
    /**
     * 业务内容
     */
    public static final String RESOURCES_ASK = "resourcesAsk";
}
