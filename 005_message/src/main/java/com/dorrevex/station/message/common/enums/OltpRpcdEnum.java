/*
 * Pairs each business error with a response code and a message; the services here read the message
 * text of constants such as SQL_INSERT_ERROR when they wrap mapper failures in BizException.
 */
package com.dorrevex.station.message.common.enums;

/***
 * 定义代码和描述的枚举资源类
 */
public enum OltpRpcdEnum {
    PARAM_IS_EMPTY_OR_NULL("ES000001", "参数信息为为空"),
    TRANS_NOT_SUPPORT("ES000002", "不支持此交易"),
    GENERATE_SEQ_ERROR("ES000003", "生成流水号失败"),
    UPDATE_LOG_ERROR("ES000004", "更新流水失败"),
    CUSTOM_ANNO_METHOD_PROCESS_ERROR("ES000005", "自定义注解方法处理失败"),
    SQL_INSERT_ERROR("ES000006", "数据库数据插入失败"),
    SQL_UPDATE_ERROR("ES000007", "数据库数据库更新失败"),
    SQL_DELETE_ERROR("ES000008", "数据库数据删除失败"),
    OLTP_PROCESS_ERROR("ES999999", "系统异常");

    private String respCode;
    private String respMsg;

    OltpRpcdEnum(String respCode, String respMsg){
        this.respCode = respCode;
        this.respMsg = respMsg;
    }

    public String getRespCode() {
        return respCode;
    }

    /**
     * Each enum constant is one shared instance, so either setter changes the code or message that
     * every user of that constant sees for the rest of the JVM's life.
     */
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

}
