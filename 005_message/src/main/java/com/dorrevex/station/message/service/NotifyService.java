package com.dorrevex.station.message.service;

import com.dorrevex.station.message.model.request.HistoryMessageInput;
import com.dorrevex.station.message.model.request.SendMessageInput;
import com.dorrevex.station.message.model.response.HistoryMessagesOutput;
import com.dorrevex.station.message.model.response.UnreadMessageOutput;

/***
 * 消息模块业务接口
 */
public interface NotifyService {

    /**
     * 总站公告
     * @param sendMessages sendMessageInput
     */
    int addAnnouncementNotify(SendMessageInput sendMessages);

    /**
     * 私信功能
     * @param sendMessages sendMessageInput
     */
    int addPrivateLetterNotify(SendMessageInput sendMessages);

    /**
     * 互动功能
     * @param sendMessages sendMessageInput
     */
    int addAttentionNotify(SendMessageInput sendMessages);

    /**
     * 查询未读消息
     * @param id  接收者ID
     */
    UnreadMessageOutput findUnreadMessagesByReceiverId(String id);

    /**
     * 改变消息状态
     * @param id  通知ID
     * @param status 消息状态
     */
    int alterNotifyByNotifyId(String id, String status);

    /**
     * 查询历史消息
     * @param input 查询条件
     */
    HistoryMessagesOutput findHistoryMessages(HistoryMessageInput input);

}
