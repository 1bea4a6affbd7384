/*
 * Message categories, each with a numeric-string code from getRespCode: "1" for ANNOUNCEMENT, "2"
 * for ATTENTION, "3" for PRIVATE_LETTER.
 */
package com.dorrevex.station.message.common.enums;

/***
 * 消息类型
 */
public enum MessageTypeEnum {
    /** 总站公告 */
    ANNOUNCEMENT("1"),
    /** 互动 */
    ATTENTION("2"),
    /** 私信 */
    PRIVATE_LETTER("3");

    private String respCode;

    MessageTypeEnum(String respCode){
        this.respCode = respCode;
    }

    public String getRespCode() {
        return respCode;
    }

}
