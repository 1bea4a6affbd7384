package com.dorrevex.station.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrevex.station.message.common.utils.RedisUtil;
import com.dorrevex.station.message.common.utils.SequenceNumUtil;
import com.dorrevex.station.message.mapper.MessageContentMapper;
import com.dorrevex.station.message.mapper.NotifyMapper;
import com.dorrevex.station.message.mapper.UserFollowMapper;
import com.dorrevex.station.message.service.NotifyService;
import com.dorrevex.station.message.service.UserFollowService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

class StationMessageApplicationTest extends AppTestBase {

    @Autowired
    private ServletWebServerApplicationContext context;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void startsWithMessageBeansAndTables() {
        assertTrue(context.isRunning());
        assertTrue(context.getWebServer().getPort() > 0);
        for (Class<?> type : List.of(NotifyService.class, UserFollowService.class, NotifyMapper.class,
                MessageContentMapper.class, UserFollowMapper.class, SequenceNumUtil.class, RedisUtil.class)) {
            assertEquals(1, context.getBeanNamesForType(type).length, type.getSimpleName());
        }
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name IN ('message_content', 'notify', 'user_follow')", Integer.class));
    }
}
