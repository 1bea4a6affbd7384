/*
 * Drives MinerExceptionMapper through a full insert, select, update and delete cycle on one row,
 * then checks its farm-list and DNA queries. Those queries join receiver miner records to decide
 * online state and to supply the scan time. Rows share a random farm code, so other tests' data
 * stays out of the results.
 */
package com.dorrevex.share.repositories.mapper.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dorrevex.share.common.entities.mysql.statistic.MinerExceptionTable;
import com.dorrevex.share.common.entities.mysql.statistic.ReceiverMinerRecord;
import com.dorrevex.share.common.vo.MinerExceptionVO;
import com.dorrevex.share.repositories.jpa.record.ReceiverMinerRecordResp;
import com.dorrevex.station.message.AppTestBase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MinerExceptionMapperTest extends AppTestBase {

    /**
     * Miners scanned after this time count as online and those scanned before it as offline, as
     * the queries below show.
     */
    private static final String COMPARE_TIME = "2026-01-01 00:00:00";

    @Autowired
    private MinerExceptionMapper mapper;

    @Autowired
    private ReceiverMinerRecordResp recordRepository;

    private final String farm = UUID.randomUUID().toString();

    /**
     * Builds an exception for this farm and miner DNA, with its creation date equal to the
     * exception time.
     */
    private MinerExceptionTable exception(String dna, String exceTime) {
        MinerExceptionTable exception = new MinerExceptionTable();
        exception.setFarmCode(farm);
        exception.setNucCode("nuc");
        exception.setMinerIp("10.0.0.1");
        exception.setMinerDna(dna);
        exception.setExceTime(exceTime);
        exception.setCdate(exceTime);
        return exception;
    }

    @Test
    void insertsSelectsUpdatesAndDeletesByPrimaryKey() {
        MinerExceptionTable full = exception("dna", "2026-01-02 03:04:05");
        full.setFactoryCode("F1");
        // Both inserts return one affected row and fill in the exception id, which later steps use
        // as the key.
        assertEquals(1, mapper.insert(full));
        MinerExceptionTable selective = exception("dna", null);
        assertEquals(1, mapper.insertSelective(selective));
        // The selective insert left the date null, yet the stored row has a creation date, so one
        // is filled in when the column is omitted.
        assertNotNull(mapper.selectByPrimaryKey(selective.getExceId()).getCdate());

        MinerExceptionTable change = new MinerExceptionTable();
        change.setExceId(full.getExceId());
        change.setExceType(null);
        change.setLevel(2);
        change.setFactoryUid(null);
        change.setShelfUid(null);
        change.setMinerDna(null);
        // Only the level is non-null, so the selective update leaves the factory code and
        // exception time as they were.
        assertEquals(1, mapper.updateByPrimaryKeySelective(change));
        MinerExceptionTable read = mapper.selectByPrimaryKey(full.getExceId());
        assertEquals(List.of(2, "F1", "2026-01-02 03:04:05"), List.of(read.getLevel(), read.getFactoryCode(), read.getExceTime()));

        read.setFactoryCode(null);
        read.setExceType(5);
        // The full update writes every column, so the null factory code clears the stored value.
        assertEquals(1, mapper.updateByPrimaryKey(read));
        read = mapper.selectByPrimaryKey(full.getExceId());
        assertNull(read.getFactoryCode());
        assertEquals(5, read.getExceType());

        assertEquals(1, mapper.deleteByPrimaryKey(full.getExceId()));
        // After deletion the key no longer finds a row, and select returns null.
        assertNull(mapper.selectByPrimaryKey(full.getExceId()));
    }

    @Test
    void findsByFarmCodesOnlineStateAndDna() throws Exception {
        String online = farm + "-on";
        String offline = farm + "-off";
        miner(online, "2026-01-02 00:00:00");
        miner(offline, "2025-12-31 00:00:00");
        mapper.insert(exception(online, "2026-01-02 03:04:05"));
        mapper.insert(exception(offline, "2026-01-02 03:04:05"));

        // With a null online flag and time, both miners come back; the unknown farm code adds
        // nothing.
        assertEquals(List.of(online, offline), dnas(mapper.findByFarmCodeList(List.of(farm, "other"), null, null)));
        assertEquals(List.of(online), dnas(mapper.findByFarmCodeList(List.of(farm), 1, COMPARE_TIME)));
        assertEquals(List.of(offline), dnas(mapper.findByFarmCodeList(List.of(farm), 0, COMPARE_TIME)));
        // An empty farm list gives an empty result.
        assertEquals(List.of(), mapper.findByFarmCodeList(List.of(), null, null));

        MinerExceptionVO vo = mapper.findByDna(online).get(0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(format.parse("2026-01-02 03:04:05"), vo.getExceTime());
        assertEquals(format.parse("2026-01-02 03:04:05"), vo.getCdate());
        // The scan time is not set on the exception, so it comes from the receiver record with the
        // same DNA.
        assertEquals(format.parse("2026-01-02 00:00:00"), vo.getScanTime());
        assertEquals(farm, vo.getFarmCode());
    }

    private void miner(String dna, String scanTime) {
        ReceiverMinerRecord miner = new ReceiverMinerRecord();
        miner.setFarmCode(farm);
        miner.setPort(4028);
        miner.setMinerIp("10.0.0.1");
        miner.setDna(dna);
        miner.setScanTime(scanTime);
        recordRepository.save(miner);
    }

    private static List<String> dnas(List<MinerExceptionVO> exceptions) {
        return exceptions.stream().map(MinerExceptionVO::getMinerDna).toList();
    }
}
