/*
 * Represents one notify row: the contentId of a message content plus one sender and receiver pair,
 * its type, status and creation time.
 */
package com.dorrevex.station.message.common.entity;

import java.util.Date;

import lombok.Data;

/***
 * 通知(notify),每个接收者一条
 */
@Data
public class NotifyEntity {

    /** 自增主键 */
    private Long notifyId;
    private String contentId;
    private String senderId;
    private String receiverId;
    private String messageType;
    private String messageStatus;
    private Date createTime;
}
