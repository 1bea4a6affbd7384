/*
 * Message read states, each with a string code from getRespCode: "0" for UNREAD, "1" for READ.
 */
package com.dorrevex.station.message.common.enums;

/***
 * 消息状态
 */
public enum MessageStatusEnum {
    /** 未读 */
    UNREAD("0"),
    /** 已读 */
    READ("1");

    private String respCode;

    MessageStatusEnum(String respCode){
        this.respCode = respCode;
    }

    public String getRespCode() {
        return respCode;
    }

}
