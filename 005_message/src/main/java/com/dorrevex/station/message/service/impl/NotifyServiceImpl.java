/*
 * Stores and reads station messages. Each send call draws one sequence number from SequenceNumUtil
 * and uses it as the content id. It then inserts one notify row per receiver and one shared
 * content row, all inside a transaction. Reads go the other way: the mapper returns content
 * entities with their notify entities attached, and each notify becomes one output message that
 * carries its content's title, body and remarks. History reads also fill in paging defaults and
 * add a total count.
 */
package com.dorrevex.station.message.service.impl;

import com.dorrevex.station.message.common.bean.BizException;
import com.dorrevex.station.message.common.entity.MessageContentEntity;
import com.dorrevex.station.message.common.entity.NotifyEntity;
import com.dorrevex.station.message.common.enums.MessageStatusEnum;
import com.dorrevex.station.message.common.enums.MessageTypeEnum;
import com.dorrevex.station.message.common.enums.OltpRpcdEnum;
import com.dorrevex.station.message.common.utils.SequenceNumUtil;
import com.dorrevex.station.message.mapper.MessageContentMapper;
import com.dorrevex.station.message.mapper.NotifyMapper;
import com.dorrevex.station.message.model.request.HistoryMessageInput;
import com.dorrevex.station.message.model.request.SendMessageInput;
import com.dorrevex.station.message.model.response.HistoryMessagesOutput;
import com.dorrevex.station.message.model.response.UnreadMessageOutput;
import com.dorrevex.station.message.service.NotifyService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/***
 * 消息模块业务实现
 *
 */
@Service
public class NotifyServiceImpl implements NotifyService {

    /**
     * With required=false, Spring leaves any of these fields null when no matching bean exists,
     * and the first call through that field then throws NullPointerException.
     */
    @Autowired(required = false)
    NotifyMapper notifyMapper;

    @Autowired(required = false)
    MessageContentMapper messageContentMapper;

    @Autowired(required = false)
    SequenceNumUtil sequenceNumUtil;


    /**
     * The sequence number comes from a Redis counter that sits outside the database transaction,
     * so an insert that is rolled back still uses up a number.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int addAnnouncementNotify(SendMessageInput sendMessages) {
        // The 8-character prefix rule cuts this id to "ANNOUNCE" in the serial.
        String seqNum = sequenceNumUtil.getSeqNum ("ANNOUNCEMENT");
        String type = MessageTypeEnum.ANNOUNCEMENT.getRespCode ();
        return addNotify (sendMessages, type, seqNum);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int addAttentionNotify(SendMessageInput sendMessages) {
        // The 8-character prefix rule cuts this id to "ATTENTIO".
        String seqNum = sequenceNumUtil.getSeqNum ("ATTENTION");
        String type = MessageTypeEnum.ATTENTION.getRespCode ();
        return addNotify (sendMessages, type, seqNum);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int addPrivateLetterNotify(SendMessageInput sendMessages) {
        // "PRIVATE" has seven characters, so one zero is appended and the prefix becomes
        // "PRIVATE0".
        String seqNum = sequenceNumUtil.getSeqNum ("PRIVATE");
        String type = MessageTypeEnum.PRIVATE_LETTER.getRespCode ();
        return addNotify (sendMessages, type, seqNum);
    }


    /**
     * Flattens content into notifications: two content entities carrying three and one notify
     * entities give four messages. Title, body and remarks repeat from the content, while id,
     * type, sender and time come from each notify. Mapper errors are not wrapped here.
     */
    @Override
    public UnreadMessageOutput findUnreadMessagesByReceiverId(String id) {

        List<MessageContentEntity> messageContentEntityList = messageContentMapper.queryMessageContentByReceiverId(id, MessageStatusEnum.UNREAD.getRespCode());
        UnreadMessageOutput unreadMessageOutput = new UnreadMessageOutput();
        List<UnreadMessageOutput.Message> messageList = new ArrayList<>();
        for (MessageContentEntity messageContentEntity : messageContentEntityList) {
            for (NotifyEntity notifyEntity : messageContentEntity.getNotifyEntities()) {
                UnreadMessageOutput.Message message = new UnreadMessageOutput.Message();
                message.setNotifyId(notifyEntity.getNotifyId().toString());
                message.setMessageTitle(messageContentEntity.getTitle());
                message.setContent(messageContentEntity.getContent());
                message.setMessageType(notifyEntity.getMessageType());
                message.setSenderId(notifyEntity.getSenderId());
                message.setCreateTime(notifyEntity.getCreateTime());
                message.setRemark1(messageContentEntity.getRemark1());
                message.setRemark2(messageContentEntity.getRemark2());
                message.setRemark3(messageContentEntity.getRemark3());
                message.setRemark4(messageContentEntity.getRemark4());
                message.setRemark5(messageContentEntity.getRemark5());
                messageList.add(message);
            }
        }
        unreadMessageOutput.setMessageList(messageList);
        return unreadMessageOutput;
    }

    @Override
    public int alterNotifyByNotifyId(String id, String status) {
        try {
            // Returns the mapper's affected-row count; any failure is rethrown as BizException
            // with the update-failure message and the original exception as its cause.
            return notifyMapper.updateNotifyStatus(id, status);
        } catch (Exception e) {
            throw new BizException(e, OltpRpcdEnum.SQL_UPDATE_ERROR.getRespMsg());
        }
    }

    @Override
    public HistoryMessagesOutput findHistoryMessages(HistoryMessageInput input) {

        // The offset stays 0 when no page index is given, which matches the default of page 1.
        int firstResult = 0;
        // The defaults are written back into input rather than kept in locals, because the count
        // query receives the same object and the response repeats its page index.
        if (input.getPageSize() == null) {
            input.setPageSize(20);
        }
        if (input.getPageIndex() == null) {
            input.setPageIndex(1);
        } else {
            // Example: pageIndex 3 and pageSize 20 give an offset of (3 - 1) * 20 = 40. This line
            // runs after the size default, so a null size never reaches the multiplication.
            firstResult = (input.getPageIndex() - 1) * input.getPageSize();
        }

        HistoryMessagesOutput historyMessagesOutput = new HistoryMessagesOutput();
        List<HistoryMessagesOutput.HistoryMessage> historyMessages = new ArrayList<>();
        List<MessageContentEntity> messageContentEntities =
                messageContentMapper.queryHistoryMessages(input.getReceiverId(), input.getSenderId(), input.getType(), input.getStatus(),firstResult,input.getPageSize());

        // Same flattening as the unread query, with each notify's own message status added.
        for (MessageContentEntity messageContentEntity : messageContentEntities) {
            for (NotifyEntity notifyEntity : messageContentEntity.getNotifyEntities()) {
                HistoryMessagesOutput.HistoryMessage historyMessage = new HistoryMessagesOutput.HistoryMessage();
                historyMessage.setNotifyId(notifyEntity.getNotifyId().toString());
                historyMessage.setMessageTitle(messageContentEntity.getTitle());
                historyMessage.setContent(messageContentEntity.getContent());
                historyMessage.setMessageType(notifyEntity.getMessageType());
                historyMessage.setSenderId(notifyEntity.getSenderId());
                historyMessage.setMessageStatus(notifyEntity.getMessageStatus());
                historyMessage.setRemark1(messageContentEntity.getRemark1());
                historyMessage.setRemark2(messageContentEntity.getRemark2());
                historyMessage.setRemark3(messageContentEntity.getRemark3());
                historyMessage.setRemark4(messageContentEntity.getRemark4());
                historyMessage.setRemark5(messageContentEntity.getRemark5());
                historyMessage.setCreateTime(notifyEntity.getCreateTime());

                historyMessages.add(historyMessage);
            }
        }

        historyMessagesOutput.setMessageList(historyMessages);
        //查询总数
        int count = messageContentMapper.queryHistoryMessageCount(input);
        historyMessagesOutput.setTotalNumber(count);
        historyMessagesOutput.setPageIndex(input.getPageIndex());

        return historyMessagesOutput;
    }


    /**
     * Builds one unread NotifyEntity per receiver id, each pointing at seqNum as its content id,
     * plus one MessageContentEntity keyed by the same seqNum, so all receivers share a single
     * stored body. A null receiver list fails in the loop before anything is written.
     */
    private int addNotify(SendMessageInput sendMessages, String type, String seqNum) {
        List<NotifyEntity> notifyEntityList = new ArrayList<>();
        for (String receiverId : sendMessages.getReceiverIds()) {
            NotifyEntity notifyEntity = new NotifyEntity();
            notifyEntity.setSenderId(sendMessages.getSenderId());
            notifyEntity.setReceiverId(receiverId);
            notifyEntity.setMessageType(type);
            notifyEntity.setContentId(seqNum);
            notifyEntity.setMessageStatus(MessageStatusEnum.UNREAD.getRespCode());
            // Each notify gets its own new Date, so creation times can differ slightly from the
            // time set on the content row below.
            notifyEntity.setCreateTime(new Date());

            notifyEntityList.add(notifyEntity);
        }

        MessageContentEntity messageContent = new MessageContentEntity();
        messageContent.setContentId(seqNum);
        messageContent.setTitle(sendMessages.getMessageTitle());
        messageContent.setContent(sendMessages.getContent());
        messageContent.setRemark1(sendMessages.getRemark1());
        messageContent.setRemark2(sendMessages.getRemark2());
        messageContent.setRemark3(sendMessages.getRemark3());
        messageContent.setRemark4(sendMessages.getRemark4());
        messageContent.setRemark5(sendMessages.getRemark5());
        messageContent.setCreateTime(new Date());
        int num;
        try {
            // The notify rows are inserted before the content row. If either insert fails, the
            // BizException leaves the transactional caller and both inserts are undone.
            num = notifyMapper.insertNotify(notifyEntityList);
            messageContentMapper.insertMessage(messageContent);
        } catch (Exception e) {
            throw new BizException(e, OltpRpcdEnum.SQL_INSERT_ERROR.getRespMsg());
        }
        // The returned count is the result of the notify insert alone; the result of the content
        // insert is not added.
        return num;
    }

}
