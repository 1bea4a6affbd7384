package com.dorrevex.station.message.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrevex.station.message.AppTestBase;
import com.dorrevex.station.message.common.utils.RedisUtil;
import com.dorrevex.station.message.model.request.HistoryMessageInput;
import com.dorrevex.station.message.model.request.SendMessageInput;
import com.dorrevex.station.message.model.response.HistoryMessagesOutput;
import com.dorrevex.station.message.model.response.UnreadMessageOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class NotifyServiceTest extends AppTestBase {

    @Autowired
    private NotifyService notifyService;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private JdbcTemplate jdbc;

    private static String id() {
        return UUID.randomUUID().toString();
    }

    private static SendMessageInput input(String senderId, List<String> receiverIds) {
        SendMessageInput input = new SendMessageInput();
        input.setSenderId(senderId);
        input.setReceiverIds(receiverIds);
        input.setMessageTitle("title " + senderId);
        input.setContent("content");
        input.setRemark1("r1");
        return input;
    }

    @Test
    void sendsOneContentAndOneNotifyPerReceiverNumberedFromRedis() {
        String sender = id();
        List<String> receivers = List.of(id(), id(), id());
        // 序列号前缀 -> (发送方法, 消息类型)
        Map<String, Map.Entry<Function<SendMessageInput, Integer>, String>> sends = Map.of(
                "ANNOUNCE", Map.entry(notifyService::addAnnouncementNotify, "1"),
                "ATTENTIO", Map.entry(notifyService::addAttentionNotify, "2"),
                "PRIVATE0", Map.entry(notifyService::addPrivateLetterNotify, "3"));
        sends.forEach((prefix, send) -> {
            assertEquals(3, send.getKey().apply(input(sender, receivers)));
            List<Map<String, Object>> notifies = jdbc.queryForList("SELECT content_id, receiver_id, message_status"
                    + " FROM notify WHERE sender_id = ? AND message_type = ?", sender, send.getValue());
            assertEquals(3, notifies.size());
            String contentId = (String) notifies.get(0).get("content_id");
            long seq = redisUtil.incr("nextval", 0);
            assertTrue(contentId.matches(prefix + "\\d{14}00" + seq), contentId);
            notifies.forEach(n -> {
                assertEquals(contentId, n.get("content_id"));
                assertEquals("0", n.get("message_status"));
            });
            assertTrue(notifies.stream().map(n -> n.get("receiver_id")).toList().containsAll(receivers));
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM message_content WHERE content_id = ? AND title = ?",
                    Integer.class, contentId, "title " + sender));
        });
    }

    @Test
    void readsUnreadAndPagedHistoryAndMarksRead() {
        String sender = id();
        String receiver = id();
        List<String> many = new ArrayList<>(List.of(receiver));
        for (int i = 0; i < 20; i++) {
            many.add(id());
        }
        notifyService.addPrivateLetterNotify(input(sender, List.of(receiver, id())));
        notifyService.addAnnouncementNotify(input(sender, many));

        List<UnreadMessageOutput.Message> unread = notifyService.findUnreadMessagesByReceiverId(receiver).getMessageList();
        assertEquals(List.of("1", "3"), unread.stream().map(UnreadMessageOutput.Message::getMessageType).toList());
        assertEquals("title " + sender, unread.get(1).getMessageTitle());
        assertEquals("r1", unread.get(1).getRemark1());
        assertNotNull(unread.get(1).getCreateTime());

        HistoryMessageInput bySender = new HistoryMessageInput();
        bySender.setSenderId(sender);
        HistoryMessagesOutput defaults = notifyService.findHistoryMessages(bySender);
        assertEquals(1, defaults.getPageIndex());
        assertEquals(20, defaults.getMessageList().size());
        assertEquals(23, defaults.getTotalNumber());

        HistoryMessageInput page = new HistoryMessageInput();
        page.setReceiverId(receiver);
        page.setPageIndex(2);
        page.setPageSize(1);
        HistoryMessagesOutput second = notifyService.findHistoryMessages(page);
        assertEquals(2, second.getTotalNumber());
        assertEquals(unread.get(1).getNotifyId(), second.getMessageList().get(0).getNotifyId());

        assertEquals(1, notifyService.alterNotifyByNotifyId(unread.get(1).getNotifyId(), "1"));
        assertEquals(List.of(unread.get(0).getNotifyId()), notifyService.findUnreadMessagesByReceiverId(receiver)
                .getMessageList().stream().map(UnreadMessageOutput.Message::getNotifyId).toList());
        HistoryMessageInput read = new HistoryMessageInput();
        read.setReceiverId(receiver);
        read.setType("3");
        read.setStatus("1");
        HistoryMessagesOutput readOnes = notifyService.findHistoryMessages(read);
        assertEquals(1, readOnes.getTotalNumber());
        assertEquals(unread.get(1).getNotifyId(), readOnes.getMessageList().get(0).getNotifyId());
    }
}
