/*
 * Lists InvalidMinerTable rows by farm and removes rows either by a list of dna values or by scan
 * age.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.InvalidMinerTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface InvalidMinerTableRepository extends BaseRepository<InvalidMinerTable> {
    List<InvalidMinerTable> findByFarmCode(String farmCode);

    /**
     * Derived delete that removes every row whose dna appears in the list.
     */
    @Modifying
    void deleteAllByDnaIn(List<String> dnas);
    /**
     * Deletes every row scanned strictly before invalidTime; a row scanned exactly at invalidTime
     * is kept.
     */
    @Modifying
    @Query(value = "delete from m_invalid_miner where scan_time <:invalidTime",nativeQuery = true)
    void delMiner(LocalDateTime invalidTime);
}
