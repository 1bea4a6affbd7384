/*
 * Defines the fixed set of result codes paired with Chinese messages, read through getCode and
 * getMessage to report success or a specific failure.
 */
package com.dorrevex.share.common.enums;

public enum EnumResultCode {
    /**
     * The low codes reuse HTTP-style numbers; most domain errors use six-digit codes grouped by
     * their leading digits, such as the 2000xx bill messages.
     */
    SUCCESS(200, "成功"),

    FAIL(400, "失败"),

    FALSE(404, "错误"),

    SYSTEM_ERROR(500, "系统异常"),

    BUSINESS_ERROR(501, "业务异常"),

    UN_KNOW_ERROR(502, "未知异常"),

    NOT_FIND_USER(100001,"未找到该用户信息"),

    NOT_FIND_DATA(100002,"未找到数据"),

    NOT_FIND_BILL(200001,"未找到该结算单"),

    CONFIRM_COLLECTION(200002,"该账单已确认收款"),

    MINER_UNOPENED_OVERCLOCK(200003,"矿机未开启超频"),

    USER_NAME_PASSWORD_MISTAKE(300001,"用户名或密码错误"),

    PARAMS_ERROR(900002,"参数错误"),

    NOT_FIND(900003,"未找到该数据"),

    DATA_STATUS_ERROR(900004,"该数据已变化请刷新"),

    ACCOUNT_NO_PERMISSION(900005,"账号无权限"),

    OPERA_ERROR(900006,"操作非法"),

    METER_READING_RECORD_ERROR(900007,"当前记录之前有未抄表记录请按顺序抄表"),

    SET_ELECTRICITY_BILL_CYCLE(900008,"请先设置矿场电费结算周期"),

    SET_ELECTRICITY_BILL(900009,"请先设置矿场电价"),

    METER_NAME_ALREADY_EXISTS(900010,"已存在相同的电表名称！"),

    METER_NOT_EXISTS(900011,"此电表不存在无法删除"),

    BILLING_CYCLE_IS_NULL(900012,"结算周期不能为空"),

    TOKEN_INVALID(999998,"token无效或已超时"),

    NO_NUC_CONFIG(1000,"该场地未查到对应的NUC配置");




    /**
     * Set only by the constructor and never exposed through setters, so each constant's code and
     * message stay fixed.
     */
    private int code;
    private String message;

    EnumResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
