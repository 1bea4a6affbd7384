/*
 * Seeds one farm name and three exception history rows for a random farm, then calls
 * selectExceptionHistoryList with different filters and checks which miner IPs come back and in
 * what order. The helpers fix the farm list to this test's farm, so each assertion varies only the
 * search IP, exception type, time window, duration and factory.
 */
package com.dorrevex.share.repositories.mapper.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorrevex.share.common.entities.mysql.base.FarmInfoTable;
import com.dorrevex.share.common.entities.mysql.statistic.MinerExceptionHistory;
import com.dorrevex.share.common.vo.MinerExceptionHistoryVO;
import com.dorrevex.share.repositories.jpa.base.FarmInfoTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.MinerExceptionHistoryRepository;
import com.dorrevex.station.message.AppTestBase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MinerExceptionHistoryMapperTest extends AppTestBase {

    @Autowired
    private MinerExceptionHistoryMapper mapper;

    @Autowired
    private MinerExceptionHistoryRepository repository;

    @Autowired
    private FarmInfoTableRepository farmRepository;

    /**
     * JUnit makes a new instance for each test method, so each test gets its own farm code.
     */
    private final String farm = UUID.randomUUID().toString();

    private void history(String ip, int exceType, String factory, String start, String end) {
        MinerExceptionHistory history = new MinerExceptionHistory();
        history.setFarmCode(farm);
        history.setFactoryCode(factory);
        history.setNucCode("nuc");
        history.setMinerIp(ip);
        history.setExceType(exceType);
        history.setStartTime(start);
        history.setEndTime(end);
        repository.save(history);
    }

    private List<String> ips(String searchIp, Integer exceType, String startTime, String endTime, Integer time, String factory) {
        return mapper.selectExceptionHistoryList(List.of(farm), searchIp, exceType, startTime, endTime, time, factory)
                .stream().map(MinerExceptionHistoryVO::getMinerIp).toList();
    }

    @Test
    void listsHistoryByFiltersNewestFirst() throws Exception {
        // The farm info row is what lets the result carry the farm name checked below.
        FarmInfoTable farmInfo = new FarmInfoTable();
        farmInfo.setFarmCode(farm);
        farmInfo.setFarmName("farm A");
        farmRepository.save(farmInfo);
        history("10.0.0.1", 1, "F1", "2026-01-01 00:00:00", "2026-01-01 00:10:00");
        history("10.0.0.2", 2, "F2", "2026-01-02 00:00:00", "2026-01-02 02:00:00");
        history("10.0.1.3", 1, "F1", "2026-01-03 00:00:00", "2026-01-03 00:30:00");

        // With no filters the row with the latest start time comes first, and the start and end
        // strings are returned as Dates.
        MinerExceptionHistoryVO newest = mapper.selectExceptionHistoryList(List.of(farm), null, null, null, null, null, null).get(0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(List.of("10.0.1.3", "farm A", format.parse("2026-01-03 00:00:00"), format.parse("2026-01-03 00:30:00")),
                List.of(newest.getMinerIp(), newest.getFarmName(), newest.getStartTime(), newest.getEndTime()));

        assertEquals(List.of("10.0.1.3", "10.0.0.2", "10.0.0.1"), ips(null, null, null, null, null, null));
        // The partial IP 10.0.0 matches the first two miners but not 10.0.1.3.
        assertEquals(List.of("10.0.0.2", "10.0.0.1"), ips("10.0.0", null, null, null, null, null));
        assertEquals(List.of("10.0.1.3", "10.0.0.1"), ips(null, 1, null, null, null, "F1"));
        assertEquals(List.of("10.0.0.2"), ips(null, null, "2026-01-02 00:00:00", "2026-01-02 23:59:59", null, null));
        // The runs last 10, 120 and 30 minutes; with 30 only the 10-minute row drops, so a run of
        // exactly 30 minutes still passes.
        assertEquals(List.of("10.0.1.3", "10.0.0.2"), ips(null, null, null, null, 30, null));
        // A farm list without this farm returns an empty list.
        assertEquals(List.of(), mapper.selectExceptionHistoryList(List.of("other"), null, null, null, null, null, null));
    }
}
