/*
 * Checks three reads of MapperService against rows written through JPA repositories: miner log
 * records, per-model miner counts for one factory, and a miner type looked up by its code. Each
 * step saves rows tagged with one random id and then reads them back, so the assertions see only
 * this test's data even though the database is shared.
 */
package com.dorrevex.share.repositories.mapper.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorrevex.share.common.entities.mysql.base.MinerTypeTable;
import com.dorrevex.share.common.entities.mysql.record.MinerLogRecordTable;
import com.dorrevex.share.common.entities.mysql.statistic.ReceiverMinerRecord;
import com.dorrevex.share.common.vo.MinerModelResult;
import com.dorrevex.share.repositories.jpa.base.MinerTypeRepository;
import com.dorrevex.share.repositories.jpa.record.MinerLogRecordTableRepository;
import com.dorrevex.share.repositories.jpa.record.ReceiverMinerRecordResp;
import com.dorrevex.station.message.AppTestBase;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MapperServiceMinerTest extends AppTestBase {

    @Autowired
    private MapperService mapperService;

    @Autowired
    private MinerLogRecordTableRepository logRepository;

    @Autowired
    private ReceiverMinerRecordResp recordRepository;

    @Autowired
    private MinerTypeRepository typeRepository;

    @Test
    void readsMinerLogsModelsOfFactoryAndMinerType() {
        String id = UUID.randomUUID().toString();
        MinerLogRecordTable log = logRepository.save(new MinerLogRecordTable(id, "nuc", "10.0.0.1", "log"));
        // The log list holds every row in the shared database, so the saved record is picked out
        // by its generated record id before its fields are compared.
        MinerLogRecordTable read = mapperService.getMinerLogRecordList().stream()
                .filter(l -> l.getRecordId().equals(log.getRecordId())).findFirst().orElseThrow();
        assertEquals(List.of(id, "nuc", "10.0.0.1", "log"),
                List.of(read.getFarmCode(), read.getNucCode(), read.getMinerIp(), read.getMinerLog()));

        // S19 appears twice and S21 once, so the grouped counts must come back as S19=2 and S21=1,
        // in that order.
        for (String model : List.of("S19", "S21", "S19")) {
            ReceiverMinerRecord miner = new ReceiverMinerRecord();
            miner.setFarmCode(id);
            miner.setPort(4028);
            miner.setMinerIp("10.0.0.1");
            miner.setDna(UUID.randomUUID().toString());
            miner.setFactoryUid(id);
            miner.setMajorv(model);
            recordRepository.save(miner);
        }
        assertEquals(List.of("S19=2", "S21=1"), mapperService.findMajorvByFactoryUid(id).stream()
                .map((MinerModelResult m) -> m.getMajorv() + "=" + m.getNum()).toList());

        MinerTypeTable type = new MinerTypeTable();
        type.setMinerTypeUid(id);
        // The type code is the first 20 characters of the id, and the lookup below passes the same
        // prefix to get back the row whose uid is the full id.
        type.setTypeCode(id.substring(0, 20));
        type.setTypeName("S19");
        typeRepository.save(type);
        assertEquals(id, mapperService.getMinerType(id.substring(0, 20)).getMinerTypeUid());
    }
}
