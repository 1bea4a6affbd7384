/*
 * Lombok-generated getters and setters carry receiver, sender, type, status and paging values for
 * a history query.
 */
package com.dorrevex.station.message.model.request;

import lombok.Data;

/***
 * 历史消息查询条件,为空的条件不过滤
 */
@Data
public class HistoryMessageInput {

    private String receiverId;
    private String senderId;
    /** 消息类型 */
    private String type;
    /** 消息状态 */
    private String status;
    /** 页码,默认1 */
    private Integer pageIndex;
    /** 每页条数,默认20 */
    private Integer pageSize;
}
