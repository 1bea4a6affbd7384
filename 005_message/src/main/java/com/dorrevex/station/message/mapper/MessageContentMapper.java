/*
 * Declares the MyBatis operations on message content: storing a content record, listing a
 * receiver's content by read status, and reading history one page at a time, with a separate query
 * for the total number of matches.
 */
package com.dorrevex.station.message.mapper;

import com.dorrevex.station.message.common.entity.MessageContentEntity;
import com.dorrevex.station.message.model.request.HistoryMessageInput;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MessageContentMapper {

    /**
     * messageContent入库
     * @param entity MessageContentEntity实体类
     */
    void insertMessage(MessageContentEntity entity);

    /**
     * messageContent查询
     * @param userId 用户ID
     * @param readType 消息状态
     */
    List<MessageContentEntity> queryMessageContentByReceiverId(@Param("receiverId") String userId, @Param("status") String readType);

    /**
     * 查询历史消息
     */
    List<MessageContentEntity> queryHistoryMessages(@Param("receiverId") String userId, @Param("senderId") String senderId, @Param("type") String type, @Param("status") String messageStatus, @Param("firstResult") Integer firstResult, @Param("pageSize") Integer pageSize);

    /**
     * Unlike the paged query, this takes the whole HistoryMessageInput rather than separate
     * parameters, so its filters are bound from that object's properties.
     */
    int queryHistoryMessageCount(HistoryMessageInput input);
}
