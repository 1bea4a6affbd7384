/*
 * Checks that insertMinerGhsmmLog stores each log of a list in one call and reports the number of
 * rows inserted.
 */
package com.dorrevex.share.repositories.mapper.miner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorrevex.share.common.entities.mysql.statistic.MinerGhsmmLog;
import com.dorrevex.share.repositories.jpa.statistic.MinerGhsmmLogTableRepository;
import com.dorrevex.station.message.AppTestBase;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MinerGhsmmLogMapperTest extends AppTestBase {

    @Autowired
    private MinerGhsmmLogMapper mapper;

    @Autowired
    private MinerGhsmmLogTableRepository repository;

    @Test
    void insertsAllLogsOfTheList() {
        String farm = UUID.randomUUID().toString();
        List<MinerGhsmmLog> logs = List.of(log(farm, "10.0.0.1", 100f), log(farm, "10.0.0.2", 50f));
        assertEquals(2, mapper.insertMinerGhsmmLog(logs));
        // findAll returns every farm's rows, so only this farm's logs are kept; they are sorted
        // because their order is not asserted.
        List<MinerGhsmmLog> saved = repository.findAll().stream().filter(l -> farm.equals(l.getFarmCode())).toList();
        // The float 100f prints as 100.0, so each expected string is IP, hash rate and scan hour
        // joined by slashes.
        assertEquals(List.of("10.0.0.1/100.0/2026121008", "10.0.0.2/50.0/2026121008"),
                saved.stream().map(l -> l.getMinerIp() + "/" + l.getGhsmm() + "/" + l.getScanHour()).sorted().toList());
    }

    private static MinerGhsmmLog log(String farm, String ip, float ghsmm) {
        MinerGhsmmLog log = new MinerGhsmmLog();
        log.setFarmCode(farm);
        log.setMinerIp(ip);
        log.setScanHour("2026121008");
        log.setGhsmm(ghsmm);
        return log;
    }
}
