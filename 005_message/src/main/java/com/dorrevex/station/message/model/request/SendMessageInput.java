/*
 * Request body for sending a message: one sender, a list of receiver ids, title, content and five
 * remark fields.
 */
package com.dorrevex.station.message.model.request;

import java.util.List;

import lombok.Data;

/***
 * 发送消息入参
 */
@Data
public class SendMessageInput {

    private String senderId;
    private List<String> receiverIds;
    private String messageTitle;
    private String content;
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;
    private String remark5;
}
