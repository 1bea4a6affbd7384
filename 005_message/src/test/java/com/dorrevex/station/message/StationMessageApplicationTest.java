package com.dorrevex.station.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrevex.share.common.entities.redis.order.FmsCodeMemoryRepository;
import com.dorrevex.share.exceptions.GlobalExceptionHandler;
import com.dorrevex.share.repositories.jpa.base.MClientUserRepository;
import com.dorrevex.share.repositories.jpa.record.LoginRecordRepository;
import com.dorrevex.share.repositories.jpa.statistic.HashPowerDbRepository;
import com.dorrevex.share.repositories.mapper.base.MClientUserMapper;
import com.dorrevex.share.repositories.mapper.base.MapperService;
import com.dorrevex.share.repositories.mapper.miner.MinerLogRecordMapper;
import com.dorrevex.share.repositories.redis.base.HashPowerLineMemoryRepository;
import com.dorrevex.share.utils.I18nUtil;
import com.dorrevex.share.utils.PoolUtil;
import com.dorrevex.share.utils.RecordUtil;
import com.dorrevex.share.utils.SysUserUtil;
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
    void startsWithBeansAndTablesOfEveryPart() {
        assertTrue(context.isRunning());
        assertTrue(context.getWebServer().getPort() > 0);
        for (Class<?> type : List.of(NotifyService.class, UserFollowService.class, NotifyMapper.class,
                MessageContentMapper.class, UserFollowMapper.class, SequenceNumUtil.class, RedisUtil.class,
                MClientUserRepository.class, HashPowerDbRepository.class, LoginRecordRepository.class,
                MClientUserMapper.class, MinerLogRecordMapper.class, MapperService.class, PoolUtil.class,
                SysUserUtil.class, RecordUtil.class, I18nUtil.class, HashPowerLineMemoryRepository.class,
                FmsCodeMemoryRepository.class, GlobalExceptionHandler.class)) {
            assertEquals(1, context.getBeanNamesForType(type).length, type.getSimpleName());
        }
        assertEquals(7, jdbc.queryForObject("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name IN ('message_content', 'notify', 'user_follow', 'm_client_user', 'm_farm_info',"
                + " 'm_login_record', 'hash_power_records')", Integer.class));
    }
}
