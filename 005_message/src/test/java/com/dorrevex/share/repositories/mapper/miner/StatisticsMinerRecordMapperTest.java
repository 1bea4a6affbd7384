/*
 * Checks StatisticsMinerRecordMapper's three SN queries: miners scanned in a time range, those
 * scanned and also on a shelf, and shelf miners not scanned in the range. Scan records are written
 * through one repository and shelf miners as receiver records through another, both under a random
 * farm. The results are compared as ordered SN lists.
 */
package com.dorrevex.share.repositories.mapper.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrevex.share.common.entities.mysql.statistic.ReceiverMinerRecord;
import com.dorrevex.share.common.entities.mysql.statistic.StatisticsMinerRecord;
import com.dorrevex.share.repositories.jpa.record.ReceiverMinerRecordResp;
import com.dorrevex.share.repositories.jpa.record.StatisticsMinerRecordRepository;
import com.dorrevex.station.message.AppTestBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class StatisticsMinerRecordMapperTest extends AppTestBase {

    @Autowired
    private StatisticsMinerRecordMapper mapper;

    @Autowired
    private StatisticsMinerRecordRepository repository;

    @Autowired
    private ReceiverMinerRecordResp recordRepository;

    private final String farm = UUID.randomUUID().toString();

    private void scanned(String sn, String worker, String cdate) {
        StatisticsMinerRecord record = new StatisticsMinerRecord();
        record.setSn(sn);
        record.setFarmCode(farm);
        record.setFarmName("farm A");
        record.setWorker(worker);
        record.setCdate(cdate);
        repository.save(record);
    }

    /**
     * A shelf miner is a receiver record with the SN, a DNA unique to this farm, and the worker w-
     * plus the SN.
     */
    private void onShelf(String sn) {
        ReceiverMinerRecord miner = new ReceiverMinerRecord();
        miner.setFarmCode(farm);
        miner.setPort(4028);
        miner.setMinerIp("10.0.0.1");
        miner.setDna(farm + sn);
        miner.setSn(sn);
        miner.setWorker("w-" + sn);
        recordRepository.save(miner);
    }

    private static List<String> sns(List<StatisticsMinerRecord> records) {
        return records.stream().map(StatisticsMinerRecord::getSn).toList();
    }

    @Test
    void selectsScannedOnShelvesAndNotScannedInTheTimeRange() throws Exception {
        // This date uses a T separator and milliseconds, yet it still falls inside the January 2
        // range below.
        scanned("sn1", "w1", "2026-01-02T08:00:00.123");
        scanned("sn2", "w2", "2026-01-02 09:00:00");
        scanned("sn3", "w1", "2026-01-05 09:00:00");
        onShelf("sn1");
        onShelf("sn3");
        onShelf("sn4");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = format.parse("2026-01-02 00:00:00");
        Date end = format.parse("2026-01-02 23:59:59");
        List<String> farms = List.of(farm);

        assertTrue(sns(mapper.selectAll()).containsAll(List.of("sn1", "sn2", "sn3")));
        // Only sn1 and sn2 were scanned on January 2; sn3 was scanned on January 5.
        assertEquals(List.of("sn1", "sn2"), sns(mapper.selectMinerSnByScanned(farms, null, null, start, end)));
        assertEquals(List.of("sn1", "sn3"), sns(mapper.selectMinerSnByScanned(farms, null, "w1", null, null)));
        assertEquals(List.of("sn2"), sns(mapper.selectMinerSnByScanned(farms, "sn2", null, null, null)));
        // sn2 was scanned but has no shelf record, so only sn1 qualifies.
        assertEquals(List.of("sn1"), sns(mapper.selectMinerSnByScannedOnShelves(farms, null, null, start, end)));
        // With only a start time, here the end of January 2, the later sn3 scan matches.
        assertEquals(List.of("sn3"), sns(mapper.selectMinerSnByScannedOnShelves(farms, null, "w1", end, null)));
        List<StatisticsMinerRecord> notScanned = mapper.selectMinerSnByNotScanned(farms, null, start, end);
        // These are the shelf miners with no scan in the range: sn3 was scanned only on January 5,
        // and sn4 never.
        assertEquals(List.of("sn3", "sn4"), sns(notScanned));
        // The farm code and worker of an unscanned miner come from its receiver record.
        assertEquals(List.of(farm, "w-sn4"), List.of(notScanned.get(1).getFarmCode(), notScanned.get(1).getWorker()));
        // Without a range any scan counts, so only sn4 is left.
        assertEquals(List.of("sn4"), sns(mapper.selectMinerSnByNotScanned(farms, null, null, null)));
    }
}
