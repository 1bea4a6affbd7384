/*
 * Checks ReceiverMinerRecordMapper's DNA lists, counts and condition search over three miners of
 * one random farm. Before each test, two miners are scanned after COMPARE_TIME and one before it,
 * and one of the online miners also gets an exception row. The find and dnas helpers always set
 * this farm and the compare time, then let each case add its own filter fields.
 */
package com.dorrevex.share.repositories.mapper.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorrevex.share.common.condition.MinerListCondition;
import com.dorrevex.share.common.entities.mysql.statistic.MinerExceptionTable;
import com.dorrevex.share.common.entities.mysql.statistic.ReceiverMinerRecord;
import com.dorrevex.share.common.vo.ReceiverMinerRecordVO;
import com.dorrevex.share.repositories.jpa.record.ReceiverMinerRecordResp;
import com.dorrevex.share.repositories.jpa.statistic.MinerExceptionTableRepository;
import com.dorrevex.station.message.AppTestBase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ReceiverMinerRecordMapperTest extends AppTestBase {

    private static final String COMPARE_TIME = "2026-01-01 00:00:00";

    @Autowired
    private ReceiverMinerRecordMapper mapper;

    @Autowired
    private ReceiverMinerRecordResp recordRepository;

    @Autowired
    private MinerExceptionTableRepository exceptionRepository;

    private final String farm = UUID.randomUUID().toString();

    private ReceiverMinerRecord on;
    private ReceiverMinerRecord faulty;
    private ReceiverMinerRecord off;

    /** 两台在线(其一有异常、状态 2), 一台离线 */
    @BeforeEach
    void miners() {
        // Arguments are IP, scan time, hashboard count, miner status, hash rate and factory code.
        on = miner("10.0.0.1", "2026-01-02 00:00:00", 0, 1, 90.0f, "F1");
        faulty = miner("10.0.0.2", "2026-01-02 00:00:00", 3, 2, 110.0f, "F2");
        off = miner("10.0.1.3", "2025-12-31 00:00:00", 3, 1, 100.0f, "F3");
        MinerExceptionTable exception = new MinerExceptionTable();
        exception.setFarmCode(farm);
        exception.setNucCode("nuc");
        exception.setMinerIp(faulty.getMinerIp());
        exception.setMinerDna(faulty.getDna());
        exceptionRepository.save(exception);
    }

    private ReceiverMinerRecord miner(String ip, String scanTime, int hashbord, int minerStatus, float ghsmm, String factory) {
        ReceiverMinerRecord miner = new ReceiverMinerRecord();
        miner.setFarmCode(farm);
        miner.setPort(4028);
        miner.setMinerIp(ip);
        // The DNA is the farm code plus the IP, so each miner's DNA is unique to this test.
        miner.setDna(farm + ip);
        miner.setScanTime(scanTime);
        miner.setHashbord(hashbord);
        miner.setMinerStatus(minerStatus);
        miner.setGhsmm(ghsmm);
        miner.setFactoryCode(factory);
        miner.setPowI2c("i2c-" + ip);
        // Soft-off copies the hashboard value, which is why the first miner reads back 0 below.
        miner.setSoftOff(hashbord);
        return recordRepository.save(miner);
    }

    @Test
    void selectsDnasAndCountsByOnlineState() {
        // The serial number is filled in by the save and serves as the primary key.
        assertEquals("i2c-10.0.0.1", mapper.selectByPrimaryKey(on.getSerialno()).getPowI2c());
        assertEquals(List.of(off.getDna()), mapper.queryFarmOffLineDnas(farm, COMPARE_TIME));
        // The exception row on the faulty miner removes it: with online flag 1 only the online
        // miner without an exception remains, and with null the offline one is added.
        assertEquals(List.of(on.getDna()), mapper.getNoExceDnaList(farm, COMPARE_TIME, 1));
        assertEquals(List.of(on.getDna(), off.getDna()), mapper.getNoExceDnaList(farm, COMPARE_TIME, null));
        // With 1 and 0 only the offline status-1 miner matches, and with 2 and 1 only the online
        // miner of status 2.
        assertEquals(List.of(off.getDna()), mapper.getPassHashDnaList(farm, 1, COMPARE_TIME, 0));
        assertEquals(List.of(faulty.getDna()), mapper.getPassHashDnaList(farm, 2, COMPARE_TIME, 1));
        // There are three miners in all, two scanned after the compare time and one before.
        assertEquals(List.of(3, 2, 1), List.of(mapper.findCountByFarmCodeList(farm, COMPARE_TIME, null),
                mapper.findCountByFarmCodeList(farm, COMPARE_TIME, 1), mapper.findCountByFarmCodeList(farm, COMPARE_TIME, 0)));
        assertEquals(1, mapper.findOnlineCountHashboardFault(farm, COMPARE_TIME));
    }

    @Test
    void findsByConditionFieldsAndPages() throws Exception {
        assertEquals(List.of(on.getDna(), faulty.getDna()), dnas(c -> c.setSearchIp("10.0.0")));
        ReceiverMinerRecordVO vo = find(c -> c.setSearchIp("10.0.0")).get(0);
        assertEquals(List.of("i2c-10.0.0.1", 0, on.getSerialno().intValue()), List.of(vo.getPow_i2c(), vo.getSoft_off(), vo.getSerialno()));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-01-02 00:00:00"), vo.getScanTime());

        // With no extra filter, all three miners come back in the order they were saved.
        assertEquals(List.of(on, faulty, off).stream().map(ReceiverMinerRecord::getDna).toList(), dnas(c -> { }));
        assertEquals(List.of(on.getDna(), faulty.getDna()), dnas(c -> c.setOnline(1)));
        // One row per page and page 2 of the two online miners gives the second one, so page
        // numbers start at 1.
        assertEquals(List.of(faulty.getDna()), dnas(c -> {
            c.setPageSize(1);
            c.setPageIndex(2);
            c.setOnline(1);
        }));
        assertEquals(List.of(faulty.getDna()), dnas(c -> c.setExceStatus(1)));
        // Factory codes are passed as one comma-separated string.
        assertEquals(List.of(on.getDna(), off.getDna()), dnas(c -> c.setFactoryCodes("F1,F3")));
        assertEquals(List.of(off.getDna()), dnas(c -> c.setSearchIpList(List.of("10.0.1.3"))));
        assertEquals(List.of(faulty.getDna()), dnas(c -> c.setMinerStatus("2")));
        // Only the 100.0 hash rate falls between 95 and 105.
        assertEquals(List.of(off.getDna()), dnas(c -> {
            c.setHashMin(95.0);
            c.setHashMax(105.0);
        }));
        // A DNA in the set with no matching miner is simply ignored.
        assertEquals(List.of(on.getDna()), dnas(c -> c.setDnaSet(Set.of(on.getDna(), "other"))));
        // No miner sets an encrypt status, so filtering on 1 finds none.
        assertEquals(List.of(), dnas(c -> c.setEncryptStatus(1)));
    }

    private List<ReceiverMinerRecordVO> find(Consumer<MinerListCondition> filter) {
        MinerListCondition condition = new MinerListCondition();
        condition.setFarmCodeList(List.of(farm));
        condition.setOffLineCompareTime(COMPARE_TIME);
        filter.accept(condition);
        return mapper.findByCondition(condition);
    }

    private List<String> dnas(Consumer<MinerListCondition> filter) {
        return find(filter).stream().map(ReceiverMinerRecordVO::getDna).toList();
    }
}
