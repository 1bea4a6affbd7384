/*
 * Repository for hash-power line rows; its only custom operation purges rows older than 48 hours.
 */
package com.dorrevex.share.repositories.jpa.record;

import com.dorrevex.share.common.entities.mysql.statistic.HashPowerLine;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface HashPowerLineResp extends BaseRepository<HashPowerLine> {
    /**
     * The cutoff is computed in SQL as the current time plus 8 hours minus 48 hours, so cdate is
     * compared against a UTC+8 clock. datetime with modifiers is SQLite syntax, which ties this
     * native query to that database.
     */
    @Transactional
    @Modifying
    @Query(value = "DELETE FROM m_hashpower_line WHERE cdate < datetime('now', '+8 hours', '-48 hours')", nativeQuery = true)
    void deleteByTimeBefore48Hours();
}
