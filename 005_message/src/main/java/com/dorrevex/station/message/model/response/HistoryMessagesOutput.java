/*
 * One page of history messages; totalNumber counts all matches rather than just this page, and
 * pageIndex names the page.
 */
package com.dorrevex.station.message.model.response;

import java.util.Date;
import java.util.List;

import lombok.Data;

/***
 * 历史消息(分页)
 */
@Data
public class HistoryMessagesOutput {

    private List<HistoryMessage> messageList;
    /** 符合条件的总数 */
    private Integer totalNumber;
    private Integer pageIndex;

    /**
     * Unlike UnreadMessageOutput.Message it also carries messageStatus; notifyId is a String
     * although NotifyEntity's key is a Long.
     */
    @Data
    public static class HistoryMessage {
        private String notifyId;
        private String messageTitle;
        private String content;
        private String messageType;
        private String senderId;
        private String messageStatus;
        private Date createTime;
        private String remark1;
        private String remark2;
        private String remark3;
        private String remark4;
        private String remark5;
    }
}
