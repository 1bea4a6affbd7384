/*
 * Holds one message_content row: title, body, five remark fields and creation time, plus the
 * notifications for it. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.dorrevex.station.message.common.entity;

import java.util.Date;
import java.util.List;

import lombok.Data;

/***
 * 消息内容(message_content)
 */
@Data
public class MessageContentEntity {

    private String contentId;
    private String title;
    private String content;
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;
    private String remark5;
    private Date createTime;
    /** 该内容的通知 */
    private List<NotifyEntity> notifyEntities;
}
