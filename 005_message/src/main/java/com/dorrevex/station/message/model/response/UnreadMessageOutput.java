/*
 * List of unread messages with no paging fields or total count.
 */
package com.dorrevex.station.message.model.response;

import java.util.Date;
import java.util.List;

import lombok.Data;

/***
 * 未读消息
 */
@Data
public class UnreadMessageOutput {

    private List<Message> messageList;

    /**
     * Same fields as HistoryMessagesOutput.HistoryMessage except messageStatus, which an unread
     * list has no need to show.
     */
    @Data
    public static class Message {
        private String notifyId;
        private String messageTitle;
        private String content;
        private String messageType;
        private String senderId;
        private Date createTime;
        private String remark1;
        private String remark2;
        private String remark3;
        private String remark4;
        private String remark5;
    }
}
