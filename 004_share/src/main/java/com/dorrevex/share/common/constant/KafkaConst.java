/*
 * Collects the Kafka topic names for order status, receiver logs, scheduled-task orders, overclock
 * checks, electrical alarms, email handling and auto-upgrade logs.
 */
package com.dorrevex.share.common.constant;

public class KafkaConst {

    /**
     * 工单状态
     */
    public static final String MMS_ORDER="mms_order";

    /**
     * 接收者日志
     */
    public static final String RECEIVER_LOG ="receiver_log";

    /**
     * 定时任务工单
     */
    public static final String MANAGER_ORDER="manager_order";

    /**
     * 超频检验
     */
    public static final String OVER_FREQUENCY="over_frequency";

    /**
     *电气报警
     */
    public static final String RECEIVER_ELECT = "receiver_elect";
    /**
     * 处理邮件
     */
    public static final String DEAL_EMAIL = "deal_email";
    /**
     * 自动升级日志
     */
    public static final String AUTO_UPGRADE ="auto_upgrade";

    /**
     * The constructor is private and throws, so even reflective instantiation fails; use the
     * static fields directly.
     */
    private KafkaConst() {
        throw new IllegalStateException("Utility class");
    }
}
