/*
 * Reads per-miner statistics rows, either by farm and serial number or by DNA.
 */
package com.dorrevex.share.repositories.jpa.record;

import com.dorrevex.share.common.entities.mysql.statistic.StatisticsMinerRecord;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface StatisticsMinerRecordRepository extends BaseRepository<StatisticsMinerRecord> {
    /**
     * Returns null when no row matches; more than one match makes Spring Data throw.
     */
    StatisticsMinerRecord findByFarmCodeAndSn(String farmCode, String sn);

    /**
     * Uses the same single-result rule for the DNA lookup.
     */
    StatisticsMinerRecord findByDna(String dna);
}
